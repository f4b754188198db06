/*
 * Holds inbox page state as a ConversationPage subtype: data defaults to null and markPinned to
 * true, and copy() yields updated states.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import com.soltetix.chating.textmessenger.sms.model.Conversation
import io.realm.RealmResults

data class Inbox(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0
) : ConversationPage()
