/*
 * Declares the recovery screen's contract: user actions reach the view model as Rx streams, and
 * the model answers through render, clearSelection and showDeleteDialog.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import app.rx.BaseView
import com.soltetix.chating.textmessenger.sms.model.Message
import io.reactivex.Observable

interface RecoveryMessagesView : BaseView<RecoveryMessagesState> {
    val backClicked: Observable<*>

    val conversationClicks: Observable<Message>

    val optionsItemIntent: Observable<Int>
    val messagesSelectedIntent: Observable<List<Long>>

    /**
     * Carries the selected message ids; the view model stores only its size and reads its latest
     * value on menu clicks.
     */
    val selectionChanges: Observable<List<Long>>

    val confirmDeleteIntent: Observable<List<Long>>

    val menuReadyIntent: Observable<Unit>

    fun clearSelection()

    fun showDeleteDialog(conversations: List<Long>)

    override fun render(state: RecoveryMessagesState)
}
