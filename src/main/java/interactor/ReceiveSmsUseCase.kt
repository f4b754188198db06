package interactor

import android.telephony.SmsMessage
import com.soltetix.chating.textmessenger.sms.repository.BlockingRepository
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import common.NotificationManager2
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Stores an SMS that arrived (its parts joined) on the SIM subId. From a blocked number it lands
 * in a blocked thread without a notification; otherwise the thread's notification is updated.
 */
class ReceiveSmsUseCase @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val blockingRepo: BlockingRepository,
    private val messageRepo: MessageRepository,
    private val notificationManager: NotificationManager2,
    private val syncScheduler: SyncScheduler
) : UseCase<ReceiveSmsUseCase.Params>() {

    class Params(val subId: Int, val messages: Array<SmsMessage>)

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params)
        .filter { params.messages.isNotEmpty() }
        .map {
            val first = params.messages.first()
            val body = params.messages.joinToString("") { part -> part.displayMessageBody.orEmpty() }
            messageRepo.insertReceivedSms(params.subId, first.displayOriginatingAddress, body, first.timestampMillis)
        }
        .doOnNext { message ->
            conversationRepo.updateConversations(message.threadId)
            if (blockingRepo.isBlocked(message.address)) {
                conversationRepo.markBlocked(listOf(message.threadId), BLOCKING_CLIENT_APP, null)
            }
            notificationManager.update(message.threadId)
        }
        .flatMap { syncScheduler.buildObservable(Unit) }

    companion object {
        /** Conversation.blockingClient of a thread blocked by this app's own block list. */
        const val BLOCKING_CLIENT_APP = 0
    }
}
