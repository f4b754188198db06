/*
 * Copies the state with an empty draft and threadId set to -1, leaving every other field
 * unchanged.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

internal object ComposeViewModelBindView40_1 :
    (ComposeState) -> ComposeState {
    override fun invoke(oldState: ComposeState): ComposeState {
        return oldState.copy(
            draft = "",
            threadId = -1
        )
    }
}
