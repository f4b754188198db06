/*
 * Watches system settings and reports the music stream volume, as computed by volumeCalculator, to
 * a VolumeListener whenever that value changes. register() records the current value, reports it
 * once and then subscribes to all of Settings.System; onChange() recomputes and reports only when
 * the result differs from lastVolume. The constructors set mode to 0 or 1, but every switch on
 * mode runs the same steps in each branch. onChange is delivered through the Handler given to the
 * constructor.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.facebook.login.B_2;

import listeners.VolumeListener;

public final class VolumeObserver extends ContentObserver {
    /**
     * 0 from the four-argument constructor, 1 from the five-argument one.
     */
    public final int mode;
    public final Context context;
    public final AudioManager audioManager;
    public final B_2 volumeCalculator;
    public final VolumeListener listener;
    /**
     * Last value sent to the listener; written by register() and onChange() and compared against
     * on each change.
     */
    public float lastVolume;

    public VolumeObserver(Handler handler, Context context, B_2 volumeCalculator, VolumeListener listener) {
        super(handler);
        this.mode = 0;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.volumeCalculator = volumeCalculator;
        this.listener = listener;
    }

    /**
     * Stream 3 is AudioManager.STREAM_MUSIC; its current and maximum levels go to
     * volumeCalculator.l and that float is returned as is.
     */
    public final float currentVolume() {
        int mode = this.mode;
        B_2 volumeCalculator = this.volumeCalculator;
        AudioManager audioManager = this.audioManager;
        switch (mode) {
            case 0:
                return volumeCalculator.l(audioManager.getStreamVolume(3), audioManager.getStreamMaxVolume(3));
            default:
                return volumeCalculator.l(audioManager.getStreamVolume(3), audioManager.getStreamMaxVolume(3));
        }
    }

    public final void notifyListener() {
        int mode = this.mode;
        VolumeListener listener = this.listener;
        switch (mode) {
            case 0:
                listener.onVolumeChanged(this.lastVolume);
                return;
            default:
                listener.onVolumeChanged(this.lastVolume);
                return;
        }
    }

    /**
     * The listener gets an initial value before registration, so it is not left waiting for a
     * first settings change; the true flag also matches URIs below Settings.System.
     */
    public final void register() {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                this.lastVolume = currentVolume();
                notifyListener();
                context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
                return;
            default:
                this.lastVolume = currentVolume();
                notifyListener();
                context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
                return;
        }
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                super.onChange(selfChange);
                float currentVolume = currentVolume();
                switch (mode) {
                    case 0:
                        if (currentVolume == this.lastVolume) {
                            return;
                        }
                        break;
                    default:
                        if (currentVolume == this.lastVolume) {
                            return;
                        }
                        break;
                }
                this.lastVolume = currentVolume;
                notifyListener();
                return;
            default:
                super.onChange(selfChange);
                float currentVolume2 = currentVolume();
                switch (mode) {
                    case 0:
                        if (currentVolume2 == this.lastVolume) {
                            return;
                        }
                        break;
                    default:
                        if (currentVolume2 == this.lastVolume) {
                            return;
                        }
                        break;
                }
                this.lastVolume = currentVolume2;
                notifyListener();
                return;
        }
    }

    public VolumeObserver(Handler handler, Context context, B_2 volumeCalculator, VolumeListener listener, int variant) {
        // Sets mode to 1; every other field is set as in the four-argument constructor.
        super(handler);
        this.mode = 1;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.volumeCalculator = volumeCalculator;
        this.listener = listener;
    }
}
