package com.obsatro.mydrive.notifications.connection

import com.obsatro.mydrive.notifications.utils.logging.Logger
import com.obsatro.pnd.p2pmessaging.P2PMessaging

/**
 * Keeps the endpoints the device announces on the capabilities endpoint, so that nothing is sent
 * to an endpoint the device does not support.
 */
class CapabilitiesEndpointHandler : EndpointHandler {
    @Volatile
    private var supportedEndpoints: Set<Int> = emptySet()

    override val endpoint = P2PMessaging.EndpointNumber.CAPABILITIES_VALUE
    override val newEndpoint = P2PMessaging.EndpointNumber.NONE_VALUE

    override fun handleMessage(message: ByteArray) {
        val capabilities = P2PMessaging.CapabilityContainer.parseFrom(message)
        supportedEndpoints = capabilities.endpointCapability.supportedEndpointList.map { it.endpointNumberValue }.toSet()
        Logger.d("Device supports endpoints $supportedEndpoints")
    }

    override fun onUnregister() {
        supportedEndpoints = emptySet()
    }

    fun doesClientSupportEndpoint(endpoint: Int) = endpoint in supportedEndpoints
}
