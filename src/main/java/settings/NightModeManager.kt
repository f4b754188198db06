package settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import app.data.WidgetRefresher
import util.Preferences
import java.util.Calendar
import javax.inject.Inject

/**
 * Applies the night mode setting. In automatic mode it is night between nightStart and nightEnd,
 * and two daily alarms wake NightModeReceiver at those times to switch.
 */
class NightModeManager @Inject constructor(
    private val context: Context,
    private val prefs: Preferences,
    private val widgetManager: WidgetRefresher
) {

    fun updateNightMode(mode: Int) {
        prefs.nightMode.set(mode)
        applyNightMode()
    }

    /**
     * Sets the app's night mode from the settings (and, in automatic mode, from the time of day).
     * The alarms are set again each time, as every start (a reboot's too) runs this.
     */
    fun applyNightMode() {
        val mode = prefs.nightMode.get()
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        listOf(prefs.nightStart.get(), prefs.nightEnd.get()).forEachIndexed { requestCode, minutes ->
            val intent = Intent().setClassName(context, "com.soltetix.chating.textmessenger.sms.receiver.NightModeReceiver")
            val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            if (mode == Preferences.NIGHT_MODE_AUTO) {
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, nextTime(minutes), AlarmManager.INTERVAL_DAY, pendingIntent)
            } else {
                alarmManager.cancel(pendingIntent)
            }
        }
        if (mode == Preferences.NIGHT_MODE_AUTO) {
            val now = Calendar.getInstance().run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) }
            val start = prefs.nightStart.get()
            val end = prefs.nightEnd.get()
            prefs.night.set(if (start > end) now >= start || now < end else now in start until end)
        }
        AppCompatDelegate.setDefaultNightMode(when (mode) {
            Preferences.NIGHT_MODE_OFF -> AppCompatDelegate.MODE_NIGHT_NO
            Preferences.NIGHT_MODE_ON -> AppCompatDelegate.MODE_NIGHT_YES
            Preferences.NIGHT_MODE_AUTO -> if (prefs.night.get()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        })
        widgetManager.updateWidgets()
    }

    /** The next time of day at the given minutes after midnight, today or tomorrow. */
    private fun nextTime(minutes: Int): Long {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, minutes / 60)
            set(Calendar.MINUTE, minutes % 60)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_YEAR, 1)
        return calendar.timeInMillis
    }
}
