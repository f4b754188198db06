/*
 * Callback that passes each received message id to the view's scrollToMessage and does nothing
 * else.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

private class ComposeRecoveryViewModelBindView10(private val view: ComposeRecoveryView) : Function1<Long, Unit> {
    override fun invoke(id: Long) {
        view.scrollToMessage(id)
    }
}
