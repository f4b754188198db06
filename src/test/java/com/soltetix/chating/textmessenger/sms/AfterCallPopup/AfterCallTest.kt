/*
 * Robolectric tests of the after-call feature: turning it on in its settings screen, the overlay
 * popup that a phone-state broadcast brings up, the caller-info screen that a finished call opens,
 * and that screen's reminders and templates tabs. Each test starts from Phone.install, then drives
 * the app through clicks, broadcasts and main-looper idling. It checks started intents, the
 * "AFTERCALLSTATUS" flag in the "Message_APP" preferences, and system services through Robolectric
 * shadows.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import org.robolectric.shadow.api.Shadow
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import app.fragments.MessageTemplateFragment
import app.fragments.ReminderListFragment
import app.reminder.dialog.ReminderDialog
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.CallerInfoActivity
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.work_scheduler.PhoneStateReceiver
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AfterCallTest {
    /**
     * A getter, so each use gets the Application of the test now running rather than one captured
     * earlier.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Read fresh on every access, so an assertion sees what the screen has just stored; false
     * while the key was never written.
     */
    private val afterCallStatus get() = context.getSharedPreferences("Message_APP", 0).getBoolean("AFTERCALLSTATUS", false)

    /**
     * Runs before each test: Robolectric gives each test a new application, so the SMS provider
     * and network from Phone.install must be set up again.
     */
    @Before
    fun phone() {
        Phone.install(context)
    }

    /**
     * Both clicks hit the same toggle and only the overlay permission differs. Without it the
     * screen opens the system permission page and stores nothing. With it the switch turns on and
     * the flag is stored true.
     */
    @Test
    fun theSwitchAsksForTheOverlayPermissionThenStoresTheFeatureOn() {
        val screen = Robolectric.buildActivity(AfterCallFeatureActivity::class.java).setup().get()
        val toggle = screen.findViewById<View>(R.id.toggleImage)

        ShadowSettings.setCanDrawOverlays(false)
        toggle.performClick()
        // nextStartedActivity takes the intent off the queue, so a later call would not see it
        // again.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivity.action)
        assertTrue(!afterCallStatus)

        ShadowSettings.setCanDrawOverlays(true)
        toggle.performClick()
        assertTrue(screen.findViewById<Switch>(R.id.afterCallSwitch).isChecked)
        assertTrue(afterCallStatus)
    }

    @Test
    fun aRingingCallShowsThePopupAndWhenMissedOpensTheCallerInfo() {
        // The popup is an overlay window, so the permission and the stored flag must both be in
        // place before the broadcast; commit writes synchronously, so the value is there when the
        // receiver reads it.
        ShadowSettings.setCanDrawOverlays(true)
        context.getSharedPreferences("Message_APP", 0).edit().putBoolean("AFTERCALLSTATUS", true).commit()

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+15550123")
        // infoLayout and windowManager are static fields of PhoneStateReceiver; the !! fails the
        // test if ringing made no popup.
        val popup = PhoneStateReceiver.infoLayout!!
        // Checks that the popup was actually added to the window manager, not only inflated.
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(PhoneStateReceiver.windowManager).views.contains(popup))
        assertEquals("+15550123", popup.findViewById<TextView>(R.id.tv_contactName).text.toString())

        // Going from ringing straight to idle must open CallerInfoActivity with the number and
        // "Missed Call", and must remove the popup, leaving infoLayout null.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "+15550123")
        // The receiver starts the screen from the application context, so the intent is read from
        // the application's shadow and not from an activity's.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(CallerInfoActivity::class.java.name, started.component!!.className)
        assertEquals("+15550123", started.getStringExtra("mobile_number"))
        assertEquals("Missed Call", started.getStringExtra("CallType"))
        assertNull(PhoneStateReceiver.infoLayout)

        // The started intent is replayed into a real activity to check that the call type reaches
        // the status label as the localized missed-call text.
        val callerInfo = Robolectric.buildActivity(CallerInfoActivity::class.java, started).setup().get()
        assertEquals(context.getString(R.string.missed_call), callerInfo.findViewById<TextView>(R.id.contact_call_status).text.toString())
    }

    @Test
    fun aReminderAddedInTheRemindersTabIsListedAndItsAlarmNotifies() {
        // Exact alarms are allowed first, so that the reminder can be scheduled; page 2 opens the
        // screen on the reminders tab.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val screen = callerInfo(page = 2)
        // single() fails the test unless the pager created exactly one reminders fragment.
        val reminders = screen.supportFragmentManager.fragments.filterIsInstance<ReminderListFragment>().single()

        reminders.requireView().findViewById<View>(R.id.main_AddReminderButton).performClick()
        // getLatestDialog returns the last dialog shown, which the add button must have opened as
        // a ReminderDialog.
        val dialog = ShadowDialog.getLatestDialog() as ReminderDialog
        dialog.findViewById<EditText>(R.id.title_input).setText("Call Ann back")
        dialog.findViewById<View>(R.id.save_button).performClick()
        // Saving hands work to other threads; settle runs the main looper until their results are
        // back and the adapter is filled.
        Phone.settle()

        assertEquals(listOf("Call Ann back"), reminders.reminderAdapter.items.map { it.title })
        val alarms = shadowOf(screen.getSystemService(AlarmManager::class.java))
        // Firing the next scheduled alarm brings the reminder time about without waiting on the
        // clock; the notification it posts must carry the reminder title.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        Phone.settle()
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Call Ann back", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun aTemplateSentFromTheTemplatesTabOpensComposeToTheCaller() {
        // Page 1 is the templates tab: picking the chat template and tapping send must start
        // ComposeActivity addressed to the caller, with the template text as the body.
        val screen = callerInfo(page = 1)
        val templates = screen.supportFragmentManager.fragments.filterIsInstance<MessageTemplateFragment>().single()

        templates.requireView().findViewById<RadioButton>(R.id.message_template_radioButton_chat).performClick()
        templates.requireView().findViewById<View>(R.id.main_sendRow).performClick()

        val compose = shadowOf(screen).nextStartedActivity
        assertEquals(ComposeActivity::class.java.name, compose.component!!.className)
        assertEquals("+15550123", compose.getStringExtra("address"))
        assertEquals(context.getString(R.string.messagetemplate_Chat), compose.getStringExtra("sms_body"))
    }

    /** A PHONE_STATE broadcast as Android sends it to the app. */
    private fun phoneState(state: String, number: String) {
        // The extras are the state and incoming number that the receiver reads from a phone-state
        // broadcast.
        context.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, state)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        // idleFor moves the fake clock forward, so tasks the receiver posts with delays of up to
        // 100 ms run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The caller-info screen after a call from +15550123, on the given tab. */
    private fun callerInfo(page: Int): CallerInfoActivity {
        // The intent carries the extras a finished call supplies: the number, the call type and
        // "pos", the tab to open.
        val intent = Intent(context, CallerInfoActivity::class.java)
            .putExtra("mobile_number", "+15550123")
            .putExtra("CallType", "Incoming")
            .putExtra("pos", page)
        val screen = Robolectric.buildActivity(CallerInfoActivity::class.java, intent).setup().get()
        // Two seconds of looper time let delayed work from the screen's start run before the test
        // looks up its fragments.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return screen
    }
}
