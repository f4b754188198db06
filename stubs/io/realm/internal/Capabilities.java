// Stand-in for Realm Java (io.realm), which ships only native code for Android devices: see io/realm/Realm.java.
package io.realm.internal;

import android.os.Looper;

/** What the current thread allows: notifications need a looper to be delivered on. */
public final class Capabilities {
    public void checkCanDeliverNotification(String exceptionMessage) {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException(exceptionMessage + " Realm cannot be automatically updated on a thread without a looper.");
        }
    }
}
