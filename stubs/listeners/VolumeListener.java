// Stand-in for the ad SDK listener that app.volume.VolumeObserver tells of each device-volume change.
package listeners;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}
