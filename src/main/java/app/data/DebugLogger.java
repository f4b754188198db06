package app.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import pairs.Pair2;

import app.util3.AppUtils;

import logging.AppLog;

import intrinsics.Intrinsics;

public final class DebugLogger implements Logger {
    /**
     * value comes first and key second. Both are checked for null before the line is logged as
     * "key: value".
     */
    public final void logKeyValue(Object value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        AppLog.log(key + ": " + value);
    }

    /**
     * A repeated key replaces the earlier pair but keeps its first position, because LinkedHashMap
     * keeps insertion order on a re-put. The JSON keeps the same order.
     */
    public final void logJson(String tag, Pair2... pairs) {
        int length = pairs.length;
        int capacity = AppUtils.calculateHashMapCapacity(length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap pairsByKey = new LinkedHashMap(capacity);
        for (Pair2 pair : pairs) {
            pairsByKey.put((String) pair.first, pair);
        }
        LinkedHashMap valuesByKey = new LinkedHashMap(AppUtils.calculateHashMapCapacity(pairsByKey.size()));
        for (Map.Entry entry : (Set<Map.Entry>) pairsByKey.entrySet()) {
            valuesByKey.put(entry.getKey(), ((Pair2) entry.getValue()).second);
        }
        AppLog.log(tag + ": " + new JSONObject(valuesByKey));
    }
}
