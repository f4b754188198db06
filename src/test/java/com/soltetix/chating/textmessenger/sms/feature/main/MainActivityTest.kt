/*
 * Drives MainActivity under Robolectric on a phone holding the standard test messages plus three
 * senders of other kinds. The file also holds the setup and lookup helpers that other screens'
 * tests import. Each test starts the main screen once the first sync has read five threads into
 * Realm, lays out the list to read its rows, and selects rows by long press. Checks look at both
 * the titles on screen and the flags on the stored Conversation after settling. The tests cover
 * tab filtering, selection actions, archive with undo, pin, read state, delete, block, drawer
 * navigation and the back key.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.app.role.RoleManager
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.core.AppState
import app.rx.ConversationViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.soltetix.chating.textmessenger.sms.LanguageActivity
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.backup.BackupActivity
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingActivity
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkActivity
import com.soltetix.chating.textmessenger.sms.feature.customization.background.CustomizeActivity
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatActivity
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivity
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivity
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivity
import com.soltetix.chating.textmessenger.sms.feature.settings.SettingsActivity
import com.soltetix.chating.textmessenger.sms.model.Conversation
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowRoleManager
import utils.AppConfig
import utils.AppHelper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so each one starts from an empty store and the same phone
        // contents.
        installPhoneWithCategories(context)
    }

    @Test
    fun inboxListsTheStoredConversations() {
        val rows = rows(startMain())

        // The three added senders are one minute apart with the shop offer inserted last, so
        // newest first puts it on top. The two phone-number threads are expected after them.
        assertEquals(listOf("AD-SHOPPE", "VM-AMAZON", "AD-HDFCBK", "+15550001", "+15550002"), rows.map { it.title.text.toString() })
        assertEquals("Flat 50% off on shoes this weekend", rows[0].snippet.text.toString())
        assertEquals("On my way", rows[3].snippet.text.toString())
        // The added messages were inserted with read 0, while the phone-number thread at index 3
        // is expected to be read already.
        assertEquals(View.VISIBLE, rows[0].unread.visibility)
        assertEquals(View.GONE, rows[3].unread.visibility)
    }

    @Test
    fun eachTabListsOnlyItsKind() {
        val main = startMain()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Tabs 1 to 4 are visited first and tab 0 last, so the final entry also proves that going
        // back to the first tab restores the full list.
        val shown = listOf(1, 2, 3, 4, 0).map { position ->
            tabs.getTabAt(position)!!.select()
            Phone.settle()
            rows(main).map { it.title.text.toString() }
        }

        assertEquals(listOf(
            listOf("+15550001", "+15550002"),
            listOf("AD-HDFCBK"),
            listOf("VM-AMAZON"),
            listOf("AD-SHOPPE"),
            listOf("AD-SHOPPE", "VM-AMAZON", "AD-HDFCBK", "+15550001", "+15550002")), shown)
    }

    @Test
    fun aSelectionOnACategoryTabShowsItsActions() {
        val main = startMain()
        // Tab 1 is the tab expected to list the two phone-number threads, so the selection is made
        // on a category tab rather than on the full list.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        Phone.settle()
        select(main, "+15550002")

        val menu = main.findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.menu_delete).isVisible)
        assertTrue(menu.findItem(R.id.pin).isVisible)
    }

    @Test
    fun archiveMovesAConversationToArchivedAndUndoBringsItBack() {
        val main = startMain()
        select(main, "AD-SHOPPE")
        shadowOf(main).clickMenuItem(R.id.menu_archive)
        // Waits both for the stored archive flag and for the snackbar's action view, because that
        // action is clicked later as the undo.
        Phone.settle { stored("AD-SHOPPE")!!.archived && snackbarAction(main) != null }
        assertFalse("AD-SHOPPE" in titles(main))

        // The archived entry switches the list to archived threads only, and the archived thread
        // is expected there alone.
        main.findViewById<View>(R.id.archived).performClick()
        Phone.settle()
        assertEquals(listOf("AD-SHOPPE"), titles(main))

        // The undo comes from the snackbar the archive showed, clicked while the archived list is
        // still on screen.
        snackbarAction(main)!!.performClick()
        Phone.settle { !stored("AD-SHOPPE")!!.archived }
        assertFalse(stored("AD-SHOPPE")!!.archived)
    }

    @Test
    fun pinPutsTheConversationFirst() {
        val main = startMain()
        select(main, "+15550002")
        shadowOf(main).clickMenuItem(R.id.pin)
        Phone.settle { stored("+15550002")!!.pinned }

        // Once pinned, the thread is expected above the newer unpinned threads.
        assertEquals("+15550002", titles(main).first())
    }

    @Test
    fun readAndUnreadMarkTheConversation() {
        val main = startMain()
        select(main, "AD-SHOPPE")
        shadowOf(main).clickMenuItem(R.id.read)
        Phone.settle { !stored("AD-SHOPPE")!!.unread }
        assertEquals(View.GONE, row(main, "AD-SHOPPE").unread.visibility)

        select(main, "AD-SHOPPE")
        shadowOf(main).clickMenuItem(R.id.unread)
        Phone.settle { stored("AD-SHOPPE")!!.unread }
        assertEquals(View.VISIBLE, row(main, "AD-SHOPPE").unread.visibility)
    }

    @Test
    fun deleteRemovesTheConversationOnceConfirmed() {
        val main = startMain()
        select(main, "VM-AMAZON")
        shadowOf(main).clickMenuItem(R.id.menu_delete)
        // Nothing is removed until the positive button of the latest platform AlertDialog confirms
        // the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // True when the conversation is gone from the store (null) or kept with deleted set. Only
        // a stored row with deleted false keeps the wait going.
        Phone.settle { stored("VM-AMAZON")?.deleted != false }

        // Gone from the store, or kept only as deleted for the recovery screen
        assertTrue(stored("VM-AMAZON")?.deleted != false)
        assertFalse("VM-AMAZON" in titles(main))
    }

    @Test
    fun blockTakesTheConversationOutOfTheInbox() {
        val main = startMain()
        select(main, "AD-HDFCBK")
        shadowOf(main).clickMenuItem(R.id.block)
        val dialog = ShadowDialog.getLatestDialog()
        // The block confirmation is handled whether it is a platform or an AppCompat AlertDialog.
        // Any other dialog is left unclicked, and the wait below then never sees the blocked flag.
        when (dialog) {
            is AlertDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        Phone.settle { stored("AD-HDFCBK")!!.blocked }

        assertTrue(stored("AD-HDFCBK")!!.blocked)
        assertFalse("AD-HDFCBK" in titles(main))
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val main = startMain()
        val screens = mapOf(
            R.id.backup to BackupActivity::class.java,
            R.id.scheduled to ScheduledActivity::class.java,
            R.id.blocking to BlockingActivity::class.java,
            R.id.bookmark to BookmarkActivity::class.java,
            R.id.recovery to RecoveryActivity::class.java,
            R.id.privatechat to PrivateChatActivity::class.java,
            R.id.settings to SettingsActivity::class.java,
            R.id.store to CustomizeActivity::class.java,
            R.id.plus to LanguageActivity::class.java,
            R.id.search to SearchActivity::class.java)
        // nextStartedActivity also takes the intent off the queue, so each item's check sees only
        // the start its own click made.
        screens.forEach { (item, screen) ->
            main.findViewById<View>(item).performClick()
            Phone.settle()
            assertEquals(screen.name, shadowOf(context).nextStartedActivity?.component?.className)
        }

        // The privacy policy item opens a URI rather than one of the app's activities, so its
        // intent data is checked.
        main.findViewById<View>(R.id.privacypolicy).performClick()
        assertEquals(Uri.parse("https://privacy.example/policy"), shadowOf(context).nextStartedActivity.data)
        // Sharing the app goes through the system's chooser; rating opens the store's own link
        main.findViewById<View>(R.id.invite).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(context).nextStartedActivity.action)
        main.findViewById<View>(R.id.help).performClick()
        assertEquals(Uri.parse("market://details?id=com.soltetix.chating.textmessenger.sms"), shadowOf(context).nextStartedActivity.data)
    }

    @Test
    fun backClearsTheSelectionLeavesArchivedThenShowsTheRateExitSheet() {
        val main = startMain()
        select(main, "AD-SHOPPE")
        // With a selection active, the first back only clears it and stays on the screen.
        main.onBackPressed()
        Phone.settle()
        assertTrue(main.conversationsAdapter.selection.isEmpty())

        main.findViewById<View>(R.id.archived).performClick()
        Phone.settle()
        // The second back, from the archived view, returns to all five threads without showing any
        // dialog.
        main.onBackPressed()
        Phone.settle()
        assertEquals(5, titles(main).size)
        assertNull(ShadowDialog.getLatestDialog())

        // The third back on the plain inbox is expected to show the rating bottom sheet. Picking
        // five stars and then rate stores Rate as true in the RateDialog preferences.
        main.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.rateStar5)!!.performClick()
        sheet.findViewById<View>(R.id.btnRate)!!.performClick()
        assertTrue(context.getSharedPreferences("RateDialog", 0).getBoolean("Rate", false))
    }
}

/**
 * A phone with the test messages (Phone.install) and four more, one per kind of sender: a shop's
 * offer, a one-time code, a bank's debit. The app is the default SMS app with its permissions, and
 * its store starts empty, as on a fresh install.
 */
