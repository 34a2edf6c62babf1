package com.obsatro.mydrive.notifications.connection

/**
 * Handles the messages the device sends on one endpoint. An endpoint of 0 registers the handler
 * under its new endpoint.
 */
interface EndpointHandler {
    val endpoint: Int
    val newEndpoint: Int
    fun handleMessage(message: ByteArray)
    fun onUnregister()
}
