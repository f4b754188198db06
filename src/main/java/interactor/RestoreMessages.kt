/*
 * Restores the listed messages, then refreshes the thread the caller names and runs the sync
 * scheduler.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * messages holds message ids. threadId must be the thread they belong to, since it is not looked
 * up from them.
 */
data class RestoreMessagesParams(val threadId: Long, val messages: List<Long>)

/** Puts deleted messages of a thread back into it. */
class RestoreMessages @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository,
    private val syncScheduler: SyncScheduler
) : UseCase<RestoreMessagesParams>() {

    /**
     * If restoreMessages throws, the conversation is not refreshed and the sync does not run.
     */
    override fun buildObservable(params: RestoreMessagesParams): Flowable<*> = Flowable.just(params)
        .doOnNext { messageRepo.restoreMessages(*params.messages.toLongArray()) }
        .doOnNext { conversationRepo.updateConversations(params.threadId) }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
