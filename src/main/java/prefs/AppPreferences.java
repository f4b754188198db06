package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The after-call feature's settings, in the preferences file named after the package (the one
 * CallerInfoActivity reads as prefs): the last call's "number", the popup layout
 * ("isHorizontalPopup") and whether reminders notify ("CALLER_REMINDER_NOTIFICATION_SHOW").
 * getInstance must run before the static preferences is read.
 */
public final class AppPreferences {
    public static SharedPreferences preferences;
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return instance;
    }

    public void setHorizontalPopup(boolean horizontal) {
        preferences.edit().putBoolean("isHorizontalPopup", horizontal).apply();
    }
}
