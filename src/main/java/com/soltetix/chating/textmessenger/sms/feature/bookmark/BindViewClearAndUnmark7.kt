/*
 * Clears the bookmark view's selection, then reloads the thread's message list; when that list is
 * empty, it calls markUnDeletedFromRecovery for the same thread.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.Lambda

class BindViewClearAndUnmark7(private val view: ComposeBookmarkView, private val viewModel: ComposeBookmarkViewModel) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(messages: Unit) {
        view.clearSelection()
        val data = viewModel.messageRepo.getMessagesList(viewModel.threadId)
        if (data.size == 0) {
            viewModel.conversationRepo.markUnDeletedFromRecovery(viewModel.threadId)
        }
    }
}
