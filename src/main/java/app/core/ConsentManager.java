/*
 * Wraps the User Messaging Platform's ConsentInformation for a context, fetched once when the
 * instance is built.
 */
package app.core;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    /**
     * volatile makes a write from one thread visible to readers on other threads.
     */
    public static volatile ConsentManager instance;
    public static final Object logger = new Object();
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        // The result is checked non-null, so a missing value fails here with an exception rather
        // than later.
        ConsentInformation consentInformation2 = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation2, "getConsentInformation(...)");
        this.consentInformation = consentInformation2;
    }

}
