package app.core;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.logging.Logger;
import app.runtime.RuntimeChecks;

/**
 * Holds the UMP ConsentInformation for one context.
 */
public final class ConsentManager {
    /**
     * volatile, so a value written by one thread is seen by other threads reading instance.
     */
    public static volatile ConsentManager instance;
    public static final Logger logger = new Logger(3, 0);
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation consentInformation2 = UserMessagingPlatform.getConsentInformation(context);
        RuntimeChecks.checkNotNullExpressionValue(consentInformation2, "getConsentInformation(...)");
        this.consentInformation = consentInformation2;
    }

}
