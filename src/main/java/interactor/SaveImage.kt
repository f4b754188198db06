package interactor

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Copies the MMS part (a picture or video) to the phone's Pictures folder. */
class SaveImage @Inject constructor(private val messageRepo: MessageRepository) : UseCase<Long>() {

    override fun buildObservable(params: Long): Flowable<*> = Flowable.just(params)
        .doOnNext { partId -> messageRepo.savePart(partId) }
}
