/*
 * State reducer that records the given id as searchSelectionId and keeps every other ComposeState
 * field as it was.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState

private class ComposeRecoveryViewModelBindView9Reducer(private val id: Long) : Function1<ComposeState, ComposeState> {
    override fun invoke(state: ComposeState): ComposeState = state.copy(searchSelectionId = id)
}
