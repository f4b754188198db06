/*
 * Marks a list of threads read, refreshes each thread's notification, then runs the sync
 * scheduler, in that order.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import common.NotificationManager2
import io.reactivex.Flowable
import javax.inject.Inject

/** Marks the threads read and takes their notifications down. */
class ConversationActions @Inject constructor(
    private val messageRepo: MessageRepository,
    private val notificationManager: NotificationManager2,
    private val syncScheduler: SyncScheduler
) : UseCase<List<Long>>() {

    /**
     * One LongArray is emitted: markRead gets it spread, then each id updates a notification. An
     * empty list still reaches the sync step.
     */
    override fun buildObservable(params: List<Long>): Flowable<*> = Flowable.just(params.toLongArray())
        .doOnNext { threadIds -> messageRepo.markRead(*threadIds) }
        .doOnNext { threadIds -> threadIds.forEach(notificationManager::update) }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
