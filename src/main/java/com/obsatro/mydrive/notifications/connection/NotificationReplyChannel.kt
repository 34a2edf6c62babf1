package com.obsatro.mydrive.notifications.connection

import com.google.protobuf.Message

/**
 * Sends a message to the device on one of its endpoints.
 */
interface NotificationReplyChannel {
    fun sendMessage(endpoint: Int, message: Message)
}
