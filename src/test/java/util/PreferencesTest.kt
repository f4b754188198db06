/*
 * Robolectric test of util.Preferences over the default shared preferences: a write must show on
 * both the setting's observable and keyChanges, and a thread's notifications setting must read the
 * app-wide value until it is set itself.
 */
package util

import android.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.f2prateek.rx.preferences2.RxSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val shared = PreferenceManager.getDefaultSharedPreferences(context)
    private val prefs = Preferences(context, RxSharedPreferences.create(shared), shared)

    /** A setting's stream and keyChanges both report a write; a thread's setting follows the app-wide one until set. */
    @Test
    fun changesAreObservedAndThreadSettingsFallBack() {
        val values = prefs.signature.asObservable().test()
        val keys = prefs.keyChanges.test()
        prefs.signature.set("-- sent from my phone")
        // The observable emits the value held at subscription ("") and then the written one.
        values.assertValues("", "-- sent from my phone")
        keys.assertValue("signature")

        prefs.notifications().set(false)
        assertFalse(prefs.notifications(42).get())
        prefs.notifications(42).set(true)
        assertTrue(prefs.notifications(42).get())
        // Thread 7 was never set, so it still falls back to the app-wide false; setting thread 42
        // left the app-wide value alone.
        assertFalse(prefs.notifications(7).get())
        assertEquals(listOf("signature", "notifications", "notifications_42"), keys.values())
    }
}
