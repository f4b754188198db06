/*
 * Turns an MMS uri into a stored message through syncMessage. It then refreshes the message's
 * conversation, flags the thread blocked if the sender is on the block list, updates the
 * notification and runs the sync scheduler.
 */
package interactor

import android.net.Uri
import com.soltetix.chating.textmessenger.sms.repository.BlockingRepository
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.SyncRepository
import common.NotificationManager2
import io.reactivex.Flowable
import javax.inject.Inject

/** Reads a downloaded MMS (its uri in Android's provider) into the store, as ReceiveSmsUseCase does for an SMS. */
class ReceiveMmsUseCase @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val blockingRepo: BlockingRepository,
    private val syncRepo: SyncRepository,
    private val notificationManager: NotificationManager2,
    private val syncScheduler: SyncScheduler
) : UseCase<Uri>() {

    /**
     * listOfNotNull makes a null sync result emit nothing, so for an unread message the later
     * steps, sync included, never run.
     */
    override fun buildObservable(params: Uri): Flowable<*> = Flowable.just(params)
        .flatMapIterable { uri -> listOfNotNull(syncRepo.syncMessage(uri)) }
        .doOnNext { message ->
            conversationRepo.updateConversations(message.threadId)
            if (blockingRepo.isBlocked(message.address)) {
                // Flags only this thread, with the app's own client code and no reason.
                conversationRepo.markBlocked(listOf(message.threadId), ReceiveSmsUseCase.BLOCKING_CLIENT_APP, null)
            }
            // Runs for blocked senders too, after markBlocked.
            notificationManager.update(message.threadId)
        }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
