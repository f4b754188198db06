package interactor

import com.soltetix.chating.textmessenger.sms.model.Attachment
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import util.Preferences
import java.text.Normalizer
import javax.inject.Inject

/**
 * Sends a message from the SIM subId to the addresses, in the thread threadId (0: the thread of
 * exactly these addresses, made when there is none). delay is in milliseconds. The signature
 * setting is added under the text, and with "strip unicode" on, accents are taken off.
 */
class SendMessageUseCase @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository,
    private val prefs: Preferences,
    private val syncScheduler: SyncScheduler
) : UseCase<SendMessageUseCase.Params>() {

    data class Params(
        val subId: Int,
        val threadId: Long,
        val addresses: List<String>,
        val body: String,
        val attachments: List<Attachment> = listOf(),
        val delay: Int = 0
    )

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params)
        .filter { params.addresses.isNotEmpty() }
        .doOnNext {
            val threadId = params.threadId.takeIf { it != 0L }
                ?: conversationRepo.getOrCreateConversation(params.addresses)?.id ?: 0L
            var body = listOf(params.body, prefs.signature.get()).filter { it.isNotEmpty() }.joinToString("\n")
            if (prefs.stripUnicode.get()) body = Normalizer.normalize(body, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
            messageRepo.sendMessage(params.subId, threadId, params.addresses, body, params.attachments, params.delay)
            conversationRepo.updateConversations(threadId)
            conversationRepo.markUnarchived(threadId)
        }
        .flatMap { syncScheduler.buildObservable(Unit) }
}
