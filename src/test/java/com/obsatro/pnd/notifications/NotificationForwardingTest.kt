package com.obsatro.pnd.notifications

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.telephony.TelephonyManager
import com.obsatro.mydrive.notifications.NotificationsManager
import com.obsatro.mydrive.notifications.callnotifications.PhoneCallNotificationsManager
import com.obsatro.mydrive.notifications.model.NotificationGroup
import com.obsatro.pnd.awaitValue
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.p2pmessaging.P2PMessaging
import com.obsatro.pnd.testStorage
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationForwardingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val storage = testStorage(context)
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", false, true, false)
    private val notificationsManager = NotificationsManager(context, storage)

    /** A paired device that supports notifications connects with the endpoints it announces. */
    private fun connect(groups: Map<String, Boolean>, vararg endpoints: Int) {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        groups.forEach { (id, enabled) -> storage.insertNotification(NotificationGroup(id, id, enabled)).blockingAwait() }
        storage.setSelectedDevice(NavigationDevice(pnd.macAddress, pnd.muid, pnd.name, NavigationDevice.Type.NORMAL, true)).blockingAwait()
        storage.insertFeature(pnd.macAddress, PndFeatureType.NOTIFICATIONS).blockingAwait()
        NotificationServerManager(context, storage, notificationsManager)
        pnd.connectNotifications(*endpoints)
        awaitValue({ storage.getCompleteDevice().blockingFirst() }, { it.isConnected(PndFeatureType.NOTIFICATIONS) })
        // The announced endpoints are taken in right after the message header that connects.
        Thread.sleep(200)
    }

    private fun broadcast(intent: Intent) {
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun phone(state: String, number: String? = null) = broadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))

    /** An SMS deliver PDU from +31641600986 saying "How are you?". */
    private fun sms() = broadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp")
            .putExtra("pdus", arrayOf("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07"
                    .chunked(2).map { it.toInt(16).toByte() }.toByteArray())))

    private fun frames(count: Int) = awaitValue({ pnd.received.filter { it.endpoint != 1 } }, { it.size >= count })

    /** The call receiver's flag is process-wide; each test starts the app anew. */
    @Before
    fun freshProcess() {
        PhoneCallNotificationsManager.listenEnabled = false
    }

    @Test
    fun incomingSmsReachesTheDevice() {
        connect(mapOf("SMS" to true), 20, 30, 40)
        sms()

        val frame = frames(1).single()
        assertEquals(20, frame.endpoint)
        val incoming = P2PMessaging.SmsServerContainer.parseFrom(frame.body).incomingSms
        assertEquals("+31641600986", incoming.senderNumber)
        assertEquals("How are you?", incoming.messageContent)
    }

    @Test
    fun callsReachTheDevice() {
        connect(mapOf("PHONE" to true), 20, 30, 40)
        phone(TelephonyManager.EXTRA_STATE_RINGING, "+31205550101")
        phone(TelephonyManager.EXTRA_STATE_IDLE)
        broadcast(Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "+31205550202"))
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK)
        phone(TelephonyManager.EXTRA_STATE_IDLE)

        val frames = frames(4)
        assertEquals(listOf(30, 30, 40, 40), frames.map { it.endpoint })
        assertEquals("+31205550101", P2PMessaging.IncomingMissedCallServerContainer.parseFrom(frames[0].body).incomingCall.callerPhoneNumber)
        assertEquals("+31205550101", P2PMessaging.IncomingMissedCallServerContainer.parseFrom(frames[1].body).missedCall.callerPhoneNumber)
        val started = P2PMessaging.ActiveCallStateServerContainer.parseFrom(frames[2].body).callStarted
        assertEquals("+31205550202", started.callerPhoneNumber)
        assertEquals(started.callId, P2PMessaging.ActiveCallStateServerContainer.parseFrom(frames[3].body).callEnded.callId)
    }

    @Test
    fun disabledGroupsAndEndpointsTheDeviceDidNotAnnounceGetNothing() {
        connect(mapOf("SMS" to false, "PHONE" to true), 20)
        sms()
        phone(TelephonyManager.EXTRA_STATE_RINGING, "+31205550101")
        phone(TelephonyManager.EXTRA_STATE_IDLE)

        Thread.sleep(500)
        assertEquals(listOf(1), awaitValue({ pnd.received.map { it.endpoint } }, { it.isNotEmpty() }))
    }
}
