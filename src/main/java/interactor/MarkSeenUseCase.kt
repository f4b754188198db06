package interactor

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Marks the thread's messages seen (their notification was dismissed). */
class MarkSeenUseCase @Inject constructor(private val messageRepo: MessageRepository) : UseCase<Long>() {

    override fun buildObservable(params: Long): Flowable<*> = Flowable.just(params)
        .doOnNext { threadId -> messageRepo.markSeen(threadId) }
}
