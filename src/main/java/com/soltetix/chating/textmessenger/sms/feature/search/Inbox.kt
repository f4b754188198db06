/*
 * Immutable search page state: three flags, optional Realm conversation results and an integer
 * selection; change it through copy.
 */
package com.soltetix.chating.textmessenger.sms.feature.search

import com.soltetix.chating.textmessenger.sms.model.Conversation
import io.realm.RealmResults

data class Inbox(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0
) : SearchPage()
