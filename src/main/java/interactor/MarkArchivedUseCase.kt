/*
 * Archives the threads, then passes the same ids to ConversationActions, whose chain supplies the
 * emissions callers see.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** The threads go to the archive and are marked read. */
class MarkArchivedUseCase @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val markRead: ConversationActions
) : UseCase<List<Long>>() {

    /**
     * flatMap hands over params, the List rather than the array, because ConversationActions takes
     * List<Long>.
     */
    override fun buildObservable(params: List<Long>): Flowable<*> = Flowable.just(params.toLongArray())
        .doOnNext { threadIds -> conversationRepo.markArchived(*threadIds) }
        .flatMap { markRead.buildObservable(params) }
}
