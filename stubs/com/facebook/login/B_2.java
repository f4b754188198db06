// Stand-in for an ad SDK's device-volume calculator (R8-merged into this obfuscated class, not served): the share of
// the maximum stream volume, from 0 to 1, that app.volume.VolumeObserver reports.
package com.facebook.login;

public class B_2 {
    public float l(int streamVolume, int maxVolume) {
        if (maxVolume <= 0 || streamVolume <= 0) {
            return 0f;
        }
        float volume = (float) streamVolume / maxVolume;
        return volume > 1f ? 1f : volume;
    }
}
