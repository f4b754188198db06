/*
 * Selects a per-SDK key byte array when constructed, opens asset files as input streams, and hands
 * results to the listener on the supplied executor through a kind-0 DispatchTask, which calls
 * listener.onResult with the pass number and result.
 */
package app.task;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final Executor executor;
    public final ResultCallback listener;
    public final String name;
    public Segment[] segments;
    public byte[] buffer;
    public final File file;
    public final byte[] keyBytes;
    public boolean loaded = false;

    public AssetFileLoader(final AssetManager am, final androidx.arch.core.executor.a_2 ce,
        final ResultCallback ph, final String n, final File f) {
        executor = ce;
        listener = ph;
        name = n;
        file = f;
        int sdk = Build.VERSION.SDK_INT;
        byte[] keyEntry = null;
        // SDK levels share entries: 24 and 25 use API_24, 28 to 30 use API_28 and 31 to 34 use
        // API_31, so SDK 29 gets API_28; below 24 or above 34 keyBytes stays null.
        if (sdk <= 34) {
            switch (sdk) {
                case 24:
                case 25:
                    keyEntry = FormatVersion.API_24;
                    break;
                case 26:
                    keyEntry = FormatVersion.API_26;
                    break;
                case 27:
                    keyEntry = FormatVersion.API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    keyEntry = FormatVersion.API_28;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    keyEntry = FormatVersion.API_31;
                    break;
            }
        }
        keyBytes = keyEntry;
    }

    /**
     * Returns null instead of throwing when the asset can't be found; other IOExceptions from
     * opening it propagate.
     */
    public final FileInputStream openStream(final AssetManager mgr, final String path) throws IOException {
        FileInputStream stream;
        try {
            stream = mgr.openFd(path).createInputStream();
        } catch (final FileNotFoundException e) {
            final String msg = e.getMessage();
            if (msg != null && msg.contains("compressed")) {
                listener.getClass();
            }
            stream = null;
        }
        return stream;
    }

    /**
     * The callback runs wherever the executor runs its tasks, not necessarily on the caller's
     * thread.
     */
    public final void postResult(final int pass, final Serializable result) {
        DispatchTask r = new DispatchTask(this, pass, result, 0);
        executor.execute(r);
    }
}
