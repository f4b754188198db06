package prefs

import android.content.SharedPreferences

object SharedPreferencesUtils {

    /** The string stored under the key's decimal form, or defaultValue. */
    @JvmStatic
    fun getString(key: Long, preferences: SharedPreferences, defaultValue: String): String =
        preferences.getString(key.toString(), defaultValue) ?: defaultValue
}
