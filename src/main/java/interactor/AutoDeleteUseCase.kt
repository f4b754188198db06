package interactor

import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import util.Preferences
import javax.inject.Inject

/**
 * Deletes (to the recovery bin) the messages older than the auto-delete setting, when it is on,
 * and points the listed conversations at their newest message left.
 */
class AutoDeleteUseCase @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository,
    private val prefs: Preferences
) : UseCase<Unit>() {

    override fun buildObservable(params: Unit): Flowable<*> = Flowable.just(params)
        .map { prefs.autoDelete.get() }
        .filter { days -> days > 0 }
        .doOnNext { days ->
            messageRepo.deleteOldMessages(days)
            val listed = conversationRepo.getConversations(false) + conversationRepo.getConversations(true) + conversationRepo.privateConversations
            conversationRepo.updateConversations(*listed.map { it.id }.toLongArray())
        }
}
