/*
 * Flags threads deleted, refreshes each thread's notification, then runs the sync scheduler, in
 * that order.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import common.NotificationManager2
import io.reactivex.Flowable
import javax.inject.Inject

/** Moves the threads to the recovery bin; DeleteFromTrashConversations deletes them for good. */
class DeleteConversationsUseCase @Inject constructor(
    private val syncScheduler: SyncScheduler,
    private val notificationManager: NotificationManager2,
    private val conversationRepo: ConversationRepository
) : UseCase<List<Long>>() {

    /**
     * markDeleted takes the list itself, not a spread array. If it throws, neither the
     * notifications nor the sync run.
     */
    override fun buildObservable(params: List<Long>): Flowable<*> = Flowable.just(params)
        .doOnNext { threadIds -> conversationRepo.markDeleted(threadIds) }
        .doOnNext { threadIds -> threadIds.forEach(notificationManager::update) }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
