package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Deletes threads of the recovery bin for good. */
class DeleteFromTrashConversations @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val syncScheduler: SyncScheduler
) : UseCase<List<Long>>() {

    override fun buildObservable(params: List<Long>): Flowable<*> = Flowable.just(params.toLongArray())
        .doOnNext { threadIds -> conversationRepo.deleteConversations(*threadIds) }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
