package app.util;

import android.os.Bundle;

/** The one-value bundles the after-call screens log to analytics. */
public final class BundleUtils {

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
