// Stand-in for the bundled ad SDK helper (not served) that tells whether the SDK's strict Wi-Fi mode is on.
// No ad SDK runs here and nothing turns that mode on, so it is off and the app registers its connectivity
// receiver.
package state;

import android.content.Context;

public final class ConstructorTagH {
    public static boolean isStrictWifiMode(Context context) {
        return false;
    }
}
