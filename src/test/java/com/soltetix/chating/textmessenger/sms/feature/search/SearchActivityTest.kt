/*
 * Tests the search screen opened from main. setUp adds an inbox SMS from +15550004 whose body
 * names the contact. openSearch starts main with six threads, links +15550001's Recipient to a new
 * Contact in a Realm transaction, and builds SearchActivity from the intent that main's search
 * button started. Typing into the toolbar field drives the query. The tests check the result rows,
 * the empty state, and what tapping a message hit hands to ComposeActivity.
 */
package com.soltetix.chating.textmessenger.sms.feature.search

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.chating.textmessenger.sms.Phone
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.main.installPhoneWithCategories
import com.soltetix.chating.textmessenger.sms.feature.main.rows
import com.soltetix.chating.textmessenger.sms.feature.main.startMain
import com.soltetix.chating.textmessenger.sms.feature.main.stored
import com.soltetix.chating.textmessenger.sms.model.Contact
import com.soltetix.chating.textmessenger.sms.model.Recipient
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

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        installPhoneWithCategories(context)
        // The provider row is inserted in setUp, before openSearch starts main.
        context.contentResolver.insert(Uri.parse("content://sms/inbox"), ContentValues().apply {
            put("address", "+15550004")
            put("body", "Tell Alice the party starts at 8")
            put("date", 1_699_000_000_000L)
            put("read", 1)
        })
    }

    /** Search, opened from the main screen's search button once +15550001 is Alice's number. */
    private fun openSearch(): SearchActivity {
        val main = startMain(threads = 6)
        // The contact is attached after main has started, so a query for the contact's name can
        // reach +15550001 through its Recipient.
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.where(Recipient::class.java).equalTo("address", "+15550001").findFirst()!!.contact =
                realm.copyToRealmOrUpdate(Contact().apply { lookupKey = "alice"; name = "Alice Walker" })
        }
        main.findViewById<View>(R.id.search).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        Phone.settle()
        return search
    }

    private fun type(search: SearchActivity, query: String) {
        // The query goes into the view with id toolbarSearchBack, and the settle comes before any
        // rows are read.
        search.findViewById<EditText>(R.id.toolbarSearchBack).setText(query)
        Phone.settle()
    }

    @Test
    fun aQueryListsTheContactByNameAndTheThreadWithAMatchingMessage() {
        val search = openSearch()
        type(search, "alice")
        val rows = rows(search)

        // The contact row is expected first, by its name, and then the thread whose message
        // matches.
        assertEquals(listOf("Alice Walker", "+15550004"), rows.map { it.title.text.toString() })
        // The snippet is the main_message_results string formatted with a count of 1, the single
        // matching message in that thread.
        assertEquals(search.getString(R.string.main_message_results, 1), rows[1].snippet.text.toString())
    }

    @Test
    fun aQueryMatchingNothingShowsTheEmptyState() {
        val search = openSearch()
        type(search, "zebra")

        assertEquals(0, search.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun tappingAResultOpensThatThreadAndClosesSearch() {
        val search = openSearch()
        type(search, "alice")
        rows(search)[1].itemView.performClick()
        val opened = shadowOf(context).nextStartedActivity

        assertEquals(ComposeActivity::class.java.name, opened.component!!.className)
        // rows[1] is the message hit, so the intent carries that thread's id and the query text
        // for compose.
        assertEquals(stored("+15550004")!!.id, opened.getLongExtra("threadId", 0))
        assertEquals("alice", opened.getStringExtra("query"))
        assertTrue(search.isFinishing)
    }

    @Test
    fun aMessageHitOpensComposeReadyToStepThroughTheHits() {
        // A second matching message, 60,000 ms after the one from setUp, gives the thread two hits
        // to step through.
        context.contentResolver.insert(Uri.parse("content://sms/inbox"), ContentValues().apply {
            put("address", "+15550004")
            put("body", "Alice is bringing cake")
            put("date", 1_699_000_060_000L)
            put("read", 1)
        })
        val search = openSearch()
        type(search, "alice")
        rows(search)[1].itemView.performClick()
        val compose = Robolectric.buildActivity(ComposeActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        Phone.settle()
        val menu = compose.findViewById<Toolbar>(R.id.toolbar).menu
        val subtitle = compose.findViewById<TextView>(R.id.toolbarSubtitle)

        // In the searching state previous, next and clear are shown and info is hidden; the
        // expected list follows the order of these ids.
        assertEquals(listOf(true, true, true, false), listOf(R.id.previous, R.id.next, R.id.clear, R.id.info).map { menu.findItem(it).isVisible })
        // The subtitle starts as hit 1 of 2 and should read 2 of 2 after next.
        assertEquals(compose.getString(R.string.compose_subtitle_searching, 1, 2), subtitle.text.toString())
        shadowOf(compose).clickMenuItem(R.id.next)
        Phone.settle()
        assertEquals(compose.getString(R.string.compose_subtitle_searching, 2, 2), subtitle.text.toString())
    }
}
