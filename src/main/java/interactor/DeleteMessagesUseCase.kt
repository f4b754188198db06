/*
 * For one thread, deletes the given messages, refreshes the conversation, updates its notification
 * and runs the sync scheduler, each step after the previous one on the single Params item.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import common.NotificationManager2
import io.reactivex.Flowable
import javax.inject.Inject

/** Deletes messages of one thread (to the recovery bin) and refreshes the thread and its notification. */
class DeleteMessagesUseCase @Inject constructor(
    private val syncScheduler: SyncScheduler,
    private val notificationManager: NotificationManager2,
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository
) : UseCase<DeleteMessagesUseCase.Params>() {

    /**
     * messageIds are not checked against threadId. The caller must give the thread they belong to,
     * or the wrong conversation and notification are refreshed.
     */
    data class Params(val messageIds: List<Long>, val threadId: Long)

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params)
        .doOnNext { messageRepo.deleteMessages(*params.messageIds.toLongArray()) }
        .doOnNext { conversationRepo.updateConversations(params.threadId) }
        .doOnNext { notificationManager.update(params.threadId) }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
