package com.soltetix.chating.textmessenger.sms.feature.main

import com.soltetix.chating.textmessenger.sms.model.Conversation
import io.realm.RealmResults

/**
 * The archived conversations, opened from the drawer; the flags work as in Inbox.
 */
data class Archived(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0
) : MainPage()
