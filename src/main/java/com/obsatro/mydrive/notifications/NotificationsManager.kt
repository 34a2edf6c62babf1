/*
 * start builds a fresh capabilities handler and fresh SMS and call managers around the one server,
 * then starts the server. stop destroys the managers, then clears the server's endpoints and stops
 * it. The server lives as long as this object, while the managers exist only between start and
 * stop.
 */
package com.obsatro.mydrive.notifications

import android.content.Context
import com.obsatro.mydrive.notifications.callnotifications.PhoneCallNotificationsManager
import com.obsatro.mydrive.notifications.connection.CapabilitiesEndpointHandler
import com.obsatro.mydrive.notifications.connection.NotificationBluetoothServer
import com.obsatro.mydrive.notifications.persistence.NotificationStorage
import com.obsatro.mydrive.notifications.sms.SmsNotificationsManager

/**
 * Forwards the phone's SMS and calls to the device: the Bluetooth server that the device connects
 * to, and the SMS and call managers that send through it.
 */
class NotificationsManager(private val context: Context, private val notificationStorage: NotificationStorage) {
    private val server = NotificationBluetoothServer()
    private var smsNotificationsManager: SmsNotificationsManager? = null
    private var phoneCallNotificationsManager: PhoneCallNotificationsManager? = null

    fun start(listener: NotificationBluetoothServer.StateListener) {
        val capabilities = CapabilitiesEndpointHandler()
        // The capabilities handler is registered before the managers are made and before the
        // server starts. This way the device's endpoint announcement has a handler from the first
        // connection on.
        server.registerEndpointHandler(capabilities)
        // Both managers get the same capabilities handler, so each can check what the device
        // supports before sending through the server.
        smsNotificationsManager = SmsNotificationsManager(context, server, capabilities, notificationStorage)
        phoneCallNotificationsManager = PhoneCallNotificationsManager(context, server, capabilities, notificationStorage)
        server.start(listener)
    }

    fun stop() {
        // The managers are destroyed before the endpoints go and the server stops. Calling stop
        // without start, or twice, passes over them through the null checks.
        smsNotificationsManager?.destroy()
        phoneCallNotificationsManager?.destroy()
        smsNotificationsManager = null
        phoneCallNotificationsManager = null
        server.unregisterAllEndpoints()
        server.stop()
    }
}
