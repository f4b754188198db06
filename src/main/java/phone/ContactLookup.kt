package phone

import com.soltetix.chating.textmessenger.sms.model.Conversation

/** Whether a conversation matches a search, by its name or one of its recipients. */
class ContactLookup(private val recipientFilter: ContactMatcher) {

    fun filter(conversation: Conversation, query: CharSequence): Boolean =
        conversation.name.contains(query, ignoreCase = true) || conversation.recipients.any { recipientFilter.filter(it, query) }
}
