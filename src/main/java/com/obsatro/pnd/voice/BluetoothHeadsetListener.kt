/*
 * Turns the headset profile proxy into an Observable: each subscription, if Bluetooth is enabled,
 * closes any proxy held from an earlier subscription, installs a service listener and asks the
 * adapter for the headset proxy. Every connect or disconnect callback emits a
 * BluetoothHeadsetState with the proxy and a flag. Disposing a subscription whose proxy request
 * succeeded closes the proxy again. The listener and proxy live in fields, so one instance only
 * tracks its latest subscription.
 */
package com.obsatro.pnd.voice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.util.Log
import com.obsatro.pnd.bluetooth.BluetoothManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposables

class BluetoothHeadsetListener(val context: Context, val bluetoothManager: BluetoothManager) {
    private var mProfileListener: BluetoothProfile.ServiceListener? = null

    @Suppress("DEPRECATION")
    var mBluetoothHeadset: BluetoothHeadset? = null
    private var isBluetoothConnected: Boolean = false

    fun startListening(): Observable<BluetoothHeadsetState> {
        return Observable.create { emitter ->
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothManager.isBluetoothEnabled()) {
                // Closes the proxy opened by an earlier subscription before mProfileListener is
                // overwritten, since afterwards only the new listener is reachable.
                stopListening()

                mProfileListener = object : BluetoothProfile.ServiceListener {
                    override fun onServiceDisconnected(profile: Int) {
                        if (profile == BluetoothProfile.HEADSET) {
                            isBluetoothConnected = false
                            Log.d("BluetoothHeadset", "[Bluetooth] Headset disconnected")
                            // The old proxy is emitted before the field is cleared, so subscribers
                            // still see which headset went away.
                            emitter.onNext(BluetoothHeadsetState(mBluetoothHeadset, false))
                            mBluetoothHeadset = null
                        }
                    }

                    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                        if (profile == BluetoothProfile.HEADSET) {
                            Log.d("BluetoothHeadset", "onServiceConnected: [Bluetooth] Headset connected")
                            // The cast holds because this branch runs only for the HEADSET
                            // profile.
                            mBluetoothHeadset = proxy as BluetoothHeadset
                            Log.d("BluetoothHeadset", "onServiceConnected: " + mBluetoothHeadset?.toString())
                            isBluetoothConnected = true
                            emitter.onNext(BluetoothHeadsetState(mBluetoothHeadset, true))
                        }
                    }
                }
                // If the request fails, only a log line is written; the Observable then emits
                // nothing and gets no disposable.
                if (!bluetoothAdapter.getProfileProxy(context, mProfileListener, BluetoothProfile.HEADSET)) {
                    Log.e("BluetoothHeadset", "[Bluetooth] getProfileProxy failed !")
                } else {
                    // Tying stopListening to disposal means a switchMap or CompositeDisposable
                    // that drops this subscription also closes the proxy.
                    emitter.setDisposable(Disposables.fromRunnable {
                        stopListening()
                    })
                }
            } else {
                // With Bluetooth off the Observable emits no item and no completion.
                Log.w("BluetoothHeadset", "[Bluetooth] Interface disabled on device")
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun stopListening() {
        // Runs only after some subscription set a listener; it passes the current proxy, which is
        // null after a disconnect.
        mProfileListener?.let {
            Log.w("BluetoothHeadset", "[Bluetooth] Headset profile was already opened, let's close it")
            bluetoothManager.bluetoothAdapter?.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset)
        }
    }

    /**
     * headset is the proxy from the callback and may be null; connected tells whether the headset
     * service connected or disconnected.
     */
    @Suppress("DEPRECATION")
    class BluetoothHeadsetState(val headset: BluetoothHeadset?, val connected: Boolean)
}
