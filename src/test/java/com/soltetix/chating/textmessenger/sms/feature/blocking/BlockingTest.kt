/*
 * Robolectric tests cover number blocking. The first test adds numbers through the blocking
 * screen's add dialog. It then broadcasts an incoming SMS from a blocked number and expects a
 * stored thread marked blocked with no notification. The second test blocks and unblocks a stored
 * thread through the main screen's blockingDialog and checks the inbox list each time. The add,
 * confirm and editText helpers drive whichever AlertDialog opened last, and setUp seeds the phone
 * before each test.
 */
package com.soltetix.chating.textmessenger.sms.feature.blocking

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.provider.Telephony
import android.telephony.SmsMessage
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.holders
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.receiver.deliverPdu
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BlockingTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        installPhoneWithCategories(context)
    }

    @Test
    fun aNumberAddedOnTheBlockingScreenIsListedAndABlankOneIsRefused() {
        startMain()
        val blocking = Robolectric.buildActivity(BlockingActivity::class.java).setup().get()
        Phone.settle()
        // The blocked numbers list only appears after this entry is opened, so the recyclerView is
        // looked up afterwards.
        blocking.findViewById<View>(R.id.blockedNumbers).performClick()
        Phone.settle()
        val list = blocking.findViewById<RecyclerView>(R.id.recyclerView)

        // Input made only of spaces must add no entry.
        add(blocking, "  ")
        assertEquals(0, list.adapter!!.itemCount)

        add(blocking, "5550009")
        // Only digits are compared, so any spacing or punctuation the title adds to the number
        // does not matter.
        assertEquals(listOf("5550009"), holders(list).map { it.title.text.filter(Char::isDigit).toString() })

        // The app's own context sends the deliver broadcast, so this permission is granted to it
        // first.
        shadowOf(context).grantPermissions(Manifest.permission.BROADCAST_SMS)
        // The broadcast carries a pdus array with one PDU built by deliverPdu, together with the
        // 3GPP format, the extras an SMS deliver intent holds.
        context.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
            .putExtra("pdus", arrayOf<Any>(deliverPdu("5550009", "Win a prize")))
            .putExtra("format", SmsMessage.FORMAT_3GPP))
        // This is a lambda, so each call runs a fresh Realm query for the thread whose recipients
        // include the blocked address.
        val thread = { Realm.getDefaultInstance().where(Conversation::class.java).findAll().firstOrNull { it.recipients.any { r -> r.address == "5550009" } } }
        Phone.settle { thread() != null }
        assertTrue(thread()!!.blocked)
        // A message from a blocked number must leave no notification behind.
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun blockedThreadLeavesTheInboxAndUnblockingBringsItBack() {
        val main = startMain()
        val threadId = stored("+15550002")!!.id

        // The third argument picks the direction: true blocks and false unblocks, as in the call
        // further down. Neither change happens until the dialog is confirmed.
        main.blockingDialog.show(main, listOf(threadId), true)
        confirm()
        Phone.settle { stored("+15550002")!!.blocked }
        // The inbox from getConversations must leave out the blocked thread, matched by title.
        assertFalse("+15550002" in main.conversationRepo.getConversations().map { it.title })

        main.blockingDialog.show(main, listOf(threadId), false)
        confirm()
        Phone.settle { !stored("+15550002")!!.blocked }
        assertTrue("+15550002" in main.conversationRepo.getConversations().map { it.title })
    }

    private fun add(blocking: BlockingActivity, number: String) {
        blocking.findViewById<View>(R.id.add).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's input has no id the test uses, so its view tree is searched for the first
        // EditText.
        editText(dialog.window!!.decorView)!!.setText(number)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Phone.settle()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * The search is depth first and returns the first EditText met in child order. It returns null
     * when the tree holds none.
     */
    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }
}
