package com.obsatro.mydrive.notifications.connection

import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import java.io.IOException

/**
 * Waits on the server socket for the device to connect. An accept that was cancelled by interrupt()
 * is not reported as an error.
 */
class AcceptThread(private val listener: AcceptListener, private val serverSocket: BluetoothServerSocket?) : Thread() {
    @Volatile
    private var cancelled = false

    override fun run() {
        try {
            val socket = serverSocket?.accept() ?: throw IOException("No server socket")
            if (!cancelled) {
                listener.onConnected(socket)
            }
        } catch (e: IOException) {
            if (!cancelled) {
                listener.onError(e.toString())
            }
        }
    }

    override fun interrupt() {
        cancelled = true
        super.interrupt()
    }

    interface AcceptListener {
        fun onConnected(connection: BluetoothSocket)
        fun onError(errorMessage: String)
    }
}
