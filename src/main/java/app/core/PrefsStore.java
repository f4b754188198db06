/*
 * Thin wrapper over the app's Message_APP shared preferences that keeps one editor for every
 * write. setAfterCallStatus stores the AFTERCALLSTATUS flag, which DelayedTask sets to true once
 * overlay permission is granted.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsStore {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public PrefsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("Message_APP", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
        // The editor is created once here, and each setter puts its value and writes through this
        // same editor.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        this.editor = edit;
    }

    public final void setAfterCallStatus(boolean z2) {
        this.editor.putBoolean("AFTERCALLSTATUS", z2);
        // apply writes to disk in the background, then commit writes synchronously, so the value
        // is stored by the time the method returns.
        this.editor.apply();
        this.editor.commit();
    }
}
