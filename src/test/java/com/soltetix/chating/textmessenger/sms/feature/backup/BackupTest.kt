/*
 * An end-to-end Robolectric test covers backup and restore. It seeds the fake phone, starts the
 * main screen for its repositories and makes a backup from BackupActivity. It then deletes two
 * threads and restores them through the confirmation dialog and the RestoreBackupService that the
 * screen starts. Phone.settle waits for background work, taking a condition where a result arrives
 * asynchronously.
 */
package com.soltetix.chating.textmessenger.sms.feature.backup

import android.app.Application
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.holders
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun aBackupIsListedWithItsCountAndRestoringItBringsDeletedThreadsBack() {
        installPhoneWithCategories(context)
        val main = startMain()
        val backup = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        val list = backup.findViewById<RecyclerView>(R.id.recyclerView)
        Phone.settle()
        // No backup exists before the button is pressed, so the list must start empty.
        assertEquals(0, list.adapter!!.itemCount)

        backup.findViewById<View>(R.id.backup).performClick()
        // Making the backup runs in the background, so the test waits for its row to appear.
        Phone.settle { list.adapter!!.itemCount == 1 }
        val row = holders(list).single()
        assertEquals("6 messages", row.messagesView.text.toString())

        // The threads are deleted through the repository, so they leave storage while the backup
        // file stays as written.
        main.conversationRepo.deleteConversations(stored("+15550001")!!.id, stored("+15550002")!!.id)
        assertNull(stored("+15550001"))

        row.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Phone.settle()
        // The positive button only starts the service. Robolectric records the intent, and the
        // test builds and runs the service from that same intent.
        val restore = shadowOf(context).nextStartedService
        assertEquals(RestoreBackupService::class.java.name, restore.component!!.className)
        // startCommand is called with no flags and start id 1.
        val service = Robolectric.buildService(RestoreBackupService::class.java, restore).create().startCommand(0, 1).get()
        assertEquals(-1, shadowOf(service).lastForegroundNotificationId)
        Phone.settle { stored("+15550001") != null && stored("+15550002") != null }
        // The check waits until the service leaves the foreground, so that the restore has
        // finished before the messages are read.
        Phone.settle { shadowOf(service).isForegroundStopped }
        assertTrue(shadowOf(service).isForegroundStopped)

        assertEquals(listOf("See you at noon", "On my way"),
                main.messageRepo.getMessagesList(stored("+15550001")!!.id).map { it!!.body })
        assertEquals("Your code is 4821", stored("+15550002")!!.lastMessage!!.body)
    }
}
