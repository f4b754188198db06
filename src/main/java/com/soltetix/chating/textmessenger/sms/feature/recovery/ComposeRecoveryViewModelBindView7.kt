/*
 * Clears the view's selection, then loads the messages for the view model's threadId. If that
 * thread has no messages left, the conversation is passed to markUnDeletedFromRecovery.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

class ComposeRecoveryViewModelBindView7(private val view: ComposeRecoveryView, private val viewModel: ComposeRecoveryViewModel) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        view.clearSelection()
        val messagesList =
            viewModel.messageRepo.getMessagesList(viewModel.threadId)
        messagesList.size
        if (messagesList.size == 0) {
            viewModel.conversationRepo.markUnDeletedFromRecovery(viewModel.threadId)
        }

    }
}
