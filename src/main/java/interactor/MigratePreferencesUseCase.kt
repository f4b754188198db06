package interactor

import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Flowable
import settings.NightModeManager
import util.Preferences
import javax.inject.Inject

/**
 * Carries the settings of an earlier version ("pref_key_*") over to Preferences, once. Each old
 * value overrides the new one, with the new one as its default.
 */
class MigratePreferencesUseCase @Inject constructor(
    private val nightModeManager: NightModeManager,
    private val prefs: Preferences,
    private val rxPrefs: RxSharedPreferences
) : UseCase<Unit>() {

    override fun buildObservable(params: Unit): Flowable<*> = Flowable.just(rxPrefs.getBoolean("preferencesMigrated", false))
        .filter { migrated -> !migrated.get() }
        .doOnNext { migrated ->
            prefs.theme().set(rxPrefs.getString("pref_key_theme", prefs.theme().get().toString()).get().toInt())
            val background = rxPrefs.getString("pref_key_background", "light").get()
            // Automatic night mode takes priority over the background; an unknown background leaves night mode as it is.
            when {
                rxPrefs.getBoolean("pref_key_night_auto", false).get() -> nightModeManager.updateNightMode(Preferences.NIGHT_MODE_AUTO)
                background == "light" -> nightModeManager.updateNightMode(Preferences.NIGHT_MODE_OFF)
                background == "grey" -> nightModeManager.updateNightMode(Preferences.NIGHT_MODE_ON)
                background == "black" -> {
                    nightModeManager.updateNightMode(Preferences.NIGHT_MODE_ON)
                    prefs.black.set(true)
                }
            }
            prefs.delivery.set(rxPrefs.getBoolean("pref_key_delivery", prefs.delivery.get()).get())
            prefs.quickReplyEnabled.set(rxPrefs.getBoolean("pref_key_quickreply_enabled", prefs.quickReplyEnabled.get()).get())
            prefs.quickReplyDismiss.set(rxPrefs.getBoolean("pref_key_quickreply_dismiss", prefs.quickReplyDismiss.get()).get())
            prefs.fontSize.set(rxPrefs.getString("pref_key_font_size", prefs.fontSize.get().toString()).get().toInt())
            prefs.stripUnicode.set(rxPrefs.getBoolean("pref_key_strip_unicode", prefs.stripUnicode.get()).get())
            migrated.set(true)
        }
}
