/*
 * Remembers the last phone state and the number last seen, and turns each change of state into one
 * of six callbacks for subclasses. onReceive maps the broadcast's state string to a
 * TelephonyManager constant and records any number. onCallStateChanged compares the new state with
 * the previous one to tell incoming from outgoing and answered from missed. The fields belong to
 * this receiver instance, so the tracking spans broadcasts only while the same instance receives
 * them.
 */
package com.obsatro.mydrive.notifications.callnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import java.util.Date

/**
 * Turns the phone state broadcasts into the calls' course: ringing, answered or missed, outgoing,
 * and ended.
 */
abstract class PhoneCallReceiver : BroadcastReceiver() {
    /**
     * Starts idle, so the first RINGING or OFFHOOK counts as a change.
     */
    private var lastState = TelephonyManager.CALL_STATE_IDLE
    private var callStart: Date? = null
    private var isIncoming = false
    private var savedNumber: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        // The outgoing-call broadcast carries only the number. It is kept for the OFFHOOK that
        // follows, and no state change is handled here.
        if (intent.action == Intent.ACTION_NEW_OUTGOING_CALL) {
            savedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
            return
        }
        // A missing or unknown state string ends handling here and leaves every field as it was.
        val state = when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING -> TelephonyManager.CALL_STATE_RINGING
            TelephonyManager.EXTRA_STATE_OFFHOOK -> TelephonyManager.CALL_STATE_OFFHOOK
            TelephonyManager.EXTRA_STATE_IDLE -> TelephonyManager.CALL_STATE_IDLE
            else -> return
        }
        // A number in the broadcast replaces the saved one. When it is absent, the number saved
        // earlier, such as from the outgoing-call broadcast, is kept.
        @Suppress("DEPRECATION")
        intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)?.let { savedNumber = it }
        onCallStateChanged(context, state)
    }

    private fun onCallStateChanged(context: Context, state: Int) {
        // Repeated broadcasts of the same state are dropped, so each transition fires one
        // callback.
        if (state == lastState) {
            return
        }
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                isIncoming = true
                callStart = Date()
                onIncomingCallReceived(context, savedNumber, callStart)
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                callStart = Date()
                // OFFHOOK straight after RINGING is an answered incoming call, while OFFHOOK from
                // IDLE is taken as outgoing. callStart was reset just above, so the end callbacks
                // get the pick-up or dialling time, not the ringing time.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    onIncomingCallAnswered(context, savedNumber, callStart)
                } else {
                    isIncoming = false
                    onOutgoingCallStarted(context, savedNumber, callStart)
                }
            }
            // For example, IDLE→RINGING→IDLE gives received, then missed.
            // IDLE→RINGING→OFFHOOK→IDLE gives received, answered, then onIncomingCallEnded.
            // IDLE→OFFHOOK→IDLE gives onOutgoingCallStarted, then onOutgoingCallEnded.
            TelephonyManager.CALL_STATE_IDLE -> when {
                lastState == TelephonyManager.CALL_STATE_RINGING -> onMissedCall(context, savedNumber, callStart)
                isIncoming -> onIncomingCallEnded(context, savedNumber, callStart, Date())
                else -> onOutgoingCallEnded(context, savedNumber, callStart, Date())
            }
        }
        // Updated last, because the branches above read the previous state.
        lastState = state
    }

    abstract fun onIncomingCallReceived(ctx: Context, number: String?, start: Date?)
    abstract fun onIncomingCallAnswered(ctx: Context, number: String?, start: Date?)
    abstract fun onIncomingCallEnded(ctx: Context, number: String?, start: Date?, end: Date?)
    abstract fun onOutgoingCallStarted(ctx: Context, number: String?, start: Date?)
    abstract fun onOutgoingCallEnded(ctx: Context, number: String?, start: Date?, end: Date?)
    abstract fun onMissedCall(ctx: Context, number: String?, start: Date?)
}
