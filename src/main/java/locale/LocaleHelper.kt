@file:JvmName("LocaleHelper")

package locale

import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager
import java.util.Locale

/**
 * Keeps [language] as the app's language (default preferences, "Locale.Helper.Selected.Language",
 * which the Application and app.core.BaseActivity read when they attach) and returns this context
 * with its resources in that language.
 */
@Suppress("DEPRECATION")
fun Context.applyLocale(language: String?): Context {
    PreferenceManager.getDefaultSharedPreferences(this).edit()
        .putString("Locale.Helper.Selected.Language", language).apply()
    if (language.isNullOrEmpty()) return this
    val locale = Locale(language)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return createConfigurationContext(configuration)
}
