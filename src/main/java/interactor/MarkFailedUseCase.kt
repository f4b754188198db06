package interactor

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import common.NotificationManager2
import io.reactivex.Flowable
import javax.inject.Inject

/** A message that could not be sent: flagged failed, and the user is told. */
class MarkFailedUseCase @Inject constructor(
    private val messageRepo: MessageRepository,
    private val notificationManager: NotificationManager2
) : UseCase<MarkFailedUseCase.Params>() {

    data class Params(val id: Long, val resultCode: Int)

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params)
        .doOnNext { messageRepo.markFailed(params.id, params.resultCode) }
        .doOnNext { notificationManager.notifyFailed(params.id) }
}
