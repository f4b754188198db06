/*
 * Unarchives threads in one vararg call. Unlike MarkArchivedUseCase, no read marking or sync
 * follows.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import io.reactivex.Flowable
import javax.inject.Inject

class MarkUnarchivedUseCase @Inject constructor(private val conversationRepo: ConversationRepository) : UseCase<List<Long>>() {

    override fun buildObservable(params: List<Long>): Flowable<*> = Flowable.just(params.toLongArray())
        .doOnNext { threadIds -> conversationRepo.markUnarchived(*threadIds) }
}
