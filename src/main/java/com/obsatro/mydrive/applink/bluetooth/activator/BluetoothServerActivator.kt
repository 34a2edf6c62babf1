package com.obsatro.mydrive.applink.bluetooth.activator

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import com.obsatro.mydrive.applink.AppLink
import com.obsatro.mydrive.commons.threading.NamedQueueRegistry
import com.obsatro.pnd.pndInfo.PndInfoReader
import java.io.IOException

/**
 * The phone's end of the data link: on its queue it listens on RFCOMM for the navigation device,
 * holds the device's connection until it drops and then listens again, reporting each step to the
 * listener. An error while running goes to the queue's exception handler.
 */
class BluetoothServerActivator(private val listener: AppLink.StateListener, queueRegistry: NamedQueueRegistry) {

    private val queue = queueRegistry.obtain(BluetoothServerActivator::class.java)
    @Volatile private var running = false
    @Volatile private var serverSocket: BluetoothServerSocket? = null
    @Volatile private var socket: BluetoothSocket? = null

    fun start() {
        running = true
        queue.execute {
            try {
                serverSocket = BluetoothAdapter.getDefaultAdapter()
                        .listenUsingRfcommWithServiceRecord(SERVICE_NAME, PndInfoReader.BT_DATA_CONNECT_UUID)
                while (running) {
                    listener.onConnecting()
                    serve(serverSocket!!.accept())
                }
            } catch (e: IOException) {
                if (running) throw e
            }
        }
    }

    private fun serve(client: BluetoothSocket) {
        socket = client
        val address = client.remoteDevice.address
        listener.onConnected(address)
        try {
            val buffer = ByteArray(1024)
            while (client.inputStream.read(buffer) != -1) {
                // The device's traffic; the link is held until the stream ends.
            }
        } catch (e: IOException) {
            // A broken link counts as dropped.
        } finally {
            client.close()
            socket = null
            listener.onDisconnected(address)
        }
    }

    fun stop() {
        running = false
        socket?.close()
        serverSocket?.close()
    }

    companion object {
        private const val SERVICE_NAME = "AppLinkDataSocket"
    }
}
