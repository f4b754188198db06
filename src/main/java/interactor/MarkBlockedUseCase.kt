/*
 * Flags the threads blocked in one repository call, then runs ConversationActions on the same ids.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Flags the threads blocked (by which blocking client, and why) and marks them read. */
class MarkBlockedUseCase @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val markRead: ConversationActions
) : UseCase<MarkBlockedUseCase.Params>() {

    /**
     * A blockingClient of 0 is ReceiveSmsUseCase.BLOCKING_CLIENT_APP. blockReason may be null,
     * which is what the receive use cases pass.
     */
    data class Params(val threadIds: List<Long>, val blockingClient: Int, val blockReason: String?)

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params)
        .doOnNext { conversationRepo.markBlocked(params.threadIds, params.blockingClient, params.blockReason) }
        .flatMap { markRead.buildObservable(params.threadIds) }
}
