package interactor

import com.soltetix.chating.textmessenger.sms.repository.SyncRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Reads all of Android's messages and contacts into the app's store. */
class SyncMessagesUseCase @Inject constructor(
    private val syncRepo: SyncRepository,
    private val syncScheduler: SyncScheduler
) : UseCase<Unit>() {

    override fun buildObservable(params: Unit): Flowable<*> = Flowable.just(params)
        .doOnNext { syncRepo.syncMessages() }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
