/*
 * State reducer that turns off editing mode, stores the given count as selectedMessages, and
 * copies every other ComposeState field unchanged.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState

class ComposeRecoveryViewModelBindView23Reducer(private val messages: Int) : Function1<ComposeState, ComposeState> {
    override fun invoke(state: ComposeState): ComposeState = state.copy(editingMode = false, selectedMessages = messages)
}
