/*
 * Robolectric tests cover the conversation info screen, which is opened for the +15550001 thread
 * from the compose screen's info menu through openInfo. tap clicks a view by id and settles. The
 * tests cover renaming, archive and private flags, blocking, deleting, per-thread notification
 * settings, theme colour and opening the gallery from a picture. Results are checked on the stored
 * thread, on a fresh main screen or on the activity that was started.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversationinfo

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.compose.holders
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryActivity
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.rows
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivity
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.MmsPart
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
class ConversationInfoTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        installPhoneWithCategories(context)
        startMain()
    }

    /** The info of +15550001's thread, opened from the compose screen's info menu. */
    private fun openInfo(): ConversationInfoActivity {
        val intent = Intent(context, ComposeActivity::class.java).putExtra("threadId", stored("+15550001")!!.id)
        val compose = Robolectric.buildActivity(ComposeActivity::class.java, intent).setup().get()
        Phone.settle()
        shadowOf(compose).clickMenuItem(R.id.info)
        // The info screen is built from the intent recorded when the menu item was clicked, so it
        // gets the thread's extras.
        val info = Robolectric.buildActivity(ConversationInfoActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        Phone.settle()
        // The info screen's rows are laid out before any lookup by id, and tap does the same each
        // time, since the clicked ids sit inside that list.
        rows(info)
        return info
    }

    private fun tap(info: ConversationInfoActivity, id: Int) {
        rows(info)
        info.findViewById<View>(id).performClick()
        Phone.settle()
    }

    @Test
    fun renamingChangesTheTitleInTheInbox() {
        val info = openInfo()
        tap(info, R.id.groupName)
        // The rename dialog is an AppCompat AlertDialog whose text field has its own id.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.title_input_edit_text)!!.setText("Nina")
        // The platform's BUTTON_POSITIVE constant is DialogInterface.BUTTON_POSITIVE, the same
        // value the AppCompat dialog uses.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // stored looks threads up by title, so the thread is found under its new name once the
        // rename lands.
        Phone.settle { stored("Nina") != null }

        // A freshly started main screen must list the new title.
        assertTrue("Nina" in rows(startMain()).map { it.title.text.toString() })
    }

    @Test
    fun archiveAndPrivateChangeTheStoredThread() {
        val info = openInfo()
        tap(info, R.id.archive)
        Phone.settle { stored("+15550001")!!.archived }
        tap(info, R.id.privateChat)
        Phone.settle { stored("+15550001")!!.privatechat }

        assertTrue(stored("+15550001")!!.archived)
        assertTrue(stored("+15550001")!!.privatechat)
    }

    @Test
    fun blockGoesThroughTheBlockingDialog() {
        val info = openInfo()
        tap(info, R.id.block)
        // The blocking dialog may be either the platform or the AppCompat AlertDialog, so both are
        // handled. Any other dialog is left unclicked.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        Phone.settle { stored("+15550001")!!.blocked }

        assertTrue(stored("+15550001")!!.blocked)
    }

    @Test
    fun deleteOnceConfirmedMovesTheThreadToTheRecoveryBinAndCloses() {
        val info = openInfo()
        tap(info, R.id.delete)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The test waits for both the deleted flag and the screen finishing.
        Phone.settle { stored("+15550001")!!.deleted && info.isFinishing }

        assertTrue(stored("+15550001")!!.deleted)
        assertTrue(info.isFinishing)
    }

    @Test
    fun notificationsOpenTheSettingsOfTheThreadWhereAChangeIsStored() {
        val info = openInfo()
        tap(info, R.id.notifications)
        val opened = shadowOf(context).nextStartedActivity
        val threadId = stored("+15550001")!!.id
        assertEquals(NotificationPrefsActivity::class.java.name, opened.component!!.className)

        val prefs = Robolectric.buildActivity(NotificationPrefsActivity::class.java, opened).setup().get()
        Phone.settle()
        // This toggles vibration for this thread only.
        prefs.findViewById<View>(R.id.vibration).performClick()
        Phone.settle()

        // The thread's own setting is now off while the global default stays on, so the change was
        // stored per thread.
        assertFalse(prefs.prefs.vibration(threadId).get())
        assertTrue(prefs.prefs.vibration().get())
    }

    @Test
    fun aChosenThemeColourIsTheThreadsColour() {
        val info = openInfo()
        // The theme view sits in the first row of the info list.
        holders(info.findViewById(R.id.recyclerView))[0].itemView.findViewById<View>(R.id.theme).performClick()
        Phone.settle()
        // The third palette entry is picked, matching index 2 of theme_colors below.
        holders(info.findViewById<RecyclerView>(R.id.palette))[2].itemView.performClick()
        Phone.settle()

        val color = context.resources.getIntArray(R.array.theme_colors)[2]
        // The colour is read back through colors.theme for the thread's first recipient.
        assertEquals(color, info.colors.theme(stored("+15550001")!!.recipients.first()).color)
    }

    @Test
    fun tappingAPictureOpensTheGalleryOnIt() {
        val threadId = stored("+15550001")!!.id
        // Two MMS messages are stored, each with one image part. Their ids are 9000 plus the part
        // id, and their dates rise with the part id, so 502 is the newer one.
        Realm.getDefaultInstance().executeTransaction { realm ->
            listOf(501L, 502L).forEach { partId ->
                realm.copyToRealmOrUpdate(Message().apply {
                    id = 9000 + partId
                    this.threadId = threadId
                    type = "mms"
                    date = 1_700_002_000_000L + partId
                    parts.add(MmsPart().apply { id = partId; messageId = 9000 + partId; type = "image/jpeg" })
                })
            }
        }
        val info = openInfo()
        // The pictures follow the recipient and the settings, newest first: 502, 501
        holders(info.findViewById(R.id.recyclerView))[3].itemView.performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, opened.component!!.className)

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, opened).setup().get()
        Phone.settle()
        // The gallery must open at position 1 rather than at its first picture.
        assertEquals(1, gallery.findViewById<ViewPager2>(R.id.pager).currentItem)
    }
}
