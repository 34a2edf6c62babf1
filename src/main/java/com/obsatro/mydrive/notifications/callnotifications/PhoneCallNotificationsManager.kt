/*
 * Listens for the system's phone-call broadcasts and sends each call event to the connected device
 * through the Bluetooth notification server as a P2PMessaging protobuf. A message is sent only
 * when the client reports that it supports the matching endpoint. Registration follows a stream of
 * enabled notifications: the receiver is on only while an enabled "PHONE" entry exists and the SMS
 * capability check passes. Incoming and missed calls go to the incoming/missed-call endpoint.
 * Answered calls, started outgoing calls and their endings go to the active-call-state endpoint
 * and share a call ID. Call destroy to drop the subscription and unregister the receiver.
 */
package com.obsatro.mydrive.notifications.callnotifications

import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log

import com.obsatro.mydrive.notifications.connection.CapabilitiesEndpointHandler
import com.obsatro.mydrive.notifications.connection.NotificationBluetoothServer
import com.obsatro.mydrive.notifications.persistence.NotificationStorage
import com.obsatro.mydrive.notifications.utils.NotificationHelper
import com.obsatro.mydrive.notifications.utils.NotificationSettings
import com.obsatro.mydrive.notifications.utils.logging.Logger
import com.obsatro.pnd.p2pmessaging.P2PMessaging
import com.obsatro.pnd.p2pmessaging.P2PMessaging.EndpointNumber

import io.reactivex.disposables.CompositeDisposable

import java.util.Date

