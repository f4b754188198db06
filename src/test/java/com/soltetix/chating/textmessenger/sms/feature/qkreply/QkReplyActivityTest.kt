/*
 * Runs the quick-reply popup end to end under Robolectric. The phone is installed and main
 * started, then QkReplyActivity opens on the stored thread for +15550002, which is passed as the
 * threadId extra. Typing a text and tapping send should give one SMS to the SmsManager shadow of
 * the default subscription and leave the popup finishing.
 */
package com.soltetix.chating.textmessenger.sms.feature.qkreply

import android.app.Application
import android.content.Intent
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.EditText
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QkReplyActivityTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun aQuickReplyIsSentToTheThreadAndClosesThePopup() {
        installPhoneWithCategories(context)
        startMain()
        val intent = Intent(context, QkReplyActivity::class.java).putExtra("threadId", stored("+15550002")!!.id)
        // setup() takes the popup through create, start and resume, so its views exist before any
        // text is typed.
        val popup = Robolectric.buildActivity(QkReplyActivity::class.java, intent).setup().get()
        Phone.settle()
        popup.findViewById<EditText>(R.id.message).setText("Thanks")
        Phone.settle()
        popup.findViewById<View>(R.id.send).performClick()
        // The shadow is looked up for the default SMS subscription because the assertions below
        // read the last sent text from that manager.
        val smsManager = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId()))
        Phone.settle { smsManager.lastSentTextMessageParams != null }

        val sent = smsManager.lastSentTextMessageParams
        assertEquals("+15550002", sent.destinationAddress)
        assertEquals("Thanks", sent.text)
        assertTrue(popup.isFinishing)
    }
}