internal fun installPhoneWithCategories(context: Application) {
    // These statics live outside Realm and the content provider, so they are reset here. Without
    // the reset, premium state, a chosen tab or an already shown rate dialog could change the
    // screen between tests.
    AppState.isPremium = false
    AppHelper.currentTab = "INBOX"
    AppConfig.rateDialogShown = false
    // The Realm store is wiped, so the first start has to read every thread from the SMS provider.
    Realm.getDefaultInstance().executeTransaction { realm -> realm.deleteAll() }
    Phone.install(context)
    listOf(
        "AD-HDFCBK" to "Rs 500 debited from your a/c XX12",
        "VM-AMAZON" to "Your OTP is 482913. Do not share it",
        "AD-SHOPPE" to "Flat 50% off on shoes this weekend"
    ).forEachIndexed { i, (address, body) ->
        context.contentResolver.insert(Uri.parse("content://sms/inbox"), ContentValues().apply {
            put("address", address)
            put("body", body)
            // The dates are a fixed base plus one minute per index. The bank debit at index 0 gets
            // the base, the code base plus 60000, and the offer base plus 120000, which fixes
            // their order in the list.
            put("date", 1_700_001_000_000L + i * 60_000L)
            // read 0 makes all three added messages arrive unread.
            put("read", 0)
        })
    }
    // The read, send and contacts permissions plus the held SMS role give the app what a default
    // SMS app has.
    shadowOf(context).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS)
    Shadow.extract<ShadowRoleManager>(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)
}

