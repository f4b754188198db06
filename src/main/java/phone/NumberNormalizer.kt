package phone

import com.soltetix.chating.textmessenger.sms.model.Contact

/** Whether a contact matches a search, by name or by one of its numbers. */
class NumberNormalizer(private val phoneNumberFilter: PhoneNumberFormatter) {

    fun filter(contact: Contact, query: CharSequence): Boolean =
        contact.name.contains(query, ignoreCase = true) || contact.numbers.any { phoneNumberFilter.filter(it.address, query) }
}
