package com.soltetix.chating.textmessenger.sms.feature.privatechat

import io.realm.RealmResults

/**
 * Every field has a default, so Inbox() alone is a complete page.
 */
data class Inbox(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val data: RealmResults<*>? = null,
    val selected: Int = 0
) : ConversationPage()
