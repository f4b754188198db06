/*
 * State rendered by BookmarkActivity: the bookmarked message results, null by default, and a
 * selected value that defaults to 0.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.model.Message
import io.realm.RealmResults

data class BookmarkMessagesState(
    val data: RealmResults<Message>? = null,
    val selected: Int = 0
)
