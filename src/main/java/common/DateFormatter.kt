package common

import android.content.Context
import android.text.format.DateFormat
import com.soltetix.chating.textmessenger.sms.feature.main.ownchanges.ConversationUtils
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/** Dates as the lists, the message bubbles and the details show them, in the device's 12/24-hour style. */
class DateFormatter @Inject constructor(private val context: Context) {

    /** The pattern with "h:mm a" turned into "HH:mm" when the device uses the 24-hour clock. */
    private fun formatter(pattern: String): SimpleDateFormat {
        val localPattern = if (DateFormat.is24HourFormat(context)) pattern.replace("h:mm a", "HH:mm") else pattern
        return SimpleDateFormat(localPattern, Locale.getDefault())
    }

    /** The conversation list's date: time today, weekday this week, day and month this year, else the full date. */
    fun formatConversationDate(date: Long): String = ConversationUtils.getConversationTimestamp(date)

    /** The time under a message bubble: time today, otherwise day and time. */
    fun getMessageTimestamp(date: Long): String {
        val today = formatter("yyyyMMdd").run { format(date) == format(System.currentTimeMillis()) }
        return formatter(if (today) "h:mm a" else "MMM d, h:mm a").format(date)
    }

    fun getDetailedTimestamp(date: Long): String = formatter("MMM d, yyyy, h:mm a").format(date)

    fun getScheduledTimestamp(date: Long): String = formatter("MMM d, h:mm a").format(date)
}
