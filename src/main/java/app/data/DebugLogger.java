/*
 * Writes debug data to the Android info log under the DebugLogger tag, either as one key-value
 * line or as a tagged JSON object built from Pairs.
 */
package app.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import android.util.Log;

import org.json.JSONObject;

import kotlin.Pair;

import app.util3.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLogger implements Logger {
    public final void logKeyValue(Object value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Log.i("DebugLogger", key + ": " + value);
    }

    /**
     * Pairs are keyed by their first element, which must be a String or the cast throws; a
     * repeated key keeps the last value, so (a,1),(b,2),(a,3) logs a=3 and b=2. The first map's
     * capacity is floored at 16.
     */
    public final void logJson(String tag, Pair... pairs) {
        int length = pairs.length;
        int capacity = AppUtils.Companion.calculateHashMapCapacity(length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap pairsByKey = new LinkedHashMap(capacity);
        for (Pair pair : pairs) {
            pairsByKey.put((String) pair.getFirst(), pair);
        }
        LinkedHashMap valuesByKey = new LinkedHashMap(AppUtils.Companion.calculateHashMapCapacity(pairsByKey.size()));
        for (Map.Entry entry : (Set<Map.Entry>) pairsByKey.entrySet()) {
            valuesByKey.put(entry.getKey(), ((Pair) entry.getValue()).getSecond());
        }
        Log.i("DebugLogger", tag + ": " + new JSONObject(valuesByKey));
    }
}
