/*
 * Keeps the notification listener service and notificationsManager in step with the stored device,
 * and writes the NOTIFICATIONS feature's connection state back to storage. At construction it
 * subscribes to the complete-device stream, remembers the latest valid device that supports
 * notifications, and starts or stops the service whenever that device's paired flag changes. The
 * state listener handed to notificationsManager.start runs every storage write on one
 * single-thread scheduler, so updates apply in arrival order. getNotificationsEnabled gives
 * callers a stream of the enabled flag, seeded from NotificationSettings and fed through the
 * registered listeners.
 */
package com.obsatro.pnd.notifications

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.obsatro.mydrive.notifications.NotificationServerService
import com.obsatro.mydrive.notifications.NotificationsManager
import com.obsatro.mydrive.notifications.connection.NotificationBluetoothServer
import com.obsatro.mydrive.notifications.utils.NotificationSettings
import com.obsatro.pnd.Support
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.persistance.DeviceStorage

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

class NotificationServerManager(val context: Context, storage: DeviceStorage, private val notificationsManager: NotificationsManager) {
    /**
     * Callbacks added by getNotificationsEnabled subscribers; each one is removed when its
     * subscription is disposed.
     */
    private var listeners: ArrayList<Listener> = ArrayList()
    /**
     * Address of the latest device, set from the device stream and from onConnected; every state
     * callback uses it to pick the feature row to update.
     */
    private var lastMacAddress: String? = null
    /**
     * Latest valid device with notifications support; its name is passed to the foreground service
     * intent.
     */
    private var lastDevice: NavigationDevice? = null


    /**
     * Turns server connection events into NOTIFICATIONS feature updates. Each callback moves to
     * executor and blocks there until the write completes; when no address is known yet, the event
     * changes nothing.
     */
    private val mListener = object : NotificationBluetoothServer.StateListener {
        override fun onConnected(address: String?) {
            executor.scheduleDirect() {
                // A non-null address replaces the remembered one before the write, so the
                // connected row belongs to the device that connected; a null address keeps the
                // previous one.
                address?.let { lastMacAddress = it }
                lastMacAddress?.let {
                    storage.setFeatureConnected(it, PndFeatureType.NOTIFICATIONS).blockingAwait()
                }

            }
        }

        // The address argument is not read here or in the callbacks below; the remembered address
        // decides which row changes.
        override fun onConnecting(address: String?) {
            executor.scheduleDirect() {
                lastMacAddress?.let {
                    storage.setFeatureConnecting(it, PndFeatureType.NOTIFICATIONS).blockingAwait()
                }
            }
        }

        override fun onDisconnected(address: String?) {
            executor.scheduleDirect {
                lastMacAddress?.let {
                    storage.setFeatureDisconnected(it, PndFeatureType.NOTIFICATIONS).blockingAwait()
                }
            }
        }

        override fun onError(throwable: Throwable?) {
            executor.scheduleDirect {
                lastMacAddress?.let {
                    // An error is stored as a disconnect carrying the throwable's localized
                    // message, or null when there is no throwable.
                    storage.setFeatureDisconnected(it, PndFeatureType.NOTIFICATIONS, throwable?.localizedMessage).blockingAwait()
                }
            }
        }
    }

    /**
     * Set once notificationsManager.start has been called and cleared on disable, so repeated
     * enables start the manager only once.
     */
    var running: Boolean = false

    private val compositeDisposable = CompositeDisposable()

    interface Listener {
        fun onEnabled(value: Boolean)
    }

    /**
     * Emits the current setting first, then every value passed to a registered Listener's
     * onEnabled. Each subscription adds its own listener and removes it on dispose, so the list
     * holds one entry per live subscriber.
     */
    fun getNotificationsEnabled(): Observable<Boolean> {
        return Observable.create { emitter ->
            emitter.onNext(NotificationSettings.areNotificationsEnabled(context))
            val listener = object : Listener {
                override fun onEnabled(value: Boolean) {
                    emitter.onNext(value)
                }
            }
            listeners.add(listener)
            emitter.setDisposable(Disposables.fromRunnable { listeners.remove(listener) })
        }
    }

    /**
     * A single-thread scheduler, so the state writes from the server callbacks run one after
     * another.
     */
    val executor: Scheduler = Schedulers.single()

    /**
     * Devices that are invalid or lack notifications support never reach the toggle.
     * distinctUntilChanged acts only when the paired result flips: paired true, true, false gives
     * one start and then one stop.
     */
    init {
        compositeDisposable.add(storage.getCompleteDevice().filter { it.isValid() && it.notificationsSupported() }
                .doOnNext {
                    lastMacAddress = it.macAddress
                    lastDevice = it
                }
                .map { it.paired && it.notificationsSupported() }
                .distinctUntilChanged().subscribe(
                        { enable ->
                            Log.d("NotifServerManager", "init on enable/disable listener: enable $enable")
                            if (enable) enableNotificationListenerService(context, true)
                            else enableNotificationListenerService(context, false)
                        },
                        { throwable ->
                            Log.e("NotifServerManager", ": init on enable/disable listener service", throwable)
                        }
                ))
    }

    /**
     * Starting first tries startService. If that throws IllegalStateException, Android O and later
     * retries as a foreground service with EXTRA_FOREGROUND and the device name, and older
     * versions rethrow.
     */
    private fun enableNotificationListenerService(context: Context, enable: Boolean) {
        if (enable) {
            val intent = Intent(context, NotificationServerService::class.java)
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                Log.e("NotifServerManager", "enableNotificationListenerService: ", e)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra("EXTRA_FOREGROUND", true)
                    lastDevice?.apply {
                        intent.putExtra("EXTRA_DEVICE_NAME", name)
                    }
                    context.startForegroundService(intent)
                } else {
                    throw e
                }
            }
            // notificationsManager is started at most once per enable cycle, and only on Android
            // versions the Support check accepts.
            if (Support.androidVersionSupportedForNotifications() && !running) {
                running = true
                Log.d("NotifServerManager", "enableNotificationListenerService: starting up notificationsManager")
                notificationsManager.start(mListener)
            }
        } else {
            // Clearing running lets the next enable start notificationsManager again.
            running = false
            if (false) {
                notificationsManager.stop()
            }
            context.stopService(Intent(context, NotificationServerService::class.java))
        }
    }



    fun isRunning(): Boolean {
        return running
    }
}
