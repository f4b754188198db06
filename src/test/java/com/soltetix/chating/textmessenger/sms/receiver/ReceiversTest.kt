/*
 * Drives the app's receivers, notification actions, boot handling, auto-delete service and widget
 * the way Android would, then checks Realm, the shadowed system services and the SMS provider.
 * Each test starts from an empty Realm and an installed Phone, with the SMS broadcast, read and
 * send permissions granted. An incoming SMS is built as a raw GSM PDU by deliverPdu and broadcast
 * as SMS_DELIVER. An incoming MMS goes through a WAP push built by notificationInd, a shadowed
 * download, and a retrieve-conf from retrieveConf written into the content URI the app asked for.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SmsMessage
import android.telephony.SubscriptionManager
import android.view.ViewGroup
import android.widget.TextView
import app.injection.AppComponent
import app.util3.AppUtils
import com.android.internal.telephony.GsmAlphabet
import com.google.android.mms.pdu.CharacterSets
import com.google.android.mms.pdu.EncodedStringValue
import com.google.android.mms.pdu.PduBody
import com.google.android.mms.pdu.PduComposer
import com.google.android.mms.pdu.PduHeaders
import com.google.android.mms.pdu.PduPart
import com.google.android.mms.pdu.SendReq
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.widget.WidgetProvider
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepositoryImpl
import com.soltetix.chating.textmessenger.sms.service.AutoDeleteService
import common.NotificationManager2
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import util.Preferences

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()
    /**
     * These are getters, so each access reads the component, preferences, notifications and SMS
     * manager afresh for the current test.
     */
    private val component get() = AppUtils.appComponent as AppComponent
    private val prefs get() = component.preferencesProvider.get() as Preferences
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    private val smsManager get() = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId()))

    @Before
    fun phone() {
        // Realm is emptied before Phone.install so that data left by an earlier test in the reused
        // sandbox cannot leak into counts or single() calls.
        Realm.getDefaultInstance().executeTransaction { realm -> realm.deleteAll() }
        Phone.install(context)
        shadowOf(context).grantPermissions(Manifest.permission.BROADCAST_SMS, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS)
    }

    @Test
    fun anArrivingSmsJoinsItsThreadAndIsNotified() {
        // wake is set before delivery so that the wake-lock check at the end has something to
        // observe.
        prefs.wake().set(true)
        val message = deliver("+15550009", "Are you coming?")

        val conversation = Realm.getDefaultInstance().where(Conversation::class.java).equalTo("id", message.threadId).findFirst()!!
        assertEquals("+15550009", conversation.recipients.single()!!.address)
        assertEquals("Are you coming?", conversation.snippet)
        // single() requires exactly one notification, so a duplicate for the same SMS fails the
        // test.
        val notification = notifications.single()
        assertEquals("+15550009", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Are you coming?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The wake screen setting turns the screen on
        Phone.settle { ShadowPowerManager.getLatestWakeLock() != null }
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun anArrivingMmsIsDownloadedStoredAndNotified() {
        shadowOf(context).grantPermissions(Manifest.permission.BROADCAST_WAP_PUSH)
        // These bytes are compared one for one after the round trip, so they only have to come
        // back unchanged.
        val picture = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        // Android hands the push to the default SMS app's receiver by name
        context.sendBroadcast(Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION).setType("application/vnd.wap.mms-message")
            .setClass(context, MmsReceiver::class.java).putExtra("data", notificationInd("http://mmsc.test/1")))
        // The download request is read from the default SmsManager's shadow, not from the
        // subscription manager used for sending.
        val download = shadowOf(SmsManager.getDefault())
        Phone.settle { download.lastDownloadedMultimediaMessageParams != null }
        val params = download.lastDownloadedMultimediaMessageParams
        assertEquals("http://mmsc.test/1", params.locationUrl)

        // The carrier's message is written where the app asked for it, then the app is told
        context.contentResolver.openOutputStream(params.contentUri)!!.use { it.write(retrieveConf("+15550008", "Look at this", picture)) }
        params.downloadedIntent!!.send(context, Activity.RESULT_OK, null)
        Phone.settle { notifications.isNotEmpty() }

        // Exactly one row in the provider's MMS inbox shows that the message was written there
        // once.
        val inbox = context.contentResolver.query(Telephony.Mms.Inbox.CONTENT_URI, null, null, null, null)!!.use { it.count }
        assertEquals(1, inbox)
        val message = Realm.getDefaultInstance().where(Message::class.java).equalTo("address", "+15550008").findFirst()!!
        // The parts are expected in the order retrieveConf added them: the text first, then the
        // PNG at index 1.
        assertEquals(listOf("text/plain", "image/png"), message.parts.map { it.type })
        assertTrue(picture.contentEquals(context.contentResolver.openInputStream(message.parts[1]!!.getUri())!!.use { it.readBytes() }))
        val conversation = Realm.getDefaultInstance().where(Conversation::class.java).equalTo("id", message.threadId).findFirst()!!
        assertEquals("+15550008", conversation.recipients.single()!!.address)
        assertEquals("+15550008", notifications.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Look at this", notifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun theReadActionMarksTheThreadReadAndTakesTheNotificationDown() {
        deliver("+15550009", "Are you coming?")

        action(context.getString(R.string.notification_action_read)).actionIntent.send()
        Phone.settle { notifications.isEmpty() }

        // Here stored is the local helper, which looks a message up by its body.
        assertTrue(stored("Are you coming?")!!.read)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun theArchiveActionMovesTheThreadToTheArchiveAndTakesTheNotificationDown() {
        val message = deliver("+15550009", "Are you coming?")

        action(context.getString(R.string.notification_action_archive)).actionIntent.send()
        Phone.settle { notifications.isEmpty() }

        val repo = component.conversationRepository
        // The thread must be the only one returned for true and must be absent from the list
        // returned for false.
        assertEquals(listOf(message.threadId), repo.getConversations(true).map { it.id })
        assertFalse(repo.getConversations(false).any { it.id == message.threadId })
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun theInlineReplyIsSentAsAnSms() {
        deliver("+15550009", "Are you coming?")

        val reply = action(context.getString(R.string.notification_action_reply))
        val input = Intent()
        // The reply text is attached under NotificationManager2.KEY_REPLY through RemoteInput, and
        // the resulting intent is passed as the fill-in when the action fires.
        RemoteInput.addResultsToIntent(reply.remoteInputs, input, Bundle().apply { putCharSequence(NotificationManager2.KEY_REPLY, "On my way") })
        reply.actionIntent.send(context, 0, input)
        Phone.settle { smsManager.lastSentTextMessageParams != null }

        assertEquals("+15550009", smsManager.lastSentTextMessageParams.destinationAddress)
        assertEquals("On my way", smsManager.lastSentTextMessageParams.text)
    }

    @Test
    fun sentAndDeliveredReportsUpdateTheMessage() {
        prefs.delivery.set(true)
        // Delivery reports are switched on just above, and the test then reads both a sent intent
        // and a delivery intent from the recorded parameters.
        component.messageRepository.sendMessage(-1, 0, listOf("+15550007"), "Parcel is here", emptyList())
        val sent = smsManager.lastSentTextMessageParams

        // The reports are sent in order, and each wait confirms its effect before the next: first
        // boxId becomes MESSAGE_TYPE_SENT, then deliveryStatus becomes STATUS_COMPLETE.
        sent.sentIntent.send(context, Activity.RESULT_OK, null)
        Phone.settle { stored("Parcel is here")!!.boxId == Telephony.Sms.MESSAGE_TYPE_SENT }
        sent.deliveryIntent.send(context, Activity.RESULT_OK, null)
        Phone.settle { stored("Parcel is here")!!.deliveryStatus == Telephony.Sms.STATUS_COMPLETE }

        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, stored("Parcel is here")!!.boxId)
        assertEquals(Telephony.Sms.STATUS_COMPLETE, stored("Parcel is here")!!.deliveryStatus)
    }

    @Test
    fun afterABootEachScheduledMessageHasItsAlarmAgainOrIsSentWhenDue() {
        val later = System.currentTimeMillis() + 3_600_000
        ScheduledMessageRepositoryImpl().saveScheduledMessage(later, -1, listOf("+15550003"), true, "Later", emptyList())
        // The second message was due two hours before the first, that is an hour ago: later minus
        // 7,200,000 ms equals now minus 3,600,000 ms.
        ScheduledMessageRepositoryImpl().saveScheduledMessage(later - 7_200_000, -1, listOf("+15550004"), true, "Missed while off", emptyList())
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        Phone.settle { alarms.scheduledAlarms.isNotEmpty() && smsManager.lastSentTextMessageParams != null }

        // A message whose time passed while the phone was off is sent at once, with no alarm to send it again
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == SendScheduledMessageReceiver::class.java.name }
        // triggerAtTime must equal the saved time exactly, not a time recomputed at boot.
        assertEquals(later, alarm.triggerAtTime)
        assertEquals("Missed while off", smsManager.lastSentTextMessageParams.text)
    }

    @Test
    fun autoDeleteRemovesTheMessagesOlderThanTheSettingOnly() {
        val day = 86_400_000L
        // With autoDelete set to 30, the 60-day-old SMS is expected to go and the one-day-old one
        // to stay.
        providerSms("+15550005", "Old news", System.currentTimeMillis() - 60 * day)
        providerSms("+15550005", "Fresh news", System.currentTimeMillis() - day)
        component.syncRepository.syncMessages()
        prefs.autoDelete.set(30)

        Robolectric.buildService(AutoDeleteService::class.java).create().get().onStartJob(null)
        Phone.settle { stored("Old news")!!.mdeleted }

        assertTrue(stored("Old news")!!.mdeleted)
        assertFalse(stored("Fresh news")!!.mdeleted)
    }

    @Test
    fun theWidgetListsTheNewestConversationFirst() {
        // The widget reads whatever conversations this sync copies from the provider after
        // Phone.install.
        component.syncRepository.syncMessages()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))

        // createWidget creates an instance of the provider with the widget layout, and getViewFor
        // returns the view it rendered.
        val view = widgets.getViewFor(widgets.createWidget(WidgetProvider::class.java, R.layout.widget))

        // Child 0 of widget_conversations is expected to be the newest thread.
        val first = view.findViewById<ViewGroup>(R.id.widget_conversations).getChildAt(0)
        assertEquals("+15550001", first.findViewById<TextView>(R.id.widget_row_title).text.toString())
        assertEquals("On my way", first.findViewById<TextView>(R.id.widget_row_snippet).text.toString())
    }

    /** Android hands an arriving SMS to the default SMS app as SMS_DELIVER with its PDUs. */
    private fun deliver(address: String, body: String): Message {
        // The PDU is wrapped in an Object array under pdus, with the 3GPP format extra alongside
        // it.
        val intent = Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
            .putExtra("pdus", arrayOf<Any>(deliverPdu(address, body)))
            .putExtra("format", SmsMessage.FORMAT_3GPP)
        context.sendBroadcast(intent)
        // Waiting for both the stored message and a notification lets callers use single() on
        // notifications straight away.
        Phone.settle { stored(body) != null && notifications.isNotEmpty() }
        return stored(body)!!
    }

    private fun action(title: String): Notification.Action = notifications.single().actions.first { it.title == title }

    private fun stored(body: String): Message? = Realm.getDefaultInstance().where(Message::class.java).equalTo("body", body).findFirst()

    private fun providerSms(address: String, body: String, date: Long) {
        context.contentResolver.insert(Uri.parse("content://sms/inbox"), ContentValues().apply {
            put("address", address)
            put("body", body)
            put("date", date)
            put("read", 1)
        })
    }
}

