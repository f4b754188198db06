/*
 * Marks the given threads unread, then runs the sync scheduler.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

class MarkUnreadUseCase @Inject constructor(
    private val messageRepo: MessageRepository,
    private val syncScheduler: SyncScheduler
) : UseCase<List<Long>>() {

    /**
     * The inputs are thread ids, spread from one LongArray; an empty list still triggers the sync.
     */
    override fun buildObservable(params: List<Long>): Flowable<*> = Flowable.just(params.toLongArray())
        .doOnNext { threadIds -> messageRepo.markUnread(*threadIds) }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
