/*
 * Tests scheduled messages from compose through to sending. setUp schedules one text an hour
 * ahead: it pushes a time into compose's scheduleSelectedIntent before the send tap, then waits
 * for an AlarmManager alarm aimed at SendScheduledMessageReceiver. The tests then open
 * ScheduledActivity and either check the listed row and alarm, fire the alarm's PendingIntent so
 * the SMS is sent, or delete the message through the row's options dialog. Alarms are filtered by
 * receiver class, so other alarms the app sets do not change the counts.
 */
package com.soltetix.chating.textmessenger.sms.feature.scheduled

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.bookmark.holders
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import com.soltetix.chating.textmessenger.sms.model.ScheduledMessage
import com.soltetix.chating.textmessenger.sms.receiver.SendScheduledMessageReceiver
import common.DateFormatter
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScheduledTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this is fixed once per test at one hour
     * (3,600,000 ms) ahead, and the value scheduled in setUp is the one the assertions compare
     * against.
     */
    private val time = System.currentTimeMillis() + 3_600_000

    @Before
    fun setUp() {
        installPhoneWithCategories(context)
        startMain()
        scheduleInCompose("+15550001", "Call me")
    }

    @Test
    fun aScheduledMessageIsListedWithItsTimeAndHasItsAlarm() {
        val scheduled = Robolectric.buildActivity(ScheduledActivity::class.java).setup().get()
        Phone.settle { holders(scheduled, R.id.messages).isNotEmpty() }

        val row = holders(scheduled, R.id.messages).single()
        assertEquals("+15550001", row.title.text.toString())
        assertEquals("Call me", row.body.text.toString())
        // The expected date text comes from the app's own DateFormatter for the same time, so the
        // check does not hard-code a format.
        assertEquals(DateFormatter(context).getScheduledTimestamp(time), row.date.text.toString())
        assertEquals(listOf(time), alarms().map { it.triggerAtMs })
    }

    @Test
    fun firingTheAlarmSendsTheMessageAndTakesItOffTheList() {
        val scheduled = Robolectric.buildActivity(ScheduledActivity::class.java).setup().get()
        Phone.settle { holders(scheduled, R.id.messages).isNotEmpty() }

        // Sending the PendingIntent stands in for the alarm going off; operation!! requires the
        // alarm to carry one.
        alarms().single().operation!!.send()
        Phone.settle { scheduledMessages().isEmpty() && holders(scheduled, R.id.messages).isEmpty() }

        val sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId())).lastSentTextMessageParams
        assertEquals("+15550001", sent.destinationAddress)
        assertEquals("Call me", sent.text)
        assertEquals(0, holders(scheduled, R.id.messages).size)
    }

    @Test
    fun deleteRemovesTheMessageAndItsAlarm() {
        val scheduled = Robolectric.buildActivity(ScheduledActivity::class.java).setup().get()
        Phone.settle { holders(scheduled, R.id.messages).isNotEmpty() }
        holders(scheduled, R.id.messages).single().itemView.performClick()
        Phone.settle()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerViewColors)
        // Index 2 is the option this test taps to delete. rows lays the dialog's list out first so
        // that a holder exists at that position.
        rows(options)[2].itemView.performClick()
        Phone.settle { scheduledMessages().isEmpty() }

        assertEquals(0, scheduledMessages().size)
        assertEquals(0, alarms().size)
        assertEquals(0, holders(scheduled, R.id.messages).size)
    }

    /** Schedules a message the way the compose screen does: a picked time, a text, send. */
    private fun scheduleInCompose(title: String, body: String) {
        val intent = Intent(context, ComposeActivity::class.java).putExtra("threadId", stored(title)!!.id)
        val compose = Robolectric.buildActivity(ComposeActivity::class.java, intent).setup().get()
        Phone.settle()
        // Pushing the time straight onto scheduleSelectedIntent stands in for picking it in the
        // UI, and it comes before the send tap.
        compose.scheduleSelectedIntent.onNext(time)
        compose.findViewById<EditText>(R.id.message).setText(body)
        Phone.settle()
        compose.findViewById<View>(R.id.send).performClick()
        Phone.settle { alarms().isNotEmpty() }
    }

    private fun scheduledMessages(): List<ScheduledMessage> = Realm.getDefaultInstance().where(ScheduledMessage::class.java).findAll().toList()

    /** The alarms that send a scheduled message. */
    private fun alarms() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { alarm -> shadowOf(alarm.operation).savedIntent.component?.className == SendScheduledMessageReceiver::class.java.name }

    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        // The list is measured and laid out at a fixed 1080 by 8000 px so that each adapter
        // position has a bound holder. A position without one makes
        // findViewHolderForAdapterPosition return null, and then the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.adapter!!.itemCount).map { position -> list.findViewHolderForAdapterPosition(position)!! }
    }
}
