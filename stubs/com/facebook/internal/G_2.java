// Stand-in for the small size limit that app.crashlytics2.InstallIdProvider keeps (an R8-merged class, not served).
package com.facebook.internal;

public class G_2 {
    public final int limit;

    public G_2(int limit) {
        this.limit = limit;
    }
}
