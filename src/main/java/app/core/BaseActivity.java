/*
 * Base activity that applies the user's chosen language before any view is built and gives
 * subclasses a PrefsStore. attachBaseContext wraps the context with the language stored under the
 * LocaleHelper key, falling back to the device language. onCreate then applies the language saved
 * through AppUtils before super.onCreate runs. The PrefsStore exists only after onCreate, and
 * getSharedPref throws if it is called earlier.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import locale.LocaleHelper;
import app.util2.AppUtils;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
    public PrefsStore sharedPref;

    @Override
    public void attachBaseContext(Context context) {
        String language = Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.applyLocale(context,
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("Locale.Helper.Selected.Language", language)));
    }

    public final PrefsStore getSharedPref() {
        PrefsStore prefsStore = this.sharedPref;
        if (prefsStore != null) {
            return prefsStore;
        }
        // Reading the store before onCreate has set it ends here with
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        String selectedLanguage = AppUtils.getSelectedLanguage(this);
        // An empty saved language skips setLocale and keeps the context's current locale.
        if (selectedLanguage.length() > 0) {
            AppUtils.setLocale(this, selectedLanguage);
        }
        super.onCreate(bundle);
        setSharedPref(new PrefsStore(this));
    }

    public final void setSharedPref(PrefsStore prefsStore) {
        Intrinsics.checkNotNullParameter(prefsStore, "<set-?>");
        this.sharedPref = prefsStore;
    }
}
