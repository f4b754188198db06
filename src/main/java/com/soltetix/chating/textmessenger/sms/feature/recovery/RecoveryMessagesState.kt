package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.model.Message
import io.realm.j0_2

/**
 * selected counts the chosen messages and drives the title and toolbar actions.
 */
data class RecoveryMessagesState(
    val data: j0_2<Message>? = null,
    val selected: Int = 0,
    val threadId: Long = 0

)
