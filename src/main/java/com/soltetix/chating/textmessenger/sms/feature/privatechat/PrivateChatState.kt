/*
 * Holds the private chat screen's state: the live conversation results (null by default), an int
 * selection value and a thread id.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import com.soltetix.chating.textmessenger.sms.model.Conversation
import io.realm.RealmResults

data class PrivateChatState(
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0,
    val threadId: Long = 0,
)
