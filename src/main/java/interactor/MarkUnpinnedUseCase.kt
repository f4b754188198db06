/*
 * Unpins the given threads in one vararg call, then switches to syncScheduler's flowable,
 * mirroring MarkPinnedUseCase.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Pinned threads head the list and the shortcuts. */
class MarkUnpinnedUseCase @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val syncScheduler: SyncScheduler
) : UseCase<List<Long>>() {

    /**
     * The array is only the item doOnNext sees; flatMap drops it for the sync flowable.
     */
    override fun buildObservable(params: List<Long>): Flowable<*> = Flowable.just(params.toLongArray())
        .doOnNext { threadIds -> conversationRepo.markUnpinned(*threadIds) }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
