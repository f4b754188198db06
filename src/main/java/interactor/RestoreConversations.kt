package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Takes threads out of the recovery bin: their deleted messages go back into them, and they into the inbox. */
class RestoreConversations @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository,
    private val recoveryRepo: RecoveryMessageRepository,
    private val syncScheduler: SyncScheduler
) : UseCase<List<Long>>() {

    override fun buildObservable(params: List<Long>): Flowable<*> = Flowable.just(params)
        .doOnNext { threadIds ->
            val deleted = recoveryRepo.getRecoveryMessages().filter { it.threadId in threadIds }.map { it.id }.toLongArray()
            messageRepo.restoreMessages(*deleted)
            // restoreMessages put copies back; the originals left in the bin go for good
            messageRepo.deleteMessages(*deleted)
            conversationRepo.markUnDeleted(threadIds)
        }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
