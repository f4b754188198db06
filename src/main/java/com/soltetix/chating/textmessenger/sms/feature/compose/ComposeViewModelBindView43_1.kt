/*
 * Returns a copy of the state whose threadId is the captured id, with all other fields kept.
 */
package com.soltetix.chating.textmessenger.sms.feature.compose

internal class ComposeViewModelBindView43_1(private val id: Long) : (ComposeState) -> ComposeState {
    override fun invoke(oldState: ComposeState): ComposeState {
        return oldState.copy(threadId = id)
    }
}
