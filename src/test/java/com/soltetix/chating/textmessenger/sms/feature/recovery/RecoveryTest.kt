/*
 * Tests the recovery screen, which shows messages deleted in compose. setUp installs the phone and
 * starts main. Each test first deletes one message through deleteInCompose, which waits until that
 * message is flagged mdeleted in Realm, and only then opens RecoveryActivity. The tests cover
 * listing, restoring from the thread view (ComposeRecoveryActivity), restoring from the list's
 * long-press menu, and deleting for good behind a confirmation dialog. The private helpers read
 * Realm and the conversation repository directly, so the assertions check the stored state as well
 * as the rows shown.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import app.rx.BaseActivity
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.bookmark.holders
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import com.soltetix.chating.textmessenger.sms.model.Message
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        installPhoneWithCategories(context)
        startMain()
    }

    @Test
    fun aMessageDeletedInComposeShowsInRecovery() {
        deleteInCompose("+15550001", "See you at noon")
        val recovery = Robolectric.buildActivity(RecoveryActivity::class.java).setup().get()
        Phone.settle { holders(recovery, R.id.messages).isNotEmpty() }

        val row = holders(recovery, R.id.messages).single()
        assertEquals("+15550001", row.title.text.toString())
        assertEquals("See you at noon", row.body.text.toString())
    }

    @Test
    fun restoringFromTheThreadPutsTheMessageBackInItsThreadInTheInbox() {
        // The thread's only message: the thread leaves the inbox with it
        deleteInCompose("+15550002", "Your code is 4821")
        val recovery = Robolectric.buildActivity(RecoveryActivity::class.java).setup().get()
        val threadId = stored("+15550002")!!.id
        // This assertion sets up the precondition that the restore below has to undo.
        assertTrue(threadId !in inbox(recovery))

        Phone.settle { holders(recovery, R.id.messages).isNotEmpty() }
        holders(recovery, R.id.messages).single().itemView.performClick()
        // The shadow application records the intent that the tap started, and that same intent is
        // used to build the thread screen.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(ComposeRecoveryActivity::class.java.name, opened.component!!.className)
        val thread = Robolectric.buildActivity(ComposeRecoveryActivity::class.java, opened).setup().get()
        Phone.settle { holders(thread, R.id.messageList).isNotEmpty() }
        holders(thread, R.id.messageList).single().itemView.performLongClick()
        Phone.settle()
        shadowOf(thread).clickMenuItem(R.id.restore_messages)

        // Both conditions are awaited together: the thread is back in the inbox, and no message in
        // Realm is still flagged mdeleted.
        Phone.settle { threadId in inbox(recovery) && deleted().isEmpty() }
        // Reading through the thread screen's messageRepo confirms that the restored body sits
        // under the same thread id it was deleted from.
        assertEquals(listOf("Your code is 4821"), thread.messageRepo.getMessagesList(threadId).map { it.body })
        assertTrue(threadId in inbox(recovery))
        assertEquals(0, holders(recovery, R.id.messages).size)
    }

    @Test
    fun restoringFromTheListPutsTheThreadBackInTheInbox() {
        deleteInCompose("+15550002", "Your code is 4821")
        val recovery = Robolectric.buildActivity(RecoveryActivity::class.java).setup().get()
        Phone.settle { holders(recovery, R.id.messages).isNotEmpty() }
        holders(recovery, R.id.messages).single().itemView.performLongClick()
        Phone.settle()
        shadowOf(recovery).clickMenuItem(R.id.restore_messages)

        val threadId = stored("+15550002")!!.id
        Phone.settle { threadId in inbox(recovery) && deleted().isEmpty() }
        assertTrue(threadId in inbox(recovery))
        assertEquals(0, holders(recovery, R.id.messages).size)
    }

    @Test
    fun deleteForGoodRemovesTheMessageFromRecoveryAndTheStore() {
        deleteInCompose("+15550001", "See you at noon")
        val recovery = Robolectric.buildActivity(RecoveryActivity::class.java).setup().get()
        Phone.settle { holders(recovery, R.id.messages).isNotEmpty() }
        holders(recovery, R.id.messages).single().itemView.performLongClick()
        Phone.settle()
        // remove_bookmark is the item this test clicks to delete for good. A confirmation dialog
        // follows, and the test clicks the positive button of the latest AlertDialog.
        shadowOf(recovery).clickMenuItem(R.id.remove_bookmark)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Phone.settle { deleted().isEmpty() }

        assertEquals(0, holders(recovery, R.id.messages).size)
        // A count of zero for that body shows that the row is gone from Realm, not just unflagged.
        assertEquals(0L, Realm.getDefaultInstance().where(Message::class.java).equalTo("body", "See you at noon").count())
        // The thread's message that was not deleted stays
        assertEquals(listOf("On my way"), recovery.messageRepo.getMessagesList(stored("+15550001")!!.id).map { it.body })
    }

    /** Deletes a message the way the compose screen does: long press, then the delete item. */
    private fun deleteInCompose(title: String, body: String) {
        val intent = Intent(context, ComposeActivity::class.java).putExtra("threadId", stored(title)!!.id)
        val compose = Robolectric.buildActivity(ComposeActivity::class.java, intent).setup().get()
        Phone.settle()
        // first picks the earliest row whose body matches, so in a thread with other messages only
        // the named one is deleted.
        holders(compose, R.id.messageList).first { it.body.text.toString() == body }.itemView.performLongClick()
        Phone.settle()
        shadowOf(compose).clickMenuItem(R.id.delete)
        // Waiting until a message with this body carries mdeleted means each test starts with the
        // deletion already written to Realm.
        Phone.settle { deleted().any { it.body == body } }
    }

    /**
     * Reads the messages whose mdeleted flag is true; an empty list means nothing is waiting in
     * recovery.
     */
    private fun deleted(): List<Message> =
            Realm.getDefaultInstance().where(Message::class.java).equalTo("mdeleted", true).findAll().toList()

    /** The ids of the threads the inbox lists. */
    private fun inbox(screen: BaseActivity): List<Long> = screen.conversationRepo.getConversations().map { it.id }
}
