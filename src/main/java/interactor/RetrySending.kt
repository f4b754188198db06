package interactor

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Sends a failed message again: an SMS as an SMS, anything else through MMS. */
class RetrySending @Inject constructor(private val messageRepo: MessageRepository) : UseCase<Long>() {

    override fun buildObservable(params: Long): Flowable<*> = Flowable.just(params)
        .doOnNext { id ->
            val message = messageRepo.getMessage(id) ?: return@doOnNext
            if (message.isSms) messageRepo.sendSms(message) else messageRepo.resendMms(message)
        }
}
