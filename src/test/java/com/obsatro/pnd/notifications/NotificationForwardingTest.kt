/*
 * Checks that SMS and call broadcasts reach the paired device as P2PMessaging frames, only on
 * endpoints the device announced and only for notification groups stored as enabled. connect()
 * stores the groups, pairs the device, announces the endpoints and waits until the saved device
 * shows NOTIFICATIONS connected. sms() and phone() then send the system broadcasts, and frames()
 * waits for enough frames off endpoint 1 in pnd.received. The last test starts and stops
 * NotificationsManager directly and checks which receivers stay registered.
 */
package com.obsatro.pnd.notifications

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.telephony.TelephonyManager
import com.obsatro.mydrive.appStorage
import com.obsatro.mydrive.myDrive
import com.obsatro.mydrive.pairStandIn
import com.obsatro.mydrive.settle
import com.obsatro.mydrive.notifications.NotificationsManager
import com.obsatro.mydrive.notifications.callnotifications.PhoneCallNotificationsManager
import com.obsatro.mydrive.notifications.connection.NotificationBluetoothServer
import com.obsatro.mydrive.notifications.model.NotificationGroup
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.p2pmessaging.P2PMessaging
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationForwardingTest {
    private val context = myDrive
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", false, true, false)

    /** With the filter's choices stored, the paired device connects with the endpoints it announces. */
    private fun connect(groups: Map<String, Boolean>, vararg endpoints: Int) {
        // Robolectric's package manager then reports FEATURE_TELEPHONY to the app.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        // Each group uses its id as its name too. blockingAwait makes every insert finish before
        // pairing starts.
        groups.forEach { (id, enabled) -> appStorage().insertNotification(NotificationGroup(id, id, enabled)).blockingAwait() }
        pairStandIn(pnd)
        pnd.connectNotifications(*endpoints)
        settle { context.pndController.getSavedDevice().blockingFirst().takeIf { it.isConnected(PndFeatureType.NOTIFICATIONS) } }
        // The announced endpoints are taken in right after the message header that connects.
        Thread.sleep(200)
    }

    private fun broadcast(intent: Intent) {
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The number extra may be null, as it is here for the idle and off-hook states.
     */
    private fun phone(state: String, number: String? = null) = broadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))

    /** An SMS deliver PDU from +31641600986 saying "How are you?". */
    private fun sms() = broadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp")
            .putExtra("pdus", arrayOf("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07"
                    .chunked(2).map { it.toInt(16).toByte() }.toByteArray())))

    /**
     * Endpoint 1 is left out. The second test shows that one frame arrives there even when nothing
     * is forwarded.
     */
    private fun frames(count: Int) = settle { pnd.received.filter { it.endpoint != 1 }.takeIf { it.size >= count } }

    /** The call receiver's flag is process-wide; each test starts the app anew. */
    @Before
    fun freshProcess() {
        PhoneCallNotificationsManager.listenEnabled = false
    }

    @Test
    fun job18_smsAndCallsReachTheDevice() {
        connect(mapOf("SMS" to true, "PHONE" to true), 20, 30, 40)
        sms()
        phone(TelephonyManager.EXTRA_STATE_RINGING, "+31205550101")
        phone(TelephonyManager.EXTRA_STATE_IDLE)
        broadcast(Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "+31205550202"))
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK)
        phone(TelephonyManager.EXTRA_STATE_IDLE)

        val frames = frames(5)
        // Trace: the SMS gives one frame on 20. Ringing then idle give an incoming call and then a
        // missed call, both on 30. The outgoing number, off-hook and idle give a call start and a
        // call end, both on 40.
        assertEquals(listOf(20, 30, 30, 40, 40), frames.map { it.endpoint })
        val incoming = P2PMessaging.SmsServerContainer.parseFrom(frames[0].body).incomingSms
        assertEquals("+31641600986", incoming.senderNumber)
        assertEquals("How are you?", incoming.messageContent)
        assertEquals("+31205550101", P2PMessaging.IncomingMissedCallServerContainer.parseFrom(frames[1].body).incomingCall.callerPhoneNumber)
        // The missed call repeats the ringing number, even though the idle broadcast that ends it
        // carried none.
        assertEquals("+31205550101", P2PMessaging.IncomingMissedCallServerContainer.parseFrom(frames[2].body).missedCall.callerPhoneNumber)
        val started = P2PMessaging.ActiveCallStateServerContainer.parseFrom(frames[3].body).callStarted
        assertEquals("+31205550202", started.callerPhoneNumber)
        // The start and the end of one call share a callId.
        assertEquals(started.callId, P2PMessaging.ActiveCallStateServerContainer.parseFrom(frames[4].body).callEnded.callId)
    }

    @Test
    fun disabledGroupsAndEndpointsTheDeviceDidNotAnnounceGetNothing() {
        // SMS is disabled. PHONE is enabled, but only 20 is announced, and the first test sent
        // call frames on 30 and 40.
        connect(mapOf("SMS" to false, "PHONE" to true), 20)
        sms()
        phone(TelephonyManager.EXTRA_STATE_RINGING, "+31205550101")
        phone(TelephonyManager.EXTRA_STATE_IDLE)

        Thread.sleep(500)
        // After the wait only the endpoint 1 frame has arrived, so neither the SMS nor the call
        // was sent.
        assertEquals(listOf(1), settle { pnd.received.map { it.endpoint }.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun stoppedForwardingNoLongerFollowsTheFilter() {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val forwarding = NotificationsManager(context, appStorage())
        forwarding.start(object : NotificationBluetoothServer.StateListener {
            override fun onConnected(address: String?) {}
            override fun onConnecting(address: String?) {}
            override fun onDisconnected(address: String?) {}
            override fun onError(errorData: Throwable?) {}
        })
        // Forwarding is stopped before any group is stored, so the inserts below come only after
        // it has ended.
        forwarding.stop()
        listOf("SMS", "PHONE").forEach { appStorage().insertNotification(NotificationGroup(it, it, true)).blockingAwait() }

        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first action of each filter is checked. No registered receiver may listen for
        // SMS or phone state.
        assertEquals(emptyList<String>(), shadowOf(context).registeredReceivers.map { it.intentFilter.getAction(0) }
                .filter { it == "android.provider.Telephony.SMS_RECEIVED" || it == TelephonyManager.ACTION_PHONE_STATE_CHANGED })
    }
}
