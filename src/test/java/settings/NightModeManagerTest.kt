/*
 * Robolectric test of NightModeManager over the default shared preferences, with a WidgetRefresher
 * that only counts calls. It puts the current minute inside a two-hour night window, applies
 * automatic mode and checks the night flag, AppCompat's default mode and the shadow AlarmManager's
 * alarms. Then it switches night mode off and checks day mode, no alarms and the refresh count.
 */
package settings

import android.app.AlarmManager
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import app.data.WidgetRefresher
import com.f2prateek.rx.preferences2.RxSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.Preferences
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NightModeManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val shared = PreferenceManager.getDefaultSharedPreferences(context)
    private val prefs = Preferences(context, RxSharedPreferences.create(shared), shared)
    /**
     * Incremented by the refresher handed to the manager, so the test can count the widget
     * refreshes the manager asks for.
     */
    private var widgetUpdates = 0
    private val manager = NightModeManager(context, prefs, object : WidgetRefresher {
        override fun updateWidgets() { widgetUpdates++ }
    })

    /** Automatic mode: night inside the start..end window (also across midnight), two daily alarms; turning it off cancels them. */
    @Test
    fun automaticModeFollowsTheWindowAndItsAlarms() {
        val now = Calendar.getInstance().run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) }
        // Start is one hour before now, wrapped into 0..1439 by adding 1440 first: at 00:20 (now =
        // 20) it is 1400 and the end is 80, so the window crosses midnight.
        prefs.nightStart.set((now + 1440 - 60) % 1440)
        prefs.nightEnd.set((now + 60) % 1440)
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

        // Automatic mode as stored before a reboot: the start applies it and sets its alarms again
        prefs.nightMode.set(Preferences.NIGHT_MODE_AUTO)
        manager.applyNightMode()
        assertTrue(prefs.night.get())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(2, alarms.scheduledAlarms.size)

        manager.updateNightMode(Preferences.NIGHT_MODE_OFF)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(0, alarms.scheduledAlarms.size)
        assertEquals(2, widgetUpdates)
    }
}
