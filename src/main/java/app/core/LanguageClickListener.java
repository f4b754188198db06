/*
 * Click handler for LanguageActivity's two buttons, with kind 0 for back and any other value for
 * done. Done needs a non-empty selectedLanguage, then saves that language and applies its locale.
 * What happens next depends on whether AppUtils reports the language step as already done.
 */
package app.core;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import app.util2.AppUtils;

import com.soltetix.chating.textmessenger.sms.LanguageActivity;
import com.soltetix.chating.textmessenger.sms.PermisssionActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import locale.LocaleHelper;

public final class LanguageClickListener implements View.OnClickListener {

    public final LanguageActivity activity;
    public final int kind;

    public LanguageClickListener(LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.activity = languageActivity;
    }

    private final void onBackClick(View view) {
        LanguageActivity languageActivity = this.activity;
        Intrinsics.checkNotNullParameter(languageActivity, "this$0");
        // Goes through the dispatcher so registered back callbacks run before the default back
        // handling.
        languageActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    private final void onDoneClick(View view) {
        LanguageActivity languageActivity = this.activity;
        Intrinsics.checkNotNullParameter(languageActivity, "this$0");
        AppUtils.logFirebaseEvent("LanguageActivity", "done");
        // An empty selection only shows a toast and leaves the user on the screen.
        if (languageActivity.selectedLanguage.length() <= 0) {
            Toast.makeText(languageActivity, "Please Select Language", 0).show();
        } else if (!AppUtils.isLanguageDone(languageActivity)) {
            AppUtils.setPreferenceFlag(languageActivity, "isLanguageDone");
            AppUtils.saveLanguage(languageActivity, languageActivity.selectedLanguage);
            LocaleHelper.applyLocale(languageActivity, languageActivity.selectedLanguage);
            if (!Settings.canDrawOverlays(languageActivity)) {
                languageActivity.startActivity(new Intent(languageActivity, PermisssionActivity.class));
                languageActivity.finish();
            } else {
                languageActivity.startActivity(new Intent(languageActivity, MainActivity.class));
                languageActivity.finish();
            }
        } else {
            // Otherwise saves and applies the new language and returns a result to the caller
            // instead of starting a new screen.
            AppUtils.saveLanguage(languageActivity, languageActivity.selectedLanguage);
            LocaleHelper.applyLocale(languageActivity, languageActivity.selectedLanguage);
            languageActivity.setResult(-1, new Intent());
            languageActivity.finish();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onBackClick(view);
                return;
            default:
                onDoneClick(view);
                return;
        }
    }
}
