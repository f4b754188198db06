/*
 * Static one-call helpers that build and configure notification channels, plus two platform calls
 * for job scheduling and receiver registration. The create methods differ in which argument is the
 * id. createFcmChannel and createDefaultChannel take the argument as the id and fix the visible
 * name, while createFallbackChannel fixes the id and takes the visible name. Lights, vibration and
 * badge settings must be applied before the channel is registered with NotificationManager,
 * because the system ignores most later changes.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;


public abstract class NotificationChannels {

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void describePrivateChannel(NotificationChannel channel) {
        channel.setDescription("this private chanel");
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setLightColorYellow(NotificationChannel channel) {
        channel.setLightColor(-256);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        // Returns null when no channel with the fallback id has been created.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFcmChannel(String name) {
        // Uses default importance, whereas createDefaultChannel uses high importance.
        return new NotificationChannel(name, "FCM", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setFcmDescription(NotificationChannel channel) {
        channel.setDescription("Firebase Cloud Messaging");
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        // When required is true, the scheduler runs the job only while the battery is not low.
        builder.setRequiresBatteryNotLow(required);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver; this
        // three-argument overload exists only on newer API levels.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void enableBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static NotificationChannel createDefaultChannel(String name) {
        return new NotificationChannel(name, "notification", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void queryBadge(NotificationChannel channel) {
        channel.canShowBadge();
    }

    public static void setLightColorRed(NotificationChannel channel) {
        channel.setLightColor(-65536);
    }
}
