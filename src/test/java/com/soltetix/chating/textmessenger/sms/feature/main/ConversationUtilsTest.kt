/*
 * Checks ConversationUtils.getConversationTimestamp at two ages, both in the default locale. The
 * current time must format as hour and minute with AM/PM, and a time two years back as
 * month/day/two-digit year.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import com.soltetix.chating.textmessenger.sms.feature.main.ownchanges.ConversationUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationUtilsTest {
    /** The OTP list's date column: time of day for today, a short date for an older year. */
    @Test
    fun timestampFormatFollowsAge() {
        val now = System.currentTimeMillis()
        assertEquals(SimpleDateFormat("h:mm a", Locale.getDefault()).format(now), ConversationUtils.getConversationTimestamp(now))
        // Going back two whole years puts the date in an older year whatever day the test runs.
        val old = Calendar.getInstance().apply { add(Calendar.YEAR, -2) }.timeInMillis
        assertEquals(SimpleDateFormat("MM/d/yy", Locale.getDefault()).format(old), ConversationUtils.getConversationTimestamp(old))
    }
}
