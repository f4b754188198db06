/*
 * Cancels one delayed SMS, then refreshes the conversation the caller names; both steps run in
 * order on the single emitted Params.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Stops a message that waits out the send delay, and refreshes its thread. */
class CancelDelayedMessage @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository
) : UseCase<CancelDelayedMessage.Params>() {

    /**
     * threadId is not derived from messageId, so the caller must pass the thread the message
     * belongs to.
     */
    data class Params(val messageId: Long, val threadId: Long)

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params)
        .doOnNext { messageRepo.cancelDelayedSms(params.messageId) }
        .doOnNext { conversationRepo.updateConversations(params.threadId) }
}
