/*
 * Forwards the dismissal of a consent form, together with any FormError it carries, straight to
 * MainActivity.onPrivacyFormDismissed.
 */
package com.soltetix.chating.textmessenger.sms.feature.main;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener
        implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity.onPrivacyFormDismissed(formError);
    }
}
