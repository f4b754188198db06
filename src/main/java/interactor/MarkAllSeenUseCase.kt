/*
 * Calls markAllSeen on the conversation repository once per subscription; the Unit input carries
 * nothing.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import io.reactivex.Flowable
import javax.inject.Inject

class MarkAllSeenUseCase @Inject constructor(private val conversationRepo: ConversationRepository) : UseCase<Unit>() {

    override fun buildObservable(params: Unit): Flowable<*> = Flowable.just(params)
        .doOnNext { conversationRepo.markAllSeen() }
}
