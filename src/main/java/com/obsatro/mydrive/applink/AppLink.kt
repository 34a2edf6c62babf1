/*
 * Starts and stops one container built by PhoneChainBuilder and relays its state to a single
 * listener. setStateListener must be called before startAppLink, which otherwise does nothing.
 * stopAppLink shuts the container down and clears the field, so a later start builds a new one.
 */
package com.obsatro.mydrive.applink

import android.content.Context
import android.util.Log

import com.obsatro.mydrive.commons.service.ChainBuilder
import com.obsatro.mydrive.commons.service.Container

class AppLink(val context: Context) {

    interface StateListener {
        fun onConnecting(address: String? = null)
        fun onConnected(address: String? = null)
        fun onDisconnected(address: String? = null)
        fun onError(t: Throwable)
    }

    private var container: Container? = null
    private var listener: StateListener? = null

    fun startAppLink() {
        // Ignored while a container exists, so a repeated start never builds a second one.
        if (container == null && listener != null) {
            Log.d("AppLink", "startAppLink: starting applink container")
            val exceptionHandler = Thread.UncaughtExceptionHandler { _, ex ->
                ex.printStackTrace()
                // Reads the listener field when the error happens, so a listener set later still
                // gets errors; the builder keeps the listener passed to it here.
                listener?.onError(ex)
            }
            createAndStartContainer(PhoneChainBuilder(context, exceptionHandler, listener!!))
        }
    }

    fun stopAppLink() {
        Log.d("AppLink", "stopAppLink: stopping applink container")
        stopConnectivityService()
    }

    private fun createAndStartContainer(chainBuilder: ChainBuilder) {
        container = chainBuilder.buildChain()
        container?.let { container ->
            container.start()
            listener?.onConnecting()
        }
    }

    private fun stopConnectivityService() {
        container?.shutDown()
        container = null
    }

    fun setStateListener(listener: StateListener) {
        this.listener = listener
    }
}
