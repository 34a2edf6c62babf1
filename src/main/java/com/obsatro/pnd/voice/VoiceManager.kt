/*
 * Keeps the VOICE feature in DeviceStorage in step with Bluetooth headset connections. Three
 * sources write to storage: a broadcast receiver for headset connection and audio state changes, a
 * shared headset listener started when Bluetooth turns on and stopped when it turns off, and a new
 * listener opened each time a voice-capable device's connected flag turns true. Each source marks
 * connected device addresses as connected or clears the feature, using blocking storage calls on
 * the io scheduler. The receiver and the init subscriptions are set up once in the constructor.
 */
package com.obsatro.pnd.voice

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.bluetooth.BluetoothManager.EventType.OFF
import com.obsatro.pnd.bluetooth.BluetoothManager.EventType.ON
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.persistance.DeviceStorage
import com.obsatro.pnd.model.PndFeatureType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class VoiceManager(private val context: Context,
                   private val storage: DeviceStorage,
                   bluetoothManager: BluetoothManager,
                   val headsetListener: BluetoothHeadsetListener) {
    private val TAG: String = "VoiceManager"
    /**
     * Holds the three init subscriptions, kept apart from listening so that stopping the listener
     * leaves them in place.
     */
    private val compositeDisposable = CompositeDisposable()
    /** The headset listener that Bluetooth on starts and Bluetooth off stops. */
    private val listening = CompositeDisposable()


    private val profileChangeBroadcastListener = object : BroadcastReceiver() {
        @SuppressLint("CheckResult")
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents without a state extra are skipped; states the when does not list, such as
            // disconnecting, write nothing.
            if (intent != null && intent.hasExtra(BluetoothProfile.EXTRA_STATE)) {
                // onReceive runs on the main thread, so the blocking storage calls move to an io
                // thread.
                Schedulers.io().scheduleDirect {
                    val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
                    val device: BluetoothDevice? = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    when (state) {
                        BluetoothProfile.STATE_CONNECTING -> {
                            Log.d(TAG, "onReceive: device connecting: ${device?.name}")
                            // Marks the feature as connecting for this device address and waits
                            // for the write to finish.
                            storage.setFeatureConnecting(device!!.address, PndFeatureType.VOICE).blockingAwait()
                        }
                        // BluetoothAdapter.STATE_CONNECTED has the same value as the profile's
                        // connected state, so the match works.
                        BluetoothAdapter.STATE_CONNECTED -> {
                            Log.d(TAG, "onReceive: device connected: ${device?.name}")
                            storage.setFeatureConnected(device!!.address, PndFeatureType.VOICE).blockingAwait()
                        }
                        BluetoothAdapter.STATE_DISCONNECTED -> {
                            Log.d(TAG, "onReceive: device disconnected: ${device?.name}")
                            // Disconnect clears the feature without naming a device, whichever
                            // headset left.
                            storage.disconnectFeature(PndFeatureType.VOICE).blockingAwait()
                        }
                    }
                }
            }
        }
    }

    init {
        val intentFilter = IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).apply {
            addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
        }
        // Registering here means that building the manager starts broadcast handling at once.
        context.registerReceiver(profileChangeBroadcastListener, intentFilter)

        // Turning Bluetooth on opens the headset listener, and turning it off closes it.
        compositeDisposable.add(bluetoothManager.bluetoothState()
                .filter { event -> event.type == ON }
                .subscribe({ startListening() }, { it.printStackTrace() }))

        // A second subscription to the same state stream, so each event reaches only the filter
        // matching its type.
        compositeDisposable.add(bluetoothManager.bluetoothState()
                .filter { event -> event.type == OFF }
                .subscribe({ stopListening() }, { it.printStackTrace() }))

        // Opens a listener only when a voice-capable device's connected flag turns true. Example:
        // flags true, true, false, true open two listeners, at the first and fourth values; the
        // second replaces the first.
        compositeDisposable.add(storage.getCompleteDevice()
                .filter { device -> device.voiceSupported() }
                .map { device: NavigationDevice -> device.connected }
                .distinctUntilChanged()
                .filter { connected -> connected == true }
                .switchMap { BluetoothHeadsetListener(context, bluetoothManager).startListening() }
                // Storage writes block, so they leave the thread delivering profile callbacks.
                .observeOn(Schedulers.io())
                .subscribe({ state ->
                    if (state.connected) {
                        Log.d(TAG, "headsetListener: headset connected ${state.headset}")
                        // A connected proxy that reports no connected devices clears the feature
                        // instead of marking one.
                        if (state.headset!!.connectedDevices.isNotEmpty()) {
                            Log.d(TAG, "headsetListener: connected devices for headset: ")
                            state.headset.connectedDevices.forEach {
                                Log.d(TAG, "headsetListener: " + it.name + " " + it.address)
                                // Devices are written one after another, each write finishing
                                // before the next starts.
                                storage.setFeatureConnected(it.address, PndFeatureType.VOICE).blockingAwait()
                            }
                        } else {
                            storage.disconnectFeature(PndFeatureType.VOICE).blockingAwait()
                        }
                    } else {
                        // A service disconnect always clears the feature.
                        storage.disconnectFeature(PndFeatureType.VOICE).blockingAwait()
                    }
                }, {
                    Log.e(TAG, "init: startListening", it)
                }))
    }

    /**
     * Stops only what startListening began; the subscriptions made in init stay, so Bluetooth on
     * starts it again.
     */
    private fun stopListening() {
        // clear, unlike dispose, leaves the container usable, so a later Bluetooth on can add a
        // subscription again.
        listening.clear()
    }

    private fun startListening() {
        // Each ON event adds a subscription on the shared headsetListener, whose startListening
        // first closes the proxy it already held.
        listening.add(headsetListener.startListening()
                .observeOn(Schedulers.io())
                .subscribe({ state ->
                    if (state.connected) {
                        // Same storage writes as the init subscription, without the per-device
                        // logging.
                        if (state.headset!!.connectedDevices.isNotEmpty()) {
                            state.headset.connectedDevices.forEach {
                                storage.setFeatureConnected(it.address, PndFeatureType.VOICE).blockingAwait()
                            }
                        } else {
                            storage.disconnectFeature(PndFeatureType.VOICE).blockingAwait()
                        }
                    } else {
                        storage.disconnectFeature(PndFeatureType.VOICE).blockingAwait()
                    }
                }, { it.printStackTrace() }))
    }
}