class PhoneCallNotificationsManager(private val mContext: Context,
                                    private val notificationBluetoothServer: NotificationBluetoothServer,
                                    private val capabilitiesEndpointHandler: CapabilitiesEndpointHandler,
                                    notificationStorage: NotificationStorage) {
    /**
     * Holds the ID of the most recent answered or started call, and CallEnded reuses it. It starts
     * at 0, so an end sent before any start carries ID 0.
     */
    private var mLastPhoneCallID: Int = 0

    private val compositeDisposable = CompositeDisposable()

    /**
     * Each callback checks listenEnabled, so no message is sent from a callback that runs while it
     * is false.
     */
    private var mPhoneCallHandler: PhoneCallReceiver = object : PhoneCallReceiver() {

        override fun onIncomingCallReceived(ctx: Context, number: String?, start: Date?) {
            Logger.d("Incoming Call...")
            if (listenEnabled) {
                sendIncomingCallRecieved(number)
            }
        }

        override fun onIncomingCallAnswered(ctx: Context, number: String?, start: Date?) {
            Logger.d("Incoming Call Answered...")

            if (listenEnabled) {
                sendIncomingCallAnswered(number)
            }
        }

        override fun onIncomingCallEnded(ctx: Context, number: String?, start: Date?, end: Date?) {
            Logger.d("Incoming Call Ended...")

            if (listenEnabled) {
                sendIncomingCallEnded()
            }

        }

        override fun onOutgoingCallStarted(ctx: Context, number: String?, start: Date?) {
            Logger.d("Out going call started...")

            if (listenEnabled) {
                sendOutGoingCallStarted(number)
            }


        }

        override fun onOutgoingCallEnded(ctx: Context, number: String?, start: Date?, end: Date?) {
            Logger.d("Out going call ended...")

            if (listenEnabled) {
                sendOutGoingCallEnded()
            }
        }

        override fun onMissedCall(ctx: Context, number: String?, start: Date?) {
            Logger.d("Missed Call...")

            if (listenEnabled) {
                sendMissedCall(number)
            }
        }
    }

    init {
        Logger.d("PhoneCallNotificationsManager -->OnCreate")
        // distinctUntilChanged stops repeated equal results from calling register again. If the
        // stream errors, the error is only logged, the subscription ends, and registration stops
        // following later settings changes.
        compositeDisposable.add(notificationStorage.getEnabledNotifications()
                .map { notifications -> notifications.any { it.appId == "PHONE" && it.enabled } }
                .map { it && NotificationSettings.isSmsCapabilityAvailableInSystem(mContext)}
                .distinctUntilChanged()
                .subscribe({ isEnabled -> enablePhoneCallReceiveing(isEnabled) },
                {e: Throwable -> Log.e("CallNotificationManager", "init: encountered error while sms enabled/disabled", e)}))
    }

    private fun enablePhoneCallReceiveing(enable: Boolean) {
        registerSystemPhoneReceiver(enable)
    }

    private fun getNewPhoneCallID(): Int {
        // IDs run from 1 up to Int.MAX_VALUE. Once the last ID reaches MAX_VALUE, it is reset to 0
        // before the increment, so the next ID is 1.
        if (mLastPhoneCallID >= Integer.MAX_VALUE)
            mLastPhoneCallID = 0
        return ++mLastPhoneCallID
    }

    private fun registerSystemPhoneReceiver(enabled: Boolean) {
        Log.d(TAG, " registerSystemPhoneReceiver ->$enabled")

        if (enabled) {
            startListeningPhoneCalls()
        } else {
            stopListeningToPhoneCalls()
        }
    }

    /**
     * Together with the listenEnabled check, this makes a second start a no-op rather than a
     * double registration. listenEnabled lives in the companion object, so every instance shares
     * it.
     */
    @Synchronized
    private fun startListeningPhoneCalls() {
        if (!listenEnabled) {
            val filter = IntentFilter()
            // The receiver is registered for only these two broadcast actions.
            filter.addAction("android.intent.action.PHONE_STATE")
            filter.addAction("android.intent.action.NEW_OUTGOING_CALL")
            mContext.registerReceiver(mPhoneCallHandler, filter)
            listenEnabled = true
        }
    }

    @Synchronized
    private fun stopListeningToPhoneCalls() {
        if (listenEnabled) {
            mContext.unregisterReceiver(mPhoneCallHandler)
            listenEnabled = false
        }
    }

    fun sendIncomingCallRecieved(number: String?) {

        if (capabilitiesEndpointHandler.doesClientSupportEndpoint(EndpointNumber.INCOMING_MISSED_CALL_VALUE)) {
            val incomingCallBuilder = P2PMessaging.IncomingCall.newBuilder()

            // The raw number is set first when it is non-empty. The contact lookup's number then
            // overwrites it if the lookup has one.
            if (!TextUtils.isEmpty(number)) {
                incomingCallBuilder.setCallerPhoneNumber(number)
            }

            val contact = NotificationHelper.extractContactFromPhoneNumber(mContext, number)

            // A name is sent only together with the contact's number, and a name without a number
            // is dropped.
            if (contact.mName != null && contact.mPhoneNumber != null) {
                incomingCallBuilder.setCallerName(contact.mName)
                        .setCallerPhoneNumber(contact.mPhoneNumber)
            } else if (contact.mPhoneNumber != null) {
                incomingCallBuilder.setCallerPhoneNumber(contact.mPhoneNumber)
            }

            val incomingCall = incomingCallBuilder.build()

            val container = P2PMessaging.IncomingMissedCallServerContainer.newBuilder()
                    .setIncomingCall(incomingCall).build()

            Logger.d("Sending PhoneCall to PND device...")
            notificationBluetoothServer.sendMessage(EndpointNumber.INCOMING_MISSED_CALL_VALUE, container)
        } else {
            Logger.d("Not sending Call state, as the client does not support the endpoint")
        }
    }


    fun sendMissedCall(number: String?) {

        // Unlike an incoming call, the raw number is never set here, so only a number from the
        // contact lookup reaches the message.
        if (capabilitiesEndpointHandler.doesClientSupportEndpoint(EndpointNumber.INCOMING_MISSED_CALL_VALUE)) {
            val missedCallBuilder = P2PMessaging.MissedCall.newBuilder()
            val contact = NotificationHelper.extractContactFromPhoneNumber(mContext, number)

            if (contact.mName != null && contact.mPhoneNumber != null) {
                missedCallBuilder.setCallerName(contact.mName)
                        .setCallerPhoneNumber(contact.mPhoneNumber)
            } else if (contact.mPhoneNumber != null) {
                missedCallBuilder.setCallerPhoneNumber(contact.mPhoneNumber)
            }

            val containerBuilder = P2PMessaging.IncomingMissedCallServerContainer.newBuilder()
            containerBuilder.setMissedCall(missedCallBuilder)

            Logger.d("Sending  Missed PhoneCall to PND device...")
            val container = containerBuilder.build()

            notificationBluetoothServer.sendMessage(EndpointNumber.INCOMING_MISSED_CALL_VALUE, container)
        } else {
            Logger.d("Not sending Missed PhoneCall state, as the client does not support the endpoint")
        }
    }

    fun sendIncomingCallAnswered(number: String?) {
        //similar to send incoming call
        if (capabilitiesEndpointHandler.doesClientSupportEndpoint(EndpointNumber.ACTIVE_CALL_STATE_VALUE)) {
            val callStartedBuilder = P2PMessaging.CallStarted.newBuilder()
            val contact = NotificationHelper.extractContactFromPhoneNumber(mContext, number)

            if (contact.mName != null && contact.mPhoneNumber != null) {
                callStartedBuilder.setCallerName(contact.mName)
                        .setCallerPhoneNumber(contact.mPhoneNumber)
            } else if (contact.mPhoneNumber != null) {
                callStartedBuilder.setCallerPhoneNumber(contact.mPhoneNumber)
            }

            // Every answered or started call gets a fresh ID, and the next CallEnded reuses it.
            mLastPhoneCallID = getNewPhoneCallID()
            callStartedBuilder.setCallId(mLastPhoneCallID)

            val containerBuilder = P2PMessaging.ActiveCallStateServerContainer.newBuilder()
            containerBuilder.setCallStarted(callStartedBuilder)

            Logger.d("Sending  Answered PhoneCall to PND device...")
            val container = containerBuilder.build()

            notificationBluetoothServer.sendMessage(EndpointNumber.ACTIVE_CALL_STATE_VALUE, container)
        } else {
            Logger.d("Not sending Answered PhoneCall, as the client does not support the endpoint")
        }
    }

    /**
     * The end message carries no number, only mLastPhoneCallID. If calls overlap, an end always
     * refers to the call that started most recently.
     */
    fun sendIncomingCallEnded() {

        if (capabilitiesEndpointHandler.doesClientSupportEndpoint(EndpointNumber.ACTIVE_CALL_STATE_VALUE)) {
            val endedCallBuilder = P2PMessaging.CallEnded.newBuilder()
            endedCallBuilder.setCallId(mLastPhoneCallID)

            val containerBuilder = P2PMessaging.ActiveCallStateServerContainer.newBuilder()
            containerBuilder.setCallEnded(endedCallBuilder)

            Logger.d("Sending  Answered PhoneCall to PND device...")
            val container = containerBuilder.build()

            notificationBluetoothServer.sendMessage(EndpointNumber.ACTIVE_CALL_STATE_VALUE, container)
        } else {
            Logger.d("Not sending Answered PhoneCall, as the client does not support the endpoint")
        }
    }

    private fun sendOutGoingCallStarted(number: String?) {
        // No direction is set, so an outgoing call produces the same CallStarted message as an
        // answered incoming one.
        sendIncomingCallAnswered(number)
    }

    private fun sendOutGoingCallEnded() {
        sendIncomingCallEnded()
    }


    /**
     * The subscription is cleared before the receiver is unregistered, so a later emission cannot
     * register it again.
     */
    fun destroy() {
        compositeDisposable.clear()
        stopListeningToPhoneCalls()
    }

    companion object {

        /**
         * This is a public, class-wide flag shared by all instances. It changes only inside the
         * synchronized start and stop methods.
         */
        var listenEnabled = false
        private val TAG = PhoneCallNotificationsManager::class.java.simpleName
    }
}
