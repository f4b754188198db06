package interactor

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Empties the recovery bin of threads: their deleted messages go for good, the messages still in them stay. */
class DeleteFromTrashConversations @Inject constructor(
    private val recoveryRepo: RecoveryMessageRepository,
    private val messageRepo: MessageRepository,
    private val syncScheduler: SyncScheduler
) : UseCase<List<Long>>() {

    override fun buildObservable(params: List<Long>): Flowable<*> = Flowable.just(params)
        .doOnNext { threadIds ->
            messageRepo.deleteMessages(*recoveryRepo.getRecoveryMessages().filter { it.threadId in threadIds }.map { it.id }.toLongArray())
        }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
