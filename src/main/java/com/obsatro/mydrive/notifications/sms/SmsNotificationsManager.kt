/*
 * Turns the stored SMS notification setting into registration of SMS receivers, and forwards each
 * SMS that arrives as a local broadcast to the PND. The init subscription reduces the
 * enabled-notification list to one boolean: an enabled SMS group and telephony on the device. It
 * then registers or unregisters a system receiver for the telephony SMS action together with a
 * local broadcast listener. That listener gives each message an increasing id and calls
 * sendSMSToPND, which sends only when the client advertises the SMS endpoint. destroy ends the
 * subscription and removes both receivers.
 */
package com.obsatro.mydrive.notifications.sms

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.obsatro.mydrive.notifications.connection.CapabilitiesEndpointHandler
import com.obsatro.mydrive.notifications.connection.NotificationReplyChannel
import com.obsatro.mydrive.notifications.persistence.NotificationStorage
import com.obsatro.mydrive.notifications.utils.NotificationSettings
import com.obsatro.mydrive.notifications.utils.logging.Logger
import com.obsatro.pnd.p2pmessaging.P2PMessaging
import com.obsatro.pnd.p2pmessaging.P2PMessaging.EndpointNumber

import io.reactivex.disposables.CompositeDisposable

class SmsNotificationsManager internal constructor(private val mContext: Context, private val mNotificationReplyChannel: NotificationReplyChannel,
                                                   private val mCapabilitiesEndpointHandler: CapabilitiesEndpointHandler,
                                                   notificationStorage: NotificationStorage) {

    /**
     * Set only while SMS is enabled, so the exact registered instance can be unregistered later;
     * null means no system receiver is held.
     */
    private var mSMSReceiver: IncomingSMSReceiver? = null
    /**
     * Holds the settings subscription created in init; it is cleared in destroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Forwards SMS messages received via local broadcast to the PND.
     */
    private val mReceiveSMSListener: BroadcastReceiver = object : BroadcastReceiver() {
        // Last id handed out. It lives in the listener object, so ids keep counting across disable
        // and enable cycles of one manager.
        private var mLastSmsReceivedCounter = 0
        override fun onReceive(context: Context, intent: Intent) {
            // Only the app-local SMS action is handled; other actions are ignored.
            if (intent.action == "com.obsatro.mydrive.SMS_RECEIVED") {
                val senderNumber = intent.getStringExtra("sender")
                val message = intent.getStringExtra("message")
                sendSMSToPND(createNewSmsId(), senderNumber, message)
            }
        }

        // Returns 1 on the first call and counts up from there. When the counter has reached
        // Int.MAX_VALUE it is reset to 0 first, so the next id is 1 again instead of overflowing
        // to a negative value.
        private fun createNewSmsId(): Int {
            if (mLastSmsReceivedCounter >= Int.MAX_VALUE) {
                mLastSmsReceivedCounter = 0
            }
            return ++mLastSmsReceivedCounter
        }
    }

    init {
        // Emits true only when a group with SMS_APP_ID is enabled and the device has telephony.
        // distinctUntilChanged passes only changes, so two true values in a row do not register
        // the receivers twice.
        compositeDisposable.add(notificationStorage.enabledNotifications
                .map { app -> app.firstOrNull { it.appId == NotificationSettings.SMS_APP_ID && it.enabled } != null }
                .map { enabled -> enabled && NotificationSettings.isSmsCapabilityAvailableInSystem(mContext) }
                .distinctUntilChanged()
                .subscribe(
                        { enableSMSNotifications(it) },
                        { t: Throwable -> Log.e("SmsNotificationManager", "init: encountered error while sms enabled/disabled", t) }
                )
        )
    }

    private fun enableSMSNotifications(enabled: Boolean) {
        registerSystemSMSReceiver(enabled)
    }

    /**
     * Register when SMS has been received from SMS app or system
     * @param enabled enable /disable listeners
     */
    private fun registerSystemSMSReceiver(enabled: Boolean) {
        if (enabled) {
            val intentFilter = IntentFilter(INCOMING_SMS_FILTER_ACTION)
            // Priority 999 places this receiver ahead of lower-priority receivers of the ordered
            // SMS broadcast.
            intentFilter.priority = SMS_PRIORITY
            mSMSReceiver = IncomingSMSReceiver()
            mContext.registerReceiver(mSMSReceiver, intentFilter)
            // Registered together with the system receiver, so broadcasts of the local SMS action
            // reach sendSMSToPND.
            val filter = IntentFilter("com.obsatro.mydrive.SMS_RECEIVED")
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiveSMSListener, filter)
        } else {
            stopListeningToIncomingSmsFromSystem()
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiveSMSListener)
        }
    }

    private fun stopListeningToIncomingSmsFromSystem() {
        // The local copy allows a smart cast of the mutable property to non-null.
        val receiver = mSMSReceiver
        if (receiver != null) {
            mContext.unregisterReceiver(receiver)
            mSMSReceiver = null
        }
    }

    fun sendSMSToPND(id: Int, senderNumber: String?, message: String?) {
        // Nothing is sent unless the connected client reports support for the SMS endpoint. The
        // message is then wrapped as IncomingSms inside an SmsServerContainer and sent on that
        // endpoint number.
        if (mCapabilitiesEndpointHandler.doesClientSupportEndpoint(EndpointNumber.SMS_VALUE)) {
            val sms = P2PMessaging.IncomingSms.newBuilder()
            sms.setSmsId(id).setSenderNumber(senderNumber).setMessageContent(message)
            val container = P2PMessaging.SmsServerContainer.newBuilder()
            container.setIncomingSms(sms)
            mNotificationReplyChannel.sendMessage(EndpointNumber.SMS_VALUE, container.build())
        } else Logger.d("Not sending SMS, as the client does not support the endpoint")
    }

    /**
     * Stops following the setting and unregisters both receivers. The system receiver is
     * unregistered only if one is currently held.
     */
    fun destroy() {
        // Disposing first means no later setting change can register receivers again after
        // teardown.
        compositeDisposable.clear()
        stopListeningToIncomingSmsFromSystem()
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiveSMSListener)
    }

    companion object {
        private const val INCOMING_SMS_FILTER_ACTION = "android.provider.Telephony.SMS_RECEIVED"
        private const val SMS_PRIORITY = 999
        /**
         * Returns true if either RECEIVE_SMS or SEND_SMS is not granted. A null context throws
         * because of the !! assertion.
         */
        fun areSmsPermissionsMissing(appContext: Context?): Boolean {
            return (ContextCompat.checkSelfPermission(appContext!!, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(appContext, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED)
        }
    }
}
