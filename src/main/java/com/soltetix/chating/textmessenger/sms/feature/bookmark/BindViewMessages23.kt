/*
 * Turns editing mode off and stores the captured selected-message count; for example, messages 3
 * gives editingMode false and selectedMessages 3.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState
import kotlin.jvm.internal.Lambda

class BindViewMessages23(private val messages: Int) : Lambda<ComposeState>(1), Function1<ComposeState, ComposeState> {

    override fun invoke(newState: ComposeState) = newState.copy(editingMode = false, selectedMessages = messages)
}
