package interactor

import com.soltetix.chating.textmessenger.sms.model.Contact
import com.soltetix.chating.textmessenger.sms.repository.ContactRepository
import javax.inject.Inject

/** The contacts whose name, or one of whose numbers, contains the query; all of them for an empty query. */
class SearchContacts @Inject constructor(private val contactRepo: ContactRepository) {

    fun search(query: String): List<Contact> {
        val digits = query.filter(Char::isDigit)
        return contactRepo.getContacts().filter { contact ->
            contact.name.contains(query, true)
                    || digits.isNotEmpty() && contact.numbers.any { number -> number.address.filter(Char::isDigit).contains(digits) }
        }
    }
}
