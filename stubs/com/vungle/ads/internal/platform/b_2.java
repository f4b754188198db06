// Stand-in for the Vungle SDK's Android platform info (not served): keeps the app-set id it is handed.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class b_2 {
    public String appSetId;

    public static void b(b_2 platform, AppSetIdInfo appSetIdInfo) {
        platform.appSetId = appSetIdInfo != null ? appSetIdInfo.getId() : null;
    }
}
