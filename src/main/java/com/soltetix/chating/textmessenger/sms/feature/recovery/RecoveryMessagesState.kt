/*
 * Immutable state that the activity renders: the Realm results, the selected count and a thread
 * id, which default to null, 0 and 0.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.model.Message
import io.realm.RealmResults

data class RecoveryMessagesState(
    val data: RealmResults<Message>? = null,
    val selected: Int = 0,
    val threadId: Long = 0

)