/** The main screen once the first start has read the phone's messages (that many threads) into the store. */
internal fun startMain(threads: Int = 5): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Waits until the list holds exactly `threads` items and the syncing view is gone. The default
    // of 5 matches the two phone-number threads and the three added senders.
    Phone.settle {
        main.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == threads &&
            main.findViewById<View>(R.id.syncing).visibility == View.GONE
    }
    return main
}

/** The rows of a screen's list, laid out tall enough to hold them all. */
internal fun rows(activity: android.app.Activity): List<ConversationViewHolder> {
    val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
    // An 8000 px tall exact layout gives every row a holder. If the list were shorter, off-screen
    // positions would return null and the cast would throw.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 8000)
    return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as ConversationViewHolder }
}

private fun titles(main: MainActivity) = rows(main).map { it.title.text.toString() }

/**
 * first throws NoSuchElementException when no row shows that title.
 */
private fun row(main: MainActivity, title: String) = rows(main).first { it.title.text.toString() == title }

/** Selects a conversation with a long press on its row. */
private fun select(main: MainActivity, title: String) {
    row(main, title).itemView.performLongClick()
    // Settles after the long press so the selection has taken effect before a menu item is clicked
    // or the list is read.
    Phone.settle()
}

/**
 * Searches every stored conversation by title, archived or blocked ones included. It returns null
 * when none matches, which the delete check relies on.
 */
internal fun stored(title: String): Conversation? =
    Realm.getDefaultInstance().where(Conversation::class.java).findAll().firstOrNull { it.title == title }

/**
 * Uses the Material snackbar's action id. The result is null while no snackbar is shown.
 */
private fun snackbarAction(main: MainActivity): View? =
    main.window.decorView.findViewById(com.google.android.material.R.id.snackbar_action)
