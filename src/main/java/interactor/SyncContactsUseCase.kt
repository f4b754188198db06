/*
 * Calls syncContacts once per subscription and emits Unit; unlike the message syncs, it does not
 * run SyncScheduler afterwards.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.SyncRepository
import io.reactivex.Flowable
import javax.inject.Inject

class SyncContactsUseCase @Inject constructor(private val syncRepo: SyncRepository) : UseCase<Unit>() {

    override fun buildObservable(params: Unit): Flowable<*> = Flowable.just(params)
        .doOnNext { syncRepo.syncContacts() }
}
