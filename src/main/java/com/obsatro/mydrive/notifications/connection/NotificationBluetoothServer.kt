/*
 * Runs a single-client Bluetooth RFCOMM server that receives framed messages and dispatches them
 * to handlers registered by endpoint number. startServer opens a listening socket and an
 * AcceptThread. When a client connects, a CommunicationThread takes over the socket and the list
 * of registered endpoints is sent as capabilities. Incoming payloads are read in full and passed
 * to the matching handler, or skipped when no handler is registered; sendMessage writes the same
 * frame format back. State changes go through broadcastStateChange, which notifies the
 * StateListener and, on STATE_ERROR, schedules startServer again. A client disconnect starts a new
 * AcceptThread on the existing server socket.
 */
package com.obsatro.mydrive.notifications.connection

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import android.util.SparseArray
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Message
import com.obsatro.mydrive.notifications.utils.logging.Logger
import com.obsatro.pnd.p2pmessaging.P2PMessaging
import com.obsatro.pnd.p2pmessaging.P2PMessaging.EndpointNumber
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

class NotificationBluetoothServer : NotificationReplyChannel {

    /**
     * These callbacks run on the CommunicationThread, so the fields they change are shared with
     * whatever thread calls start, stop or sendMessage.
     */
    private val mCommunicationListener = object : CommunicationThread.CommunicationListener {
        override fun onDisconnected() {
            Logger.d("Client disconnected")
            // Clearing the thread first makes isConnected false, so sendMessage takes its
            // no-connection path until another client arrives.
            mCommunicationThread = null
            // While the server is running, the existing listening socket is reused for the next
            // client. Otherwise the disconnect is reported as an error, and broadcastStateChange
            // then schedules a restart.
            if (mServerRunning && mBluetoothServerSocket != null) {
                mAcceptThread = AcceptThread(mAcceptListener, mBluetoothServerSocket)
                broadcastStateChange(State.STATE_DISCONNECTED, null)
                mAcceptThread?.start()
            } else {
                val exception = Throwable("Client disconnected, bluetooth socket is null")
                broadcastStateChange(State.STATE_ERROR, null, exception)
            }
        }

        override fun onConnected() {
            broadcastStateChange(State.STATE_CONNECTED, null)
        }

        override fun onError(throwable: Throwable) {
            broadcastStateChange(State.STATE_ERROR, null, throwable)
        }

        @Throws(IOException::class)
        override fun onMessage(endpoint: Int, size: Int, inputStream: InputStream) {
            val handler = mEndpointHandlers[endpoint]
            if (handler != null) {
                Logger.d("Reading $size bytes for endpoint $endpoint")
                // The buffer is capped at READ_CHUNK_SIZE. Example: a 10000-byte payload is read
                // in pieces of 4096, 4096 and 1808 bytes, or in smaller pieces when read returns
                // fewer.
                val chunkSize = minOf(size, READ_CHUNK_SIZE)
                val buffer = ByteArray(chunkSize)
                val stream = ByteArrayOutputStream(chunkSize)
                var offset = 0
                while (offset < size) {
                    // Each read is limited to the bytes still owed, so it never consumes the next
                    // frame's header.
                    val newBytes = inputStream.read(buffer, 0, minOf(buffer.size, size - offset))
                    if (newBytes == -1) {
                        throw IOException("Input stream ended while reading message for endpoint $endpoint")
                    }
                    stream.write(buffer, 0, newBytes)
                    offset += newBytes
                }
                stream.flush()
                handler.handleMessage(stream.toByteArray())
            } else {
                Logger.d("Received message for unknown endpoint $endpoint")
                val skipSize = size.toLong()
                var skipped = 0L
                // An unknown payload must still be consumed to keep the stream aligned on the next
                // header. skip may return 0 without reaching end of stream, so a single-byte read
                // both advances and detects the end.
                while (skipped < skipSize) {
                    val skippedNow = inputStream.skip(skipSize - skipped)
                    if (skippedNow > 0) {
                        skipped += skippedNow
                    } else {
                        if (inputStream.read() == -1) {
                            throw IOException("Input stream ended while skipping message for endpoint $endpoint")
                        }
                        skipped += 1
                    }
                }
            }
        }

    }

    /**
     * Set by start. Until then, state changes reach no listener.
     */
    private var mListener: StateListener? = null
    private var mCommunicationThread: CommunicationThread? = null
    /**
     * [AcceptThread] handles blocking calls needed to set-up the server
     */
    private var mAcceptThread: AcceptThread? = null
    var mBluetoothServerSocket: BluetoothServerSocket? = null
    /**
     * Keeps track of the status of the server accepting connections
     */
    var mServerRunning: Boolean = false

    // Registered endpoint handlers, keyed by endpoint number
    val mEndpointHandlers = SparseArray<EndpointHandler>()
    /**
     * Current connection state of the server
     */
    var state: State

