/*
 * Tests the private chat flow through the real screens. makePrivate follows the drawer item to
 * private chat, its add button to a picker started for result, and the picked thread to a PIN
 * screen and then a security question. After that, the stored conversation carries the private
 * flag. launch builds whatever activity a captured intent names, so each step runs the next screen
 * from the intent the previous one started, and click finds buttons by their shown text. The tests
 * check the saved PIN and answer, hiding from the inbox, refusing a wrong PIN, resetting the PIN
 * through the question, and making the thread public again.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.compose.holders
import com.soltetix.chating.textmessenger.sms.feature.lock.LockActivity
import com.soltetix.chating.textmessenger.sms.feature.lock.SecurityQuestionActivity
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrivateChatTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        installPhoneWithCategories(context)
    }

    @Test
    fun aThreadAddedWithANewPinAndQuestionLeavesTheInboxForPrivateChat() {
        val main = startMain()
        makePrivate(main, "AD-SHOPPE")

        // The PIN and the answer are the ones makePrivate typed.
        assertEquals("1234", AppUtils.getCode(context))
        assertEquals("Rex", AppUtils.getSetting(context, "securityanswer"))
        // The repository's conversation list is expected to drop the thread once it is private.
        assertFalse("AD-SHOPPE" in main.conversationRepo.getConversations().map { it.title })
        assertEquals(listOf("AD-SHOPPE"), privateTitles(launch(Intent(context, PrivateChatActivity::class.java))))
    }

    @Test
    fun privateChatAsksForThePinAndRefusesAWrongOne() {
        val main = startMain()
        makePrivate(main, "AD-SHOPPE")
        // With a PIN now set, the drawer item is expected to lead to the lock screen, which takes
        // the PIN through its digit buttons.
        val lock = openFromDrawer(main)

        enter(lock, "9999")
        assertEquals("Pin failed", ShadowToast.getTextOfLatestToast())
        // A wrong PIN shows the failure toast and starts no activity.
        assertEquals(null, shadowOf(context).nextStartedActivity)

        enter(lock, "1234")
        assertEquals(PrivateChatActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRightAnswerToTheQuestionLetsANewPinBeSet() {
        val main = startMain()
        makePrivate(main, "AD-SHOPPE")
        val lock = openFromDrawer(main)
        // The forgot link is found by its string resource text, and clicking it starts the
        // question screen captured next.
        click(lock, context.getString(R.string.forgotty))
        val question = launch(shadowOf(context).nextStartedActivity)

        // A wrong answer shows the mismatch toast and keeps the same screen, so the right answer
        // can follow on it.
        answer(question, "Max")
        assertEquals(context.getString(R.string.answer_not_match), ShadowToast.getTextOfLatestToast())
        answer(question, "Rex")
        // After the right answer, the same screen takes a new PIN through its digit buttons and
        // OK.
        enter(question, "5678")
        click(question, "OK")

        assertEquals("5678", AppUtils.getCode(context))
        assertEquals(PrivateChatActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPrivateThreadOpensInComposeAndRemovingItFromPrivateBringsItBack() {
        val main = startMain()
        makePrivate(main, "AD-SHOPPE")
        val privateChat = launch(Intent(context, PrivateChatActivity::class.java))

        privateRows(privateChat)[0].itemView.performClick()
        val compose = shadowOf(context).nextStartedActivity
        assertEquals(ComposeActivity::class.java.name, compose.component!!.className)
        // The extra marks compose as opened from the private list.
        assertTrue(compose.getBooleanExtra("isFromPrivateDrawer", false))

        privateRows(privateChat)[0].itemView.performLongClick()
        // allow_privacy from the selection menu takes the thread out of private, and the wait
        // lasts until the stored flag clears.
        shadowOf(privateChat).clickMenuItem(R.id.allow_privacy)
        Phone.settle { !stored("AD-SHOPPE")!!.privatechat }

        assertTrue("AD-SHOPPE" in main.conversationRepo.getConversations().map { it.title })
        // A freshly launched private chat screen is expected to show no rows.
        assertEquals(listOf<String>(), privateTitles(launch(Intent(context, PrivateChatActivity::class.java))))
    }

    /**
     * From the drawer (no PIN yet) to private chat, its add button, the picked thread, and the
     * PIN and security question asked before it is made private.
     */
    private fun makePrivate(main: MainActivity, title: String) {
        val privateChat = openFromDrawer(main)
        privateChat.findViewById<View>(R.id.addPrivate).performClick()
        // The picker is started for result by the private chat activity, so its intent is read
        // from that activity's shadow.
        val picker = launch(shadowOf(privateChat).nextStartedActivityForResult.intent)
        // The queue is cleared so the next captured start is the lock screen opened by the
        // picker's select action.
        shadowOf(context).clearNextStartedActivities()
        holders(picker.findViewById(R.id.recyclerView)).first { it.title.text.toString() == title }.itemView.performClick()
        picker.findViewById<View>(R.id.llSelect).performClick()
        Phone.settle()
        val lock = launch(shadowOf(context).nextStartedActivity)
        enter(lock, "1234")
        click(lock, "OK")
        val question = launch(shadowOf(context).nextStartedActivity)
        answer(question, "Rex")
        // The flow ends only once the stored flag is set. The queue is then cleared so each test
        // starts with no captured starts.
        Phone.settle { stored(title)!!.privatechat }
        shadowOf(context).clearNextStartedActivities()
    }

    private fun openFromDrawer(main: MainActivity): Activity {
        // The queue is cleared first, so the activity returned is the one the drawer click
        // started.
        shadowOf(context).clearNextStartedActivities()
        main.findViewById<View>(R.id.privatechat).performClick()
        Phone.settle()
        return launch(shadowOf(context).nextStartedActivity)
    }

    private fun launch(intent: Intent): Activity {
        // The activity class is resolved from the intent's component name, and a missing component
        // fails the !!. setup brings the screen to resumed, and the settle lets its startup work
        // finish before it is used.
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        Phone.settle()
        return activity
    }

    /**
     * The cast fails when the screen reached is not the security question. The answer is typed and
     * submitted, and then the work settles.
     */
    private fun answer(question: Activity, text: String) {
        (question as SecurityQuestionActivity).findViewById<EditText>(R.id.answerInput).setText(text)
        question.findViewById<View>(R.id.submitButton).performClick()
        Phone.settle()
    }

    /**
     * Each digit is tapped as a shown view with that text, so "1234" takes four taps, each
     * followed by a settle.
     */
    private fun enter(activity: Activity, pin: String) = pin.forEach { digit -> click(activity, digit.toString()) }

    /** Taps the shown view with this text. */
    private fun click(activity: Activity, text: String) {
        // The search is depth first in child order and skips hidden subtrees, and the first match
        // wins. When nothing matches it returns null, and the !! below fails the test.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(activity.window.decorView)!!.performClick()
        Phone.settle()
    }

    /**
     * Private rows are read with the compose package's holders helper from the messages list.
     */
    private fun privateRows(privateChat: Activity) = holders(privateChat.findViewById<RecyclerView>(R.id.messages))

    private fun privateTitles(privateChat: Activity) = privateRows(privateChat).map { it.title.text.toString() }
}
