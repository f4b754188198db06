package phone

import com.soltetix.chating.textmessenger.sms.model.Recipient

/** Whether a recipient matches a search, by its contact or its address. */
class ContactMatcher(private val contactFilter: NumberNormalizer, private val phoneNumberFilter: PhoneNumberFormatter) {

    fun filter(recipient: Recipient, query: CharSequence): Boolean =
        recipient.contact?.let { contactFilter.filter(it, query) } == true || phoneNumberFilter.filter(recipient.address, query)
}