    /**
     * Accept bluetooth connection callback
     */
    private val mAcceptListener: AcceptThread.AcceptListener = object : AcceptThread.AcceptListener {
        // The CommunicationThread must be assigned before sendCapabilities, because sendMessage
        // writes through it and otherwise reports an error.
        override fun onConnected(connection: BluetoothSocket) {
            mAcceptThread = null
            Logger.d("Connected to " + connection.remoteDevice.address)
            broadcastStateChange(State.STATE_CONNECTING, connection.remoteDevice.address)
            mCommunicationThread = CommunicationThread(connection, mCommunicationListener)
            mCommunicationThread!!.start()
            sendCapabilities()
        }

        // STATE_ERROR schedules a restart. STATE_DISCONNECTED follows, so the state recorded last
        // is disconnected.
        override fun onError(errorMessage: String) {
            Logger.e("Error accepting new connection $errorMessage")
            mAcceptThread = null
            val exception = Throwable("AcceptThread error:" + errorMessage)
            broadcastStateChange(State.STATE_ERROR, null, exception)
            broadcastStateChange(State.STATE_DISCONNECTED, null)
        }
    }

    init {
        state = State.STATE_DISCONNECTED
    }

    enum class State {
        STATE_ERROR,
        STATE_DISCONNECTED,
        STATE_CONNECTING,
        STATE_CONNECTED
    }

    /**
     * Broadcast the new state to the registered listener. On error the server is restarted.
     * @param state new state.
     * @param address address of the remote device, if known.
     * @param errorData Exception object if there is any error.
     */
    fun broadcastStateChange(state: State, address: String?, errorData: Throwable? = null) {
        Logger.d("Broadcasting new state $state")
        when (state) {
            State.STATE_DISCONNECTED -> mListener?.onDisconnected(address)
            State.STATE_ERROR -> {
                mListener?.onError(errorData)
                // The restart runs on an RxJava computation thread rather than on the calling
                // thread. That calling thread may be the CommunicationThread or another callback
                // path that reports errors.
                Schedulers.computation().scheduleDirect { startServer() }
            }
            State.STATE_CONNECTED -> mListener?.onConnected(address)
            State.STATE_CONNECTING -> mListener?.onConnecting(address)
            else -> {}
        }
        // state is updated only after the listener has been notified.
        this.state = state
    }

    fun start(listener: StateListener) {
        mListener = listener
        startServer()
    }

    fun stop() {
        stopServer()
    }

    /**
     * Removes entries from index 0 until the array is empty, calling onUnregister on each handler
     * before dropping it.
     */
    fun unregisterAllEndpoints() {
        while (mEndpointHandlers.size() != 0) {
            mEndpointHandlers.valueAt(0).onUnregister()
            mEndpointHandlers.removeAt(0)
        }

    }

    // Called when a client connects or a new endpoint handler is registered.
    fun sendCapabilities() {
        // Builds one SupportedEndpoint per registered handler, in SparseArray key order, and sends
        // the container on the CAPABILITIES endpoint. A handler whose newEndpoint is NONE is sent
        // with its endpoint only; otherwise both numbers are included.
        val capabilitiesBuilder = P2PMessaging.CapabilityContainer.newBuilder()
        val builder = P2PMessaging.EndpointCapability.newBuilder()
        val size = mEndpointHandlers.size()
        // With no handlers the loop is skipped, but an empty capability container is still sent.
        if (size > 0) {
            var  i = 0
            while (true) {
                val endpointNumber = EndpointNumber.forNumber(mEndpointHandlers.valueAt(i).endpoint)
                val newEndpointNumber = EndpointNumber.forNumber(mEndpointHandlers.valueAt(i).newEndpoint)
                val supportedEndpointBuilder = if (newEndpointNumber.number == EndpointNumber.NONE_VALUE) {
                    Logger.d("Sending Supported endpoint - " + mEndpointHandlers.valueAt(i).endpoint + ":")
                    P2PMessaging.EndpointCapability.SupportedEndpoint.newBuilder()
                            .setEndpointNumber(endpointNumber)
                } else {
                    Logger.d("Sending Supported endpoint - " +
                            mEndpointHandlers.valueAt(i).endpoint + ":" +
                            mEndpointHandlers.valueAt(i).newEndpoint)
                    P2PMessaging.EndpointCapability.SupportedEndpoint.newBuilder()
                            .setEndpointNumber(endpointNumber)
                            .setNewEndpointNumber(newEndpointNumber)
                }
                // i always equals the number of entries already added, so this appends in key
                // order.
                builder.addSupportedEndpoint(i, supportedEndpointBuilder)
                i += 1
                if (i >= size) {
                    break
                }
            }
        }

        capabilitiesBuilder.setEndpointCapability(builder)
        val capabilities = capabilitiesBuilder.build()

        sendMessage(EndpointNumber.CAPABILITIES_VALUE, capabilities)
    }

