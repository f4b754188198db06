package i7;

import android.content.SharedPreferences;

import io.reactivex.ObservableEmitter;

/** Passes the key of each changed preference to the key-change stream. */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ObservableEmitter emitter;

    public PreferenceChangeListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) {
            emitter.onNext(key);
        }
    }
}
