/*
 * Evaluates a BooleanCheck and, only when it yields false, runs the given LogAction and then
 * queries whether the FirebaseCrashlytics tag is loggable at debug level (3 is Log.DEBUG).
 */
package app.concurrency;

import android.util.Log;

public final class CrashGuard {
    public static void check(BooleanCheck check, LogAction action) {
        boolean isLoggable = ((Boolean) check.invoke()).booleanValue();
        if (!isLoggable) {
            action.invoke();
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
    }
}
