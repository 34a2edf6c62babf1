package com.obsatro.mydrive.notifications.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Hands each received SMS on inside the app, as the sender and the whole text of its parts.
 */
class IncomingSMSReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Telephony.Sms.Intents.getMessagesFromIntent(intent)
                ?.filterNotNull()
                ?.groupBy { it.originatingAddress }
                ?.forEach { (sender, parts) ->
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.obsatro.mydrive.SMS_RECEIVED")
                            .putExtra("sender", sender)
                            .putExtra("message", parts.joinToString("") { it.messageBody }))
                }
    }
}
