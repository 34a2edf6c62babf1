package com.obsatro.pnd.model

/**
 * Connection state of one feature of a device.
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
