package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Takes threads out of the recovery bin, back into the inbox. */
class RestoreConversations @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val syncScheduler: SyncScheduler
) : UseCase<List<Long>>() {

    override fun buildObservable(params: List<Long>): Flowable<*> = Flowable.just(params)
        .doOnNext { threadIds -> conversationRepo.markUnDeleted(threadIds) }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
