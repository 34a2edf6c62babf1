/*
 * Reads framed messages from a connected Bluetooth socket on its own thread and hands each one to
 * a listener. Each frame is a varint32 endpoint number, then a varint32 payload size, then the
 * payload. The thread decodes both header values and passes the live input stream to onMessage,
 * which must consume exactly size bytes before the loop reads the next header. onConnected fires
 * after the first complete header. Any IOException ends the loop and reports onError, then
 * onDisconnected. write sends raw bytes on the same socket, and cancel closes it.
 */
package com.obsatro.mydrive.notifications.connection

import android.bluetooth.BluetoothSocket
import com.google.protobuf.CodedInputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.mydrive.notifications.utils.logging.Logger
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class CommunicationThread(private val mSocket: BluetoothSocket,
                          private val mListener: CommunicationListener) : Thread() {

    private val mInputStream: InputStream?
    private val mOutputStream: OutputStream?
    private var connected: Boolean = false

    /**
     * Stream lookup failures are only logged. A null stream then makes run exit without reading,
     * and makes write log instead of sending.
     */
    init {
        var tmpIn: InputStream? = null
        var tmpOut: OutputStream? = null

        try {
            tmpIn = mSocket.inputStream
            tmpOut = mSocket.outputStream
        } catch (e: IOException) {
            Logger.e("Error getting streams from socket")
        }

        mInputStream = tmpIn
        mOutputStream = tmpOut
    }

    @Throws(IOException::class)
    private fun firstByte(`in`: InputStream): Int {
        // read returns -1 at end of stream. Turning that into InvalidProtocolBufferException,
        // which is an IOException, sends end of stream down the same error path as a broken
        // socket.
        val firstByte = `in`.read()
        if (firstByte == -1) {
            throw InvalidProtocolBufferException("Input stream ended unexpectedly")
        }

        return firstByte
    }

    override fun run() {
        var endpoint: Int
        var size : Int

        Logger.d("=============================================================================")
        Logger.d("=============================================================================")
        Logger.d("Communication thread started")
        if (mInputStream != null && mOutputStream != null) {
            try {
                while (true) {
                    // readRawVarint32 takes the already-read first byte and pulls any continuation
                    // bytes from the stream. Example: 0x05 then 0xAC 0x02 decodes to endpoint 5
                    // and size 300.
                    endpoint = CodedInputStream.readRawVarint32(firstByte(mInputStream), mInputStream)

                    size = CodedInputStream.readRawVarint32(firstByte(mInputStream), mInputStream)
                    // A varint whose value sets the Int sign bit decodes to a negative number, so
                    // it is rejected here rather than used as a length.
                    if (size < 0) {
                        throw InvalidProtocolBufferException("Negative message size: $size")
                    }
                    Logger.d("NOTIFICATION" + endpoint + ", size is " + size)
                    // connected is set only after a full header, so onConnected fires on the first
                    // message, not when the thread starts.
                    if (!connected) {
                        connected = true
                        mListener.onConnected()
                    }
                    // The listener reads the payload straight from the socket stream. If it leaves
                    // bytes unread, the next header would be read from inside the payload.
                    mListener.onMessage(endpoint, size, mInputStream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Logger.e("Error reading from socket ", e)
                mListener.onError(e)
                mListener.onDisconnected()
                connected = false
            }
        }
        Logger.d("Communication thread stopped")
    }

    /**
     * Write failures are only logged. Neither the caller nor the listener hears about them.
     */
    fun write(bytes: ByteArray) {
        try {
            if (mOutputStream != null) {
                mOutputStream.write(bytes)
            } else {
                Logger.e("Error writing on a null output stream")
            }
        } catch (e: IOException) {
            Logger.e("Error writing " + bytes.size + " bytes to socket")
        }

    }

    /**
     * run never checks the interrupt flag, so closing the socket, which fails the blocked read, is
     * what ends the thread.
     */
    fun cancel() {
        try {
            mSocket.close()
        } catch (e: IOException) {
            Logger.d("Socket failed to close")
        }

    }

    public interface CommunicationListener {
        fun onConnected()
        fun onDisconnected()
        fun onError(throwable: Throwable)
        @Throws(IOException::class)
        fun onMessage(endpoint: Int, size: Int, inputStream: InputStream)
    }
}
