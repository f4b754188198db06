package interactor

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import util.Preferences
import javax.inject.Inject

/** Deletes (to the recovery bin) the messages older than the auto-delete setting, when it is on. */
class AutoDeleteUseCase @Inject constructor(
    private val messageRepo: MessageRepository,
    private val prefs: Preferences
) : UseCase<Unit>() {

    override fun buildObservable(params: Unit): Flowable<*> = Flowable.just(params)
        .map { prefs.autoDelete.get() }
        .filter { days -> days > 0 }
        .doOnNext { days -> messageRepo.deleteOldMessages(days) }
}
