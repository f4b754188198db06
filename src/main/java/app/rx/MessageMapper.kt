package app.rx

import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.Recipient
import io.realm.RealmResults
import util.Optional

/** Mapping steps for finding a thread's recipient; the mode selects the step. */
class MessageMapper(@JvmField val mode: Int) : (Any) -> Any? {
    override fun invoke(lambdaParam: Any): Any? {
        when (mode) {
            // First message of the results, or null when there is none
            0 -> {
                // Returns null for empty results, so mapNotNull drops them and no address lookup
                // runs.
                @Suppress("UNCHECKED_CAST")
                val value = lambdaParam as RealmResults<Message>
                return value.firstOrNull()
            }
            // Address of the message
            1 -> {
                // The address is what the recipient matcher compares against the conversation.
                val value = lambdaParam as Message
                return value.address
            }
            // Wraps the recipient into an Optional
            else -> {
                // The recipient is wrapped so that matched results have the same Optional type as
                // the fallback value.
                val value = lambdaParam as Recipient
                return Optional(value)
            }
        }
    }

    companion object {
        @JvmField
        val FIRST_MESSAGE = MessageMapper(0)
        @JvmField
        val MESSAGE_ADDRESS = MessageMapper(1)
        @JvmField
        val RECIPIENT_WRAP = MessageMapper(2)
    }
}
