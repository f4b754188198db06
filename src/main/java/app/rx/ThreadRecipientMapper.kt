package app.rx

import app.util3.AppUtils
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.Recipient
import io.reactivex.Observable
import util.Optional

/** Lambda bound to the activity, dispatching by mode. */
class ThreadRecipientMapper(
    @JvmField val host: BaseActivity,
    @JvmField val mode: Int
) : (Any) -> Any {
    override fun invoke(lambdaParam: Any): Any {
        when (mode) {
            0 -> {
                // Mode 0 recreates the activity and returns Unit.
                host.recreate()
                return Unit
            }
            // Resolves the recipient whose theme applies to the given thread.
            1 -> {
                // A missing conversation yields an empty Optional, and a single-recipient thread
                // uses that recipient.
                val threadId: Long = lambdaParam as Long
                val conversation = host.conversationRepo.getConversation(threadId)
                val observable: Observable<*>

                if (conversation == null) {
                    observable = Observable.just(Optional(null))
                } else if (conversation.recipients.size == 1) {
                    observable = Observable.just(Optional(conversation.recipients.first()))
                } else {
                    // For group threads, the address of the last incoming message is matched
                    // against the conversation's recipients. The first recipient, possibly null,
                    // is emitted until a match is found.
                    @Suppress("UNCHECKED_CAST")
                    val results = host.messageRepo.getLastIncomingMessage(conversation.id)
                            .asFlowable().toObservable() as Observable<Any>
                    val messages = AppUtils.mapAndFilterObservable(results) { MessageMapper.FIRST_MESSAGE(it!!) }
                    val recipients = AppUtils.mapAndFilterObservable(
                            messages.distinctUntilChanged { message: Any -> MessageMapper.MESSAGE_ADDRESS(message)!! },
                    ) { message ->
                        // The first recipient whose address is the message's number, or null
                        // when none is.
                        conversation.recipients.find { recipient ->
                            host.phoneNumberUtils.isSameNumber(recipient.address, (message as Message).address)
                        }
                    }
                    observable = recipients.map { MessageMapper.RECIPIENT_WRAP(it)!! }
                            .startWith(Optional(conversation.recipients.firstOrNull()))
                            .distinctUntilChanged()
                }
                return observable
            }
            else -> {
                // Expects the Optional produced by mode 1, holding a Recipient or nothing.
                val value = lambdaParam as Optional<*>
                return host.colors.themeObservable(value.value as Recipient?)
            }
        }
    }
}
