/*
 * Supplies a fixed Context to code that depends on ContextProvider; the constructor fails fast on
 * a null context, so getContext() never returns null.
 */
package app.data;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder implements ContextProvider {
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
