// Stand-in for the bundled ad SDK's connectivity receiver (an R8-merged class, not served) that the
// application registers for Wi-Fi and connectivity changes: it keeps whether the device is online now.
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class J_2 extends BroadcastReceiver {
    public final Context context;
    public final int kind;
    public boolean connected;

    public J_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        connected = network != null && network.isConnected();
    }
}
