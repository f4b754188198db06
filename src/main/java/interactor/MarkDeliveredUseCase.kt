/*
 * Marks one sent message delivered; the Long input is the message's id.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

class MarkDeliveredUseCase @Inject constructor(private val messageRepo: MessageRepository) : UseCase<Long>() {

    /**
     * No sync or notification step follows.
     */
    override fun buildObservable(params: Long): Flowable<*> = Flowable.just(params)
        .doOnNext { messageId -> messageRepo.markDelivered(messageId) }
}
