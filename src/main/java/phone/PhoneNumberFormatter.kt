package phone

import util.PhoneNumberUtils

/** Whether an address matches a search: it contains the query, or the query's digits. */
class PhoneNumberFormatter(private val phoneNumberUtils: PhoneNumberUtils) {

    fun filter(address: String, query: CharSequence): Boolean {
        if (address.contains(query, ignoreCase = true)) return true
        val digits = query.filter(Char::isDigit)
        return digits.isNotEmpty() && phoneNumberUtils.normalizeNumber(address).contains(digits)
    }
}
