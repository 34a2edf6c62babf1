/*
 * Started service that runs the AppLink and keeps a foreground notification in step with the
 * stored device's data-sharing connection. onCreate subscribes to storage, reduces each valid
 * device to whether data sharing is supported and connected, and after a quiet second shows or
 * hides the notification on the main thread. onStartCommand starts the AppLink each time the
 * service is started, and onDestroy tears down the subscription, the link and the notification.
 */
package com.obsatro.pnd.datasharing

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.obsatro.mydrive.applink.AppLink
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.persistance.DeviceStorage
import dagger.android.DaggerService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AppLinkService : DaggerService() {

    @Inject
    lateinit var storage: DeviceStorage

    @Inject
    lateinit var appLink: AppLink

    private lateinit var notification: AppLinkNotification

    private var deviceName = "device"

    private val TAG = "AppLinkService"

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()

        notification = AppLinkNotification(this, this)
        compositeDisposable.add(
                storage.getCompleteDevice()
                        .filter { it.isValid() }
                        .doOnNext {
                            // Captured before debouncing, so the notification uses the name of the
                            // newest valid device.
                            deviceName = it.name
                        }
                        .map {
                            return@map it.dataSharingSupported() && it.isConnected(PndFeatureType.DATA_SHARING)
                        }
                        .debounce(1, TimeUnit.SECONDS)
                        .doOnNext {
                            Log.d(TAG, "onCreate: would show notification: $it")
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // Repeated true values do not refresh the notification,
                                    // because showConnected ignores calls while it is visible.
                                    if (it) {
                                        Log.d(TAG, "onCreate: showing notification $deviceName")
                                        notification.showConnected(deviceName)
                                    } else {
                                        notification.hide()
                                        Log.d(TAG, "onCreate: hiding notification $deviceName")
                                    }
                                },
                                {
                                    Log.e(TAG, "onCreate: ", it)
                                }
                        )
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand: starting applink")
        appLink.startAppLink()
        // The system may recreate the service after killing it and call this again with a null
        // intent.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        // Cleared first so a pending debounced value cannot show the notification after it is
        // hidden.
        compositeDisposable.clear()
        appLink.stopAppLink()
        notification.hide()
        notification.destroy()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        // The service is only started and stopped, never bound.
        return null
    }

    companion object {
        /**
         * Key of the extra that AppLinkManager fills with the device name.
         */
        const val DEVICE_NAME = "navigationDeviceName"
    }
}
