// Stand-in for PFLockScreen's PFPinCodeViewModel (PIN lock-screen library, not on Maven Central).
// The library keeps the key it encodes codes with in Android's key store, which the host has not;
// the stand-in keeps a record of that key in its own preferences (LockScreenFragment writes it
// when a code is created).
package lockmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import lockcore.LockResult;

public final class LockConfig {
    public static final String KEY_ALIAS = "fp_pin_lock_screen_key_store";

    static android.content.SharedPreferences keyStore(Context context) {
        return context.getSharedPreferences("lock_screen_key_store", Context.MODE_PRIVATE);
    }

    /** Whether a code was created, so that a stored code can be checked: true or false. */
    public LiveData<LockResult> isPinCodeEncryptionKeyExist(Context context) {
        MutableLiveData<LockResult> result = new MutableLiveData<>();
        result.setValue(new LockResult(keyStore(context).getBoolean(KEY_ALIAS, false)));
        return result;
    }

    /** Called by the lock screen when it creates a code. */
    public static void createKey(Context context) {
        keyStore(context).edit().putBoolean(KEY_ALIAS, true).apply();
    }
}
