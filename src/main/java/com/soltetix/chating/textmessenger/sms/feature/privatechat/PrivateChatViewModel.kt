/*
 * Drives a screen listing private conversations: its state holds the repository's private
 * conversations and how many are selected. The view is bound to its streams: selection changes
 * update the count, two menu items run the un-private or delete use case on the latest selection
 * and then clear it, and new-intent events log an event and open the settings screen. Every
 * subscription is disposed with the view's lifecycle.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import app.navigation.Navigator
import app.rx.BaseViewModel
import android.content.Intent
import app.util2.AppUtils
import interactor.DeleteConversationsUseCase
import interactor.MarkUnPrivateUseCase
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import java.util.Objects

/**
 * The repository is read once here to seed state and is not kept as a field.
 */
class PrivateChatViewModel(
    conversationRepo: ConversationRepository,
    private val markUnPrivate: MarkUnPrivateUseCase,
    private val deleteConversations: DeleteConversationsUseCase,
    private val navigator: Navigator,
) : BaseViewModel<PrivateChatView, PrivateChatState>(
    PrivateChatState(data = conversationRepo.privateConversations)
) {

    override fun bindView(view: PrivateChatView) {
        super.bindView(view)
        // selected mirrors the current selection size, zero after clearSelection.
        view.selectionChanges
            .autoDispose(view.scope())
            .subscribe { selection -> newState { copy(selected = selection.size) } }
        // Because of withLatestFrom, a menu click is dropped until selectionChanges has emitted at
        // least once.
        view.optionsItemIntent.filter { it == R.id.allow_privacy }
            .withLatestFrom(view.selectionChanges) { _, selection ->
                Objects.toString(selection)
                markUnPrivate.execute(selection)
                // Clearing after execute resets the selection, which drives selected back
                // through the first subscription.
                view.clearSelection()
            }
            .autoDispose(view.scope())
            .subscribe { newState { copy(data = data) } }

        // Same flow as the privacy item, but the selected conversations are deleted.
        view.optionsItemIntent.filter { it == R.id.delete }
            .withLatestFrom(view.selectionChanges) { _, selection ->
                Objects.toString(selection)
                deleteConversations.execute(selection)
                view.clearSelection()
            }
            .autoDispose(view.scope())
            .subscribe { newState { copy(data = data) } }

        view.onNewIntentIntent
            .autoDispose(view.scope())
            .subscribe{
                AppUtils.logFirebaseEvent("privatechatactivity", "setting_click")
                // Starts the settings screen with an explicit intent built from the navigator's
                // context.
                navigator.startIntent(Intent(navigator.context, PrivateChatSettingActivity::class.java))
            }
    }



}
