/*
 * Loads the thread asynchronously at construction and, while the loaded object stays valid,
 * republishes its title and message list into the state. bindView turns menu taps into repository
 * and navigation actions, text changes into a character counter and send flag, and send clicks
 * into an outgoing message. Each terminal action ends by setting hasError, the activity's signal
 * to finish.
 */
package com.soltetix.chating.textmessenger.sms.feature.qkreply

import android.content.Intent
import android.telephony.SmsMessage
import app.navigation.Navigator
import app.rx.BaseViewModel
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import compat.SubscriptionManager
import interactor.ConversationActions
import interactor.DeleteMessagesUseCase
import interactor.SendMessageUseCase
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * The quick-reply popup of a thread: its messages, a reply sent from the SIM of the last message,
 * and read / call / delete / expand (to the compose screen). Each of these but call ends the popup.
 */
class QkReplyViewModel(
    private val threadId: Long,
    conversationRepo: ConversationRepository,
    private val deleteMessages: DeleteMessagesUseCase,
    private val markRead: ConversationActions,
    private val messageRepo: MessageRepository,
    private val navigator: Navigator,
    private val sendMessage: SendMessageUseCase,
    private val subscriptionManager: SubscriptionManager
) : BaseViewModel<QkReplyView, QkReplyState>(QkReplyState(threadId = threadId)) {

    private val conversation = conversationRepo.getConversationAsync(threadId)

    init {
        // A null lookup ends the popup at once. Otherwise only valid emissions are used, because
        // Realm throws on reading a deleted object, and the message list is fetched again on each
        // emission.
        when (conversation) {
            null -> newState { copy(hasError = true) }
            else -> disposables += conversation.asFlowable<Conversation>().toObservable()
                    .filter { conversation -> conversation.isValid }
                    .subscribe { conversation ->
                        newState { copy(title = conversation.title, data = conversation to messageRepo.getMessagesList(threadId)) }
                    }
        }
    }

    override fun bindView(view: QkReplyView) {
        super.bindView(view)

        view.menuItemIntent
                .autoDispose(view.scope())
                .subscribe { itemId ->
                    when (itemId) {
                        R.id.read -> {
                            markRead.execute(listOf(threadId))
                            newState { copy(hasError = true) }
                        }
                        // Dials only the first recipient and does nothing when the thread or its
                        // recipients are missing.
                        R.id.call -> conversation?.recipients?.firstOrNull()?.address?.let(navigator::dialNumber)
                        R.id.delete -> {
                            // Only the unread, unseen messages of the thread are deleted, by id.
                            val unread = messageRepo.getUnreadUnseenMessages(threadId).map { message -> message.id }
                            deleteMessages.execute(DeleteMessagesUseCase.Params(unread, threadId))
                            newState { copy(hasError = true) }
                        }
                        R.id.expand -> {
                            navigator.startIntent(Intent(navigator.context, ComposeActivity::class.java).putExtra("threadId", threadId))
                            newState { copy(hasError = true) }
                        }
                    }
                }

        view.textChangedIntent
                .autoDispose(view.scope())
                .subscribe { text ->
                    val (parts, _, remaining) = SmsMessage.calculateLength(text, false)
                    // calculateLength gives message count, units used and units remaining. The
                    // counter shows once the text spans two messages or leaves 10 or fewer units;
                    // e.g. 150 of 160 GSM characters gives "10 / 1", and 100 gives an empty
                    // counter.
                    val counter = if (parts > 1 || remaining <= 10) "$remaining / $parts" else ""
                    newState { copy(remaining = counter, canSend = text.isNotBlank()) }
                }

        // The reply goes out from the SIM of the thread's last message (when there are several) and the thread is read
        view.sendIntent
                .withLatestFrom(view.textChangedIntent) { _, text -> text.toString() }
                .filter { body -> body.isNotBlank() }
                .autoDispose(view.scope())
                .subscribe { body ->
                    val addresses = conversation?.recipients?.map { recipient -> recipient.address }.orEmpty()
                    val lastSubId = messageRepo.getMessagesList(threadId).lastOrNull()?.subId ?: -1
                    val subs = subscriptionManager.activeSubscriptionInfoList
                    // A SIM is chosen only when more than one is active and one of them matches
                    // the last message; with one SIM, or a last subId not among the active ones,
                    // subId stays -1.
                    val subId = subs.takeIf { it.size > 1 }?.firstOrNull { sub -> sub.subscriptionId == lastSubId }?.subscriptionId ?: -1
                    // Sending, marking read, clearing the draft and ending the popup happen in
                    // this order on the same click.
                    sendMessage.execute(SendMessageUseCase.Params(subId, threadId, addresses, body))
                    markRead.execute(listOf(threadId))
                    view.setDraft("")
                    newState { copy(hasError = true) }
                }
    }
}
