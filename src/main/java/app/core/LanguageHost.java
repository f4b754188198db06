/*
 * Holds the LanguageActivity that language row clicks update, so LanguageAdapter can reach it.
 */
package app.core;

import com.soltetix.chating.textmessenger.sms.LanguageActivity;

public final class LanguageHost {
    public final LanguageActivity activity;

    public LanguageHost(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

}
