package com.soltetix.chating.textmessenger.sms.feature.main.ownchanges;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ConversationUtils {

    // Method to format timestamp
    public static String getConversationTimestamp(long timestamp) {
        // Both calendars use the default time zone, so day, week and year boundaries follow the
        // device settings at the moment of the call.
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);

        // Determine the format based on how recent the message is
        SimpleDateFormat sdf;
        // The checks run from narrowest to widest. A timestamp from today also passes the week and
        // year checks, so this order decides which format wins.
        if (isSameDay(now, date)) {
            // If the message is from today, return the time (e.g., "2:15 PM")
            sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
        } else if (isSameWeek(now, date)) {
            // If the message is from within the same week, return the day of the week (e.g., "Tue")
            sdf = new SimpleDateFormat("E", Locale.getDefault());
        } else if (isSameYear(now, date)) {
            // If the message is from the same year, return the month and day (e.g., "Oct 12")
            sdf = new SimpleDateFormat("MMM d", Locale.getDefault());
        } else {
            // For older messages, return the date (e.g., "10/12/22")
            sdf = new SimpleDateFormat("MM/d/yy", Locale.getDefault());
        }

        return sdf.format(date.getTime());
    }

    // Helper method to check if the two dates are on the same day
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    // Helper method to check if the two dates are in the same week
    private static boolean isSameWeek(Calendar cal1, Calendar cal2) {
        // WEEK_OF_YEAR depends on the locale's first day of week. Dates in the same week but in
        // different calendar years fail the YEAR check and get a wider format.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR);
    }

    // Helper method to check if the two dates are in the same year
    private static boolean isSameYear(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }
}
