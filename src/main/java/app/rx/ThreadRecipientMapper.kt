package app.rx

import bridge.RxFunction
import com.soltetix.chating.textmessenger.sms.model.Recipient
import extensions.asObservable
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import lookup.RecipientMatcher
import reactive.mapNotNull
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
                    // is passed to v.
                    val messages = host.messageRepo.getLastIncomingMessage(conversation.id)
                            .asObservable()
                            .mapNotNull(MessageMapper.FIRST_MESSAGE)
                    val recipients = messages.i(RxFunction(3, MessageMapper.MESSAGE_ADDRESS))
                            .mapNotNull(RecipientMatcher(2, conversation, host))
                    observable = recipients.n(RxFunction(4, MessageMapper.RECIPIENT_WRAP))
                            .v(Optional(conversation.recipients.firstOrNull()))
                            .i(Functions.a)
                }
                return observable
            }
            else -> {
                // Expects the Optional produced by mode 1, holding a Recipient.
                val value = lambdaParam as Optional<*>
                return host.colors.observeTheme(value.value as Recipient)
            }
        }
    }
}
