/*
 * Robolectric tests cover bookmarks. starInCompose stars a message on the compose screen, and
 * BookmarkActivity then lists it by thread. ComposeBookmarkActivity then opens that thread for
 * unstarring with undo, the search subtitle, share and details. setUp seeds the phone and starts
 * the main screen so that stored and the repositories work. The file's holders function lays a
 * list out at a fixed size so that its rows have view holders, and message reads a message
 * straight from Realm to check its bookmark flag.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rx.ConversationViewHolder
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import com.soltetix.chating.textmessenger.sms.model.Message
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
class BookmarkTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        installPhoneWithCategories(context)
        startMain()
    }

    @Test
    fun aMessageStarredInComposeIsListedUnderItsThreadAndOpensThere() {
        starInCompose("+15550001", "On my way")
        val bookmarks = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        // The bookmarks list fills asynchronously, so the test waits until exactly one row is
        // present.
        Phone.settle { holders(bookmarks, R.id.messages).size == 1 }

        val row = holders(bookmarks, R.id.messages).single()
        // The thread has no contact name here, so the row's title is the bare address.
        assertEquals("+15550001", row.title.text.toString())
        assertEquals("On my way", row.body.text.toString())

        row.itemView.performClick()
        // Robolectric records the started intent rather than launching it, and the test builds the
        // screen from that intent so that its extras carry over.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(ComposeBookmarkActivity::class.java.name, opened.component!!.className)
        val thread = Robolectric.buildActivity(ComposeBookmarkActivity::class.java, opened).setup().get()
        Phone.settle { holders(thread, R.id.messageList).isNotEmpty() }
        // Only the starred message of the thread is listed; its other message, "See you at noon",
        // must not appear.
        assertEquals(listOf("On my way"), holders(thread, R.id.messageList).map { it.body.text.toString() })
    }

    @Test
    fun unstarTakesTheMessageOutAndUndoPutsItBack() {
        starInCompose("+15550001", "On my way")
        val intent = Intent(context, ComposeBookmarkActivity::class.java).putExtra("threadId", stored("+15550001")!!.id)
        val thread = Robolectric.buildActivity(ComposeBookmarkActivity::class.java, intent).setup().get()
        Phone.settle { holders(thread, R.id.messageList).isNotEmpty() }

        // Tapping the row's star view removes the bookmark and offers an undo snackbar.
        holders(thread, R.id.messageList).single().starred.performClick()
        Phone.settle { !message("On my way").bookmark }
        assertFalse(message("On my way").bookmark)

        // The undo button is the Material snackbar's action view, found through the window's decor
        // view.
        thread.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        Phone.settle { message("On my way").bookmark }
        assertTrue(message("On my way").bookmark)
    }

    @Test
    fun aThreadOpenedWithAQueryShowsWhichResultIsSelected() {
        starInCompose("+15550001", "On my way")
        val intent = Intent(context, ComposeBookmarkActivity::class.java)
                .putExtra("threadId", stored("+15550001")!!.id).putExtra("query", "way")
        val thread = Robolectric.buildActivity(ComposeBookmarkActivity::class.java, intent).setup().get()
        Phone.settle { holders(thread, R.id.messageList).isNotEmpty() }

        // The subtitle reads as the selected result's position followed by the number of results:
        // here 1 of 1.
        assertEquals("1 of 1", thread.findViewById<TextView>(R.id.toolbarSubtitle).text.toString())
    }

    @Test
    fun aSelectedStarredMessageIsSharedAndItsDetailsShown() {
        starInCompose("+15550001", "On my way")
        val intent = Intent(context, ComposeBookmarkActivity::class.java).putExtra("threadId", stored("+15550001")!!.id)
        val thread = Robolectric.buildActivity(ComposeBookmarkActivity::class.java, intent).setup().get()
        Phone.settle { holders(thread, R.id.messageList).isNotEmpty() }

        // A long press selects the row and brings up the menu whose items the shadow clicks.
        holders(thread, R.id.messageList).single().itemView.performLongClick()
        Phone.settle()
        shadowOf(thread).clickMenuItem(R.id.share)
        Phone.settle()
        // Share starts a chooser, and the real send intent travels inside its EXTRA_INTENT.
        val chooser = shadowOf(context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("On my way", chooser.getStringExtra(Intent.EXTRA_TEXT))

        holders(thread, R.id.messageList).single().itemView.performLongClick()
        Phone.settle()
        shadowOf(thread).clickMenuItem(R.id.details)
        Phone.settle()
        val details = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // The details text doubles as the failure message, so a failing run shows what was
        // displayed.
        assertTrue(details, details.contains("+15550001"))
    }

    @Test
    fun withNothingStarredTheEmptyStateShows() {
        val bookmarks = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        Phone.settle()

        assertEquals(View.VISIBLE, bookmarks.findViewById<View>(R.id.empty).visibility)
        // With nothing starred, the empty view shows and the adapter holds no rows.
        assertEquals(0, bookmarks.findViewById<RecyclerView>(R.id.messages).adapter!!.itemCount)
    }

    /** Stars a message the way the compose screen does: long press, then the star item. */
    private fun starInCompose(title: String, body: String) {
        val intent = Intent(context, ComposeActivity::class.java).putExtra("threadId", stored(title)!!.id)
        val compose = Robolectric.buildActivity(ComposeActivity::class.java, intent).setup().get()
        Phone.settle()
        // The first laid-out row whose body matches is picked, and first throws if none matches.
        holders(compose, R.id.messageList).first { it.body.text.toString() == body }.itemView.performLongClick()
        Phone.settle()
        shadowOf(compose).clickMenuItem(R.id.star)
        // The wait is on the stored flag, so callers see the bookmark in Realm once this returns.
        Phone.settle { message(body).bookmark }
    }

    /**
     * The query runs on the default Realm instance, matches the body exactly, takes the first
     * match if several exist, and throws if there are none.
     */
    private fun message(body: String): Message =
            Realm.getDefaultInstance().where(Message::class.java).equalTo("body", body).findFirst()!!
}

/** The rows of a screen's list, laid out tall enough to hold them all. */
internal fun holders(activity: Activity, listId: Int): List<ConversationViewHolder> {
    val list = activity.findViewById<RecyclerView>(listId)
    // The list is measured at an exact 1080 by 8000 pixels so that every row fits on screen and
    // gets a bound view holder.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 8000)
    // mapNotNull skips positions with no holder, so rows that still do not fit are left out of the
    // result instead of failing.
    return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as ConversationViewHolder? }
}
