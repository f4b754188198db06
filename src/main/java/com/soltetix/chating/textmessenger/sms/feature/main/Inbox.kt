package com.soltetix.chating.textmessenger.sms.feature.main

import com.soltetix.chating.textmessenger.sms.model.Conversation
import io.realm.RealmResults

/**
 * The unarchived conversations. addContact, markPinned and markRead say which of the paired menu
 * items the current selection calls for.
 */
data class Inbox(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0
) : MainPage()
