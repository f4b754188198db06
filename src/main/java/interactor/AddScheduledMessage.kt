/*
 * Saves one scheduled message from its Params, then switches to the alarm use case's flowable, so
 * what callers observe are its emissions.
 */
package interactor

import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Stores a message to be sent at date (ms) and sets the alarms of the scheduled messages. */
class AddScheduledMessage @Inject constructor(
    private val scheduledMessageRepo: ScheduledMessageRepository,
    private val updateScheduledAlarms: UpdateScheduledAlarmsUseCase
) : UseCase<AddScheduledMessage.Params>() {

    data class Params(
        val date: Long,
        val subId: Int,
        val recipients: List<String>,
        val sendAsGroup: Boolean,
        val body: String,
        val attachments: List<String>
    )

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params)
        .doOnNext {
            /**
             * Runs before flatMap subscribes to the alarm update, which receives only Unit. If the
             * save throws, the error ends the chain and no alarms are updated.
             */
            scheduledMessageRepo.saveScheduledMessage(params.date, params.subId, params.recipients, params.sendAsGroup,
                params.body, params.attachments)
        }
        .flatMap { updateScheduledAlarms.buildObservable(Unit) }
}
