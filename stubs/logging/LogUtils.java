// Stand-in for the logging library that app.util3.AppUtils.invokeOrNull reports caught exceptions to: writes them
// to Android's log.
package logging;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void logException(Throwable throwable) {
        Log.w("AppUtils", throwable);
    }
}
