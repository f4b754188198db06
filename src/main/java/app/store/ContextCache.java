/*
 * Pairs a Context with a string key; the static cache map belongs to the class, so every instance
 * shares one HashMap.
 */
package app.store;

import android.content.Context;

import java.util.HashMap;

public final class ContextCache {

    public final Context context;
    public final String key;
    public static final HashMap cache = new HashMap<>();

    public ContextCache(Context context, String key) {
        this.context = context;
        this.key = key;
    }

}