    /**
     * Lists only each handler's endpoint, never its newEndpoint, in key order. An empty array
     * gives an empty list.
     */
    fun getCapabilities(): List<EndpointNumber> {
        val capabilities = ArrayList<EndpointNumber>(mEndpointHandlers.size())
        val size = mEndpointHandlers.size()
        if (size > 0) {
            var i = 0
            while (true) {
                Logger.d("Supported endpoint - " + mEndpointHandlers.valueAt(i).endpoint)
                capabilities.add(EndpointNumber.forNumber(mEndpointHandlers.valueAt(i).endpoint))
                i += 1
                if (i >= size) {
                    break
                }
            }
        }
        return capabilities
    }

    private fun startServer() {
        Logger.d("Server starting")
        // reset closes any previous listening socket and stops both threads before a new socket is
        // opened. It also broadcasts STATE_DISCONNECTED ahead of the STATE_CONNECTING below.
        reset()
        mServerRunning = true
        val service = NOTIFICATION_UUID
        Logger.d("Accepting connection on UUID: $service")
        try {
            mBluetoothServerSocket = BluetoothAdapter.getDefaultAdapter()
                    .listenUsingRfcommWithServiceRecord(NOTIFICATION_LISTENING_SOCKET_NAME, service)
            mAcceptThread = AcceptThread(mAcceptListener, mBluetoothServerSocket)
            mAcceptThread!!.start()
            broadcastStateChange(State.STATE_CONNECTING, null)
        } catch (ex: Exception) {
            ex.printStackTrace()
            mAcceptListener.onError(ex.toString())
        }

    }

    /**
     * Reset all the variables for the service back to default values.
     */
    private fun reset() {
        mServerRunning = false
        try {
            if (mBluetoothServerSocket != null) {
                mBluetoothServerSocket!!.close()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            // A close failure is reported the same way as an accept error: STATE_ERROR followed by
            // a scheduled restart.
            mAcceptListener.onError(ex.toString())
        }

        if (mAcceptThread != null) {
            mAcceptThread!!.interrupt()
            mAcceptThread = null
        }
        if (mCommunicationThread != null) {
            // cancel closes the client socket, which is what ends CommunicationThread's blocking
            // read loop.
            mCommunicationThread!!.cancel()
            mCommunicationThread!!.interrupt()
            mCommunicationThread = null
        }
        broadcastStateChange(State.STATE_DISCONNECTED, null)
    }

    private fun stopServer() {
        reset()
        Logger.d("Server finished")
    }

    /**
     * Registers the handler under its endpoint, or under its new endpoint when the endpoint is 0.
     */
    fun registerEndpointHandler(handler: EndpointHandler) {
        val endpoint = handler.endpoint
        // Example: a handler with endpoint NONE_VALUE and newEndpoint 7 is stored under key 7.
        // append replaces a handler already stored under the same key.
        val endpointToBeRegistered = if (endpoint != EndpointNumber.NONE_VALUE) {
            endpoint
        }
        else {
            handler.newEndpoint
        }
        mEndpointHandlers.append(endpointToBeRegistered, handler)
        // Capabilities are resent only while a client is attached. Otherwise the next connection
        // sends them from the accept callback.
        if (isConnected()) {
            sendCapabilities()
        }
    }

    private fun isConnected(): Boolean {
        return mCommunicationThread != null
    }

    override fun sendMessage(endpoint: Int, message: Message) {
        if (mCommunicationThread != null) {
            // The frame matches what CommunicationThread reads. Example: endpoint 3 with a 20-byte
            // message becomes 0x03, 0x14, then the 20 bytes. The extra 4 bytes only size the
            // initial buffer.
            val stream = ByteArrayOutputStream(message.serializedSize + 4)

            try {
                val codedStream = CodedOutputStream.newInstance(stream)
                codedStream.writeUInt32NoTag(endpoint)
                // CodedOutputStream buffers internally. Without this flush, the endpoint varint
                // could land after the delimited message in the shared stream.
                codedStream.flush()
                message.writeDelimitedTo(stream)
                mCommunicationThread!!.write(stream.toByteArray())
            } catch (e: IOException) {
                Logger.d("Error writing message to endpoint $endpoint")
            }

        } else {
            // Sending with no client reports STATE_ERROR, which also schedules a server restart.
            Logger.e("Could not write message to endpoint " + endpoint + " as there is no connection")
            val exception = Throwable("CommunicationThread is not running, can't write message to endpoint " + endpoint)
            broadcastStateChange(State.STATE_ERROR, null, exception)
        }
    }

    interface StateListener {
        fun onConnected(address: String?)
        fun onConnecting(address: String?)
        fun onDisconnected(address: String?)
        fun onError(errorData: Throwable?)
    }

    companion object {

        /**
         * Service UUID registered with the listening socket. A client must connect using this UUID
         * to reach the server.
         */
        @JvmField
        val NOTIFICATION_UUID: UUID = UUID.fromString("B0861680-057C-11E6-A837-0800200C9A66")

        private const val NOTIFICATION_LISTENING_SOCKET_NAME = "NotificationListeningSocket"

        /**
         * Upper bound for the payload buffer in onMessage. Smaller payloads get a buffer exactly
         * their size.
         */
        private const val READ_CHUNK_SIZE = 4096
    }
}
