/*
 * Passes the consent form's dismissal on to a ConsentGatheringCompleteListener, reporting
 * gathering as complete whether or not a FormError came with it.
 */
package app.core;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentGatheringCompleteListener listener;

    public ConsentDismissListener(ConsentGatheringCompleteListener consentGatheringCompleteListener) {
        this.listener = consentGatheringCompleteListener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // formError is not forwarded, so the listener sees success and failure alike.
        this.listener.onConsentGatheringComplete();
    }
}
