/*
 * State reducer that sets hasError to true and copies every other ComposeState field unchanged.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeState

private object ComposeRecoveryViewModelBindView30Reducer : Function1<ComposeState, ComposeState> {
    override fun invoke(state: ComposeState): ComposeState = state.copy(hasError = true)
}
