package i7;

import io.reactivex.functions.Cancellable;

import util.Preferences;

/** Unregisters the key-change listener when its stream is disposed. */
public final class ListenerRemoval implements Cancellable {
    public final Preferences preferences;
    public final PreferenceChangeListener listener;

    public ListenerRemoval(Preferences preferences, PreferenceChangeListener listener) {
        this.preferences = preferences;
        this.listener = listener;
    }

    @Override
    public void cancel() {
        preferences.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
