/*
 * Tests the conversation list adapter on Realm data and holds helpers that the swipe test reuses.
 * storeConversation writes one unread conversation with an incoming SMS, and conversationsAdapter
 * builds the adapter from the app component's providers. showRows then attaches the adapter to a
 * RecyclerView in a Robolectric activity and lays it out so row holders exist. The test checks the
 * first row's title, snippet, pinned and unread marks, then that a long press emits the selection.
 */
package com.soltetix.chating.textmessenger.sms.feature.conversations

import android.app.Activity
import android.content.Context
import android.provider.Telephony
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import app.navigation.Navigator
import app.rx.ConversationViewHolder
import app.util3.AppUtils
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.Recipient
import common.Colors
import common.DateFormatter
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import util.PhoneNumberUtils

@RunWith(RobolectricTestRunner::class)
class ConversationsAdapterTest {

    @Test
    fun rowShowsTheStoredConversationAndALongPressSelectsIt() {
        storeConversation(threadId = 7, body = "See you at noon", pinned = true)
        val adapter = conversationsAdapter()
        val row = showRows(adapter).findViewHolderForAdapterPosition(0) as ConversationViewHolder

        assertEquals("5550100", row.title.text.toString())
        assertEquals("See you at noon", row.snippet.text.toString())
        assertEquals(View.VISIBLE, row.pinned.visibility)
        // The unread mark is expected because storeConversation saves its only message with read
        // set to false.
        assertEquals(View.VISIBLE, row.unread.visibility)

        val selections = adapter.selectionChanges.test()
        row.itemView.performLongClick()
        // Selections arrive as lists of thread ids, so one long press on thread 7 gives a single
        // list holding 7.
        selections.assertValue(listOf(7L))
    }
}

/** Stores an unread conversation with one incoming SMS from 5550100. */
internal fun storeConversation(threadId: Long, body: String, pinned: Boolean) {
    // The message and its conversation are written in one transaction. insertOrUpdate replaces a
    // stored conversation with the same id, so a second call with the same threadId overwrites the
    // first.
    Realm.getDefaultInstance().executeTransaction { realm ->
        val message = Message().apply {
            // The message id is derived from the thread id, so thread 7 gets message 70 and
            // different threads get different message ids.
            id = threadId * 10
            this.threadId = threadId
            address = "5550100"
            this.body = body
            type = "sms"
            // The inbox box type makes the message a received one rather than a sent one.
            boxId = Telephony.Sms.MESSAGE_TYPE_INBOX
            date = System.currentTimeMillis()
            read = false
        }
        realm.insertOrUpdate(Conversation().apply {
            id = threadId
            recipients.add(Recipient().apply { id = threadId; address = "5550100" })
            lastMessage = message
            this.pinned = pinned
        })
    }
}

internal fun conversationsAdapter(): ConversationsAdapter {
    // Every dependency comes from the app component's providers through casts, which throw if the
    // component or a provided value has another type.
    val component = AppUtils.appComponent as AppComponent
    return ConversationsAdapter(component.colorsProvider.get() as Colors, component.contextProvider.get() as Context,
            component.dateFormatterProvider.get() as DateFormatter, component.navigatorProvider.get() as Navigator,
            component.phoneNumberUtilsProvider.get() as PhoneNumberUtils)
}

/** Shows the stored conversations through the adapter in a laid-out list. */
internal fun showRows(adapter: ConversationsAdapter): RecyclerView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val recyclerView = RecyclerView(activity)
    recyclerView.layoutManager = LinearLayoutManager(activity)
    recyclerView.adapter = adapter
    activity.setContentView(recyclerView)
    // The adapter gets every stored conversation, so the rows are whatever storeConversation wrote
    // before this call.
    adapter.updateData(Realm.getDefaultInstance().where(Conversation::class.java).findAll())
    // An exact 1080 by 1920 measure and layout makes the list bind its visible rows now, so
    // findViewHolderForAdapterPosition returns holders as soon as this returns.
    recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    recyclerView.layout(0, 0, 1080, 1920)
    return recyclerView
}