/** A GSM SMS-DELIVER PDU (no SMSC, 7-bit text), as the radio gives one to Android. */
internal fun deliverPdu(address: String, body: String): ByteArray {
    val digits = address.removePrefix("+")
    // Address digits are packed two per byte with each pair's nibbles swapped, and an odd count is
    // padded with F. For +15550009 the pairs 15, 55, 00 and 09 become 0x51, 0x55, 0x00 and 0x90.
    val semiOctets = (if (digits.length % 2 == 0) digits else digits + "F").chunked(2)
        .map { pair -> (pair[1].digitToInt(16) shl 4) or pair[0].digitToInt() }
    // The address length is the digit count, not the byte count, and the type byte depends on
    // whether the address starts with +.
    val header = listOf(0x00, 0x04, digits.length, if (address.startsWith("+")) 0x91 else 0x81) + semiOctets +
        listOf(0x00, 0x00, 0x42, 0x10, 0x11, 0x21, 0x43, 0x65, 0x00)
    // The fixed header bytes come first, and the body is appended as GSM 7-bit packed septets from
    // GsmAlphabet.
    return header.map { it.toByte() }.toByteArray() + GsmAlphabet.stringToGsm7BitPacked(body)
}

/** An m-notification-ind (OMA MMS encapsulation): the carrier's WAP push telling that an MMS waits at [location]. */
internal fun notificationInd(location: String): ByteArray {
    // Encodes the string as UTF-8 bytes and adds a terminating zero byte.
    fun text(value: String) = value.toByteArray().toList().map { it.toInt() } + 0
    // The location comes last, after the fixed header values, as a terminated string.
    val headers = listOf(0x8C, 0x82) + listOf(0x98) + text("T1") + listOf(0x8D, 0x92) + listOf(0x8A, 0x80) +
        listOf(0x8E, 0x01, 0x64) + listOf(0x88, 0x03, 0x81, 0x01, 0x64) + listOf(0x83) + text(location)
    return headers.map { it.toByte() }.toByteArray()
}

/** The m-retrieve-conf the carrier answers with: a send-req's encoding from [from], its type octet turned to retrieve-conf. */
internal fun retrieveConf(from: String, text: String, png: ByteArray): ByteArray {
    val request = SendReq().apply {
        this.from = EncodedStringValue(from)
        date = System.currentTimeMillis() / 1000
        body = PduBody().apply {
            // Only the text part is given a charset, and each part has a content location naming
            // it.
            addPart(PduPart().apply { contentType = "text/plain".toByteArray(); charset = CharacterSets.UTF_8; contentLocation = "text.txt".toByteArray(); data = text.toByteArray() })
            addPart(PduPart().apply { contentType = "image/png".toByteArray(); contentLocation = "image.png".toByteArray(); data = png })
        }
    }
    // make() composes the send-req bytes, and also overwrites index 1 of that array in place
    // before returning it.
    return PduComposer(RuntimeEnvironment.getApplication(), request).make().also { it[1] = PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF.toByte() }
}
