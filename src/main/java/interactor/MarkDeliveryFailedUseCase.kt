package interactor

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** The delivery report of a sent message said it did not arrive. */
data class DeliveryFailure(val id: Long, val code: Int)

class MarkDeliveryFailedUseCase @Inject constructor(private val messageRepo: MessageRepository) : UseCase<DeliveryFailure>() {

    override fun buildObservable(params: DeliveryFailure): Flowable<*> = Flowable.just(params)
        .doOnNext { failure -> messageRepo.markDeliveryFailed(failure.id, failure.code) }
}
