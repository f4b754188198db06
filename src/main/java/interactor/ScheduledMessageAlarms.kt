package interactor

import android.net.Uri
import com.soltetix.chating.textmessenger.sms.model.Attachment
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Sends the scheduled message with this id now (its alarm went off, or the user chose to send it),
 * then removes it: to all recipients in one thread when sendAsGroup, else to each on their own.
 */
class ScheduledMessageAlarms @Inject constructor(
    private val scheduledMessageRepo: ScheduledMessageRepository,
    private val sendMessage: SendMessageUseCase
) : UseCase<Long>() {

    override fun buildObservable(params: Long): Flowable<*> = Flowable.just(params)
        .flatMapIterable { id -> listOfNotNull(scheduledMessageRepo.getScheduledMessage(id)) }
        .flatMapIterable { message ->
            val attachments = message.attachments.map { uri -> Attachment.Image(Uri.parse(uri)) }
            val recipients = message.recipients.toList()
            val groups = if (message.sendAsGroup) listOf(recipients) else recipients.map { listOf(it) }
            groups.map { addresses -> SendMessageUseCase.Params(message.subId, 0, addresses, message.body, attachments) }
        }
        .concatMap { sendParams -> sendMessage.buildObservable(sendParams) }
        .doOnComplete { scheduledMessageRepo.deleteScheduledMessage(params) }
}
