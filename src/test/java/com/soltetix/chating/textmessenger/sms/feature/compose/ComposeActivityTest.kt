/*
 * Robolectric tests cover the compose screen: listing a stored thread, enabling the send button,
 * sending SMS and picture MMS, starting a thread with a picked contact, starring, deleting and
 * scheduling. Each test seeds the phone and starts the main screen. Most then open a thread by
 * title through open, type with type and read the rows with bodies. Sent messages are read from
 * the shadow of the default subscription's SmsManager, and stored state from messageRepo, stored
 * and Realm. The file's holders function is also used by other test files.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.rx.ConversationViewHolder
import com.google.android.mms.pdu.PduParser
import com.google.android.mms.pdu.SendReq
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivity
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import com.soltetix.chating.textmessenger.sms.model.Contact
import com.soltetix.chating.textmessenger.sms.model.PhoneNumber
import com.soltetix.chating.textmessenger.sms.model.ScheduledMessage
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ComposeActivityTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        installPhoneWithCategories(context)
        startMain()
    }

    @Test
    fun openingAStoredThreadListsItsMessages() {
        val compose = open("+15550001")

        assertEquals(listOf("See you at noon", "On my way"), bodies(compose))
        // The activity title is the thread's address, since no contact name is stored for it.
        assertEquals("+15550001", compose.title.toString())
    }

    @Test
    fun theSendButtonStaysDisabledWithoutText() {
        val compose = open("+15550001")
        val send = compose.findViewById<View>(R.id.send)
        // Send is disabled for empty text, and also for text made only of spaces, as the last
        // check shows.
        assertFalse(send.isEnabled)

        type(compose, "Hi")
        assertTrue(send.isEnabled)

        type(compose, " ")
        assertFalse(send.isEnabled)
    }

    @Test
    fun aTypedMessageIsSentAndJoinsTheThread() {
        val compose = open("+15550001")
        type(compose, "Running late")
        compose.findViewById<View>(R.id.send).performClick()
        // The new row and the SmsManager record arrive separately, so the test waits for both.
        Phone.settle { bodies(compose).lastOrNull() == "Running late" && lastSent() != null }

        assertEquals("+15550001", lastSent()!!.destinationAddress)
        assertEquals("Running late", lastSent()!!.text)
        assertEquals("Running late", compose.messageRepo.getMessagesList(stored("+15550001")!!.id).last()!!.body)
        // The input field is emptied once the message goes out.
        assertEquals("", compose.findViewById<EditText>(R.id.message).text.toString())
    }

    @Test
    fun aPickedPictureGoesOutWithTheTextAsAnMms() {
        val compose = open("+15550001")
        // The file's bytes are compared later with the image part of the sent MMS.
        val picture = File(context.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())) }
        compose.findViewById<View>(R.id.gallery).performClick()
        // The gallery button starts a picker for a result, and the test answers it with the file's
        // URI as though a picture had been chosen.
        val picker = shadowOf(compose).nextStartedActivityForResult
        shadowOf(compose).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        type(compose, "Our view")
        compose.findViewById<View>(R.id.send).performClick()
        // Three rows means the two seeded messages plus the new MMS.
        Phone.settle { smsManager().lastSentMultimediaMessageParams != null && bodies(compose).size == 3 }

        // The PDU written for sending is read back from contentUri and parsed as a SendReq.
        val sent = PduParser(context.contentResolver.openInputStream(smsManager().lastSentMultimediaMessageParams.contentUri)!!.use { it.readBytes() }, true).parse() as SendReq
        assertEquals("+15550001", sent.to.single().string)
        // The text part comes first and then the picture, which goes out labelled image/jpeg.
        assertEquals(listOf("text/plain", "image/jpeg"), (0 until sent.body.partsNum).map { String(sent.body.getPart(it).contentType) })
        // The picture's bytes must reach the PDU unchanged.
        assertTrue(picture.readBytes().contentEquals(sent.body.getPart(1).data))
        val message = compose.messageRepo.getMessagesList(stored("+15550001")!!.id).last()!!
        assertEquals(listOf("text/plain", "image/jpeg"), message.parts.map { it.type })
        assertEquals("Our view", bodies(compose).last())
    }

    @Test
    fun aNewMessageToAPickedContactMakesItsThread() {
        // The contact is written straight into Realm so that the picker's search finds it.
        // copyToRealmOrUpdate replaces any existing contact with the same key.
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.copyToRealmOrUpdate(Contact().apply {
                lookupKey = "bob"
                name = "Bob Stone"
                numbers.add(PhoneNumber().apply { id = 1; address = "+15550009"; type = "Mobile" })
            })
        }
        // With no threadId extra, the compose screen starts a new message and launches the contact
        // picker for a result.
        val compose = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        Phone.settle()
        val picker = shadowOf(compose).nextStartedActivityForResult
        assertEquals(ContactsActivity::class.java.name, picker.intent.component!!.className)

        val contacts = Robolectric.buildActivity(ContactsActivity::class.java, picker.intent).setup().get()
        // Searching for "bob" narrows the list to the one stored contact, which single() then
        // requires.
        contacts.findViewById<EditText>(R.id.search).setText("bob")
        Phone.settle()
        holders(contacts.findViewById(R.id.contacts)).single().itemView.performClick()
        // The picker's result intent is handed back to the compose screen as the platform would
        // deliver it.
        shadowOf(compose).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(contacts).resultIntent)
        type(compose, "Hello Bob")
        // Send is enabled only once both the recipient and the text are in place.
        Phone.settle { compose.findViewById<View>(R.id.send).isEnabled }
        compose.findViewById<View>(R.id.send).performClick()
        // The new thread is found by its title, which is the contact's name rather than the
        // number.
        Phone.settle { stored("Bob Stone")?.lastMessage?.body == "Hello Bob" }

        assertEquals(listOf("+15550009"), stored("Bob Stone")!!.recipients.map { it.address })
        assertEquals("Hello Bob", lastSent()!!.text)
    }

    @Test
    fun starPutsTheSelectedMessageInTheBookmarks() {
        val compose = open("+15550001")
        // Row 1 is "On my way", the second message in the thread's listed order.
        holders(compose.findViewById(R.id.messageList))[1].itemView.performLongClick()
        Phone.settle()
        shadowOf(compose).clickMenuItem(R.id.star)
        val threadId = stored("+15550001")!!.id
        Phone.settle { compose.messageRepo.getMessagesBookmark(threadId).isNotEmpty() }

        assertEquals(listOf("On my way"), compose.messageRepo.getMessagesBookmark(threadId).map { it.body })
    }

    @Test
    fun deleteRemovesTheSelectedMessage() {
        val compose = open("+15550001")
        // Row 0 is "See you at noon", so only "On my way" should remain.
        holders(compose.findViewById(R.id.messageList))[0].itemView.performLongClick()
        Phone.settle()
        shadowOf(compose).clickMenuItem(R.id.delete)
        Phone.settle { bodies(compose) == listOf("On my way") }

        assertEquals(listOf("On my way"), compose.messageRepo.getMessagesList(stored("+15550001")!!.id).map { it.body })
    }

    @Test
    fun aScheduledMessageIsStoredWithItsTime() {
        val compose = open("+15550001")
        // The scheduled time is one hour from now.
        val time = System.currentTimeMillis() + 3_600_000
        // The time is pushed into the subject the schedule picker feeds, so no picker dialog is
        // needed.
        compose.scheduleSelectedIntent.onNext(time)
        type(compose, "Call me")
        compose.findViewById<View>(R.id.send).performClick()
        Phone.settle { Realm.getDefaultInstance().where(ScheduledMessage::class.java).count() > 0 }

        val scheduled = Realm.getDefaultInstance().where(ScheduledMessage::class.java).findFirst()!!
        assertEquals(time, scheduled.date)
        assertEquals("Call me", scheduled.body)
        assertEquals(listOf("+15550001"), scheduled.recipients.toList())
        // A scheduled message is only stored, so nothing reaches the SmsManager yet.
        assertEquals(null, lastSent())
    }

    private fun open(title: String): ComposeActivity {
        val intent = Intent(context, ComposeActivity::class.java).putExtra("threadId", stored(title)!!.id)
        val compose = Robolectric.buildActivity(ComposeActivity::class.java, intent).setup().get()
        Phone.settle()
        return compose
    }

    private fun type(compose: ComposeActivity, text: String) {
        compose.findViewById<EditText>(R.id.message).setText(text)
        Phone.settle()
    }

    private fun bodies(compose: ComposeActivity): List<String> =
            holders(compose.findViewById(R.id.messageList)).map { it.body.text.toString() }

    /**
     * The shadow of the manager for the default SMS subscription records the last text and MMS
     * sent.
     */
    private fun smsManager() = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId()))

    private fun lastSent() = smsManager().lastSentTextMessageParams
}

/** The rows of a list, laid out tall enough to hold them all. */
internal fun holders(list: RecyclerView): List<ConversationViewHolder> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 8000)
    // Unlike the activity version in the bookmark tests, this uses a non-null cast, so it throws
    // if any row lacks a laid-out holder.
    return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as ConversationViewHolder }
}
