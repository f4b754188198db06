/*
 * A change flows through three steps: the repository reads the one row at the uri, the
 * conversation of that message's thread is refreshed, and SyncScheduler then updates shortcuts and
 * widgets.
 */
package interactor

import android.net.Uri
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.SyncRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Reads one message that changed in Android's provider (content://sms/N or mms/N) into the store. */
class SyncMessageUseCase @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val syncRepo: SyncRepository,
    private val syncScheduler: SyncScheduler
) : UseCase<Uri>() {

    /**
     * When syncMessage returns null, no conversation is updated, but flatMap still runs
     * SyncScheduler because doOnNext passes the uri through unchanged.
     */
    override fun buildObservable(params: Uri): Flowable<*> = Flowable.just(params)
        .doOnNext { uri -> syncRepo.syncMessage(uri)?.let { message -> conversationRepo.updateConversations(message.threadId) } }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
