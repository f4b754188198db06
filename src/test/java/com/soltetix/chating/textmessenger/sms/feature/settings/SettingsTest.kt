/*
 * Tests that settings choices are stored in Preferences and change what the app does: a signature
 * appended to a sent SMS, a left swipe that marks a thread read, and night mode changing
 * AppCompat's default mode. setUp and tearDown both empty AppCompat's private static
 * sActivityDelegates collection through reflection. tearDown also puts the default night mode back
 * to follow-system, so later tests in the same sandbox start from it.
 */
package com.soltetix.chating.textmessenger.sms.feature.settings

import android.app.Application
import android.content.Intent
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.ItemTouchHelper
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.rows
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import util.Preferences

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        forgetActivities()
        installPhoneWithCategories(context)
    }

    @After
    fun tearDown() {
        forgetActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * A night mode change recreates every activity AppCompat holds. Robolectric reuses its sandbox,
     * so AppCompat still holds the activities of other tests, whose looper is gone: it forgets them.
     */
    private fun forgetActivities() =
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    @Test
    fun nightModeSignatureAndSwipeAreStoredAndActedOn() {
        // main is started first and kept so that its swipe callback can be called directly later.
        val main = startMain()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        Phone.settle()

        settings.findViewById<View>(R.id.signature).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's EditText is found by a depth-first search of its decor view; the !! fails
        // the test if there is none.
        editText(dialog.window!!.decorView)!!.setText("Sent by Sam")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Phone.settle()
        // settings.prefs reads the stored value back, so the check is on the preference itself and
        // not on the dialog's text.
        assertEquals("Sent by Sam", settings.prefs.signature.get())

        choose(settings, R.id.swipeLeft, Preferences.SWIPE_ACTION_READ)
        assertEquals(Preferences.SWIPE_ACTION_READ, settings.prefs.swipeLeft.get())
        // Calling onSwiped directly with LEFT stands in for a drag gesture on the row picked by
        // its title.
        main.itemTouchCallback.onSwiped(rows(main).first { it.title.text.toString() == "AD-SHOPPE" }, ItemTouchHelper.LEFT)
        Phone.settle { !stored("AD-SHOPPE")!!.unread }
        assertFalse(stored("AD-SHOPPE")!!.unread)

        val compose = Robolectric.buildActivity(ComposeActivity::class.java,
                Intent(context, ComposeActivity::class.java).putExtra("threadId", stored("+15550001")!!.id)).setup().get()
        Phone.settle()
        compose.findViewById<EditText>(R.id.message).setText("Running late")
        Phone.settle()
        compose.findViewById<View>(R.id.send).performClick()
        val smsManager = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId()))
        Phone.settle { smsManager.lastSentTextMessageParams != null }
        // The expected text shows the signature joined to the body with a newline.
        assertEquals("Running late\nSent by Sam", smsManager.lastSentTextMessageParams.text)

        // Last, as the screens are drawn again in the night theme (the first start's preference migration set "Off")
        assertEquals("Off", settings.findViewById<TextView>(R.id.nightSummary).text.toString())
        // Index 2 is the entry in the night list that this test expects to map to NIGHT_MODE_ON.
        choose(settings, R.id.night, 2)
        assertEquals(Preferences.NIGHT_MODE_ON, settings.prefs.nightMode.get())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** Taps a setting row and picks the item at that place in its list. */
    private fun choose(settings: SettingsActivity, row: Int, item: Int) {
        settings.findViewById<View>(row).performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // item serves as the child index, the position and the id. getChildAt returns null if the
        // list has not laid out that many children.
        list.performItemClick(list.getChildAt(item), item, item.toLong())
        Phone.settle()
    }

    /**
     * Returns the first EditText found depth-first: the view itself, otherwise each child in
     * order, otherwise null.
     */
    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }
}
