package util

import android.content.Context
import java.util.Locale
import javax.inject.Inject

/** Phone number comparison and formatting, done by Android's PhoneNumberUtils. */
class PhoneNumberUtils @Inject constructor(private val context: Context) {

    private val countryIso: String
        get() = Locale.getDefault().country

    /** True when both addresses are the same number, written with or without formatting or prefix. */
    fun isSameNumber(first: CharSequence, second: CharSequence): Boolean =
        android.telephony.PhoneNumberUtils.compare(context, first.toString(), second.toString())

    /** Digits and a leading '+' only; other addresses (e-mail, short names) come back as they were. */
    fun normalizeNumber(address: String): String =
        android.telephony.PhoneNumberUtils.normalizeNumber(address).ifEmpty { address }

    fun formatNumber(address: CharSequence): String =
        android.telephony.PhoneNumberUtils.formatNumber(address.toString(), countryIso) ?: address.toString()
}
