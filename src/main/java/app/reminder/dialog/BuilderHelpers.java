/*
 * Static one-call wrappers around platform builders: TrackChangeEvent.Builder for media track
 * metrics, ContentInfo.Builder for clipboard content, and JobInfo.Builder for jobs. Each setter
 * changes the builder it is given and returns nothing, so callers keep their own builder reference
 * and call build on it themselves. Only createContentInfoBuilder makes a new builder. The class
 * keeps no state and, being abstract, is used only through its static methods.
 */
package app.reminder.dialog;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class BuilderHelpers {


    /**
     * Passes the literal 1 as the track state; setTrackStateInactive below passes 0.
     */
    public static void setTrackStateActive(TrackChangeEvent.Builder builderInstance) {
        builderInstance.setTrackState(1);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builderInstance, int reason) {
        builderInstance.setTrackChangeReason(reason);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder builderInstance, String region) {
        builderInstance.setLanguageRegion(region);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipboardData, int sourceType) {
        return new ContentInfo.Builder(clipboardData, sourceType);
    }

    /**
     * Always passes true; no helper here clears the expedited flag again.
     */
    public static void setExpedited(JobInfo.Builder builderInstance) {
        builderInstance.setExpedited(true);
    }

    public static void setTrackStateInactive(TrackChangeEvent.Builder builderInstance) {
        builderInstance.setTrackState(0);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builderInstance, float fps) {
        builderInstance.setVideoFrameRate(fps);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builderInstance, int sampleRate) {
        builderInstance.setAudioSampleRate(sampleRate);
    }

    public static void setLanguage(TrackChangeEvent.Builder builderInstance, String languageTag) {
        builderInstance.setLanguage(languageTag);
    }

    public static void setContentFlags(ContentInfo.Builder builderInstance, int flags) {
        builderInstance.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builderInstance, Uri uri) {
        builderInstance.setLinkUri(uri);
    }

    public static void setContentExtras(ContentInfo.Builder builderInstance, Bundle extrasBundle) {
        builderInstance.setExtras(extrasBundle);
    }

}
