/*
 * Turns a reminder broadcast into a status-bar notification. onReceive copies the reminder id,
 * reminder name and caller name from the intent extras into fields. It then calls
 * showNotification, which reads those fields, so they must be set first. showNotification
 * registers the notification channel on Android O and later, builds a notification that opens the
 * main activity on its calendar tab, and posts it only when the reminder preference allows.
 * Exceptions from either step are caught in onReceive and printed rather than propagated.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.receivers;

import app.core.NotificationChannels;

import app.popup.ContactUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.soltetix.chating.textmessenger.sms.R;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import prefs.AppPreferences;

public class CallerReminderReceiver extends BroadcastReceiver {
    public Context context;
    /**
     * Used as the notification id, so a later reminder with the same id replaces the earlier
     * notification; a broadcast without the extra gets 0.
     */
    public int reminderId;
    /**
     * Shared by the channel registered on Android O and later and by the builder, so the
     * notification lands in that channel only while both use this id.
     */
    public final String channelId = "CallStateServices";
    public String reminderName = "";
    public String callerName = "";

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        try {
            reminderId = intent.getIntExtra("extra_reminder_id", 0);
            // getStringExtra returns null when the extra is absent; showNotification tolerates
            // that through TextUtils.isEmpty.
            reminderName = intent.getStringExtra("extra_reminder_name");
            intent.getStringExtra("mobile_number");
            callerName = intent.getStringExtra("name");
            showNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showNotification() {
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder alarmNotificationBuilder;

        // Notification channels exist only from Android O. Re-creating an existing channel id
        // keeps the sound and lights it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                Uri channelSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                NotificationChannel mChannel = NotificationChannels.createDefaultChannel(channelId);
                NotificationChannels.describePrivateChannel(mChannel);
                NotificationChannels.enableLights(mChannel);
                mChannel.setSound(channelSound, audioAttributes);
                NotificationChannels.setLightColorYellow(mChannel);
                notificationManager.createNotificationChannel(mChannel);
            }
            alarmNotificationBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            alarmNotificationBuilder = new NotificationCompat.Builder(context, channelId);
        }
        // The activity is named by a string, so the intent targets it by class name inside this
        // package.
        String Action = "com.soltetix.chating.textmessenger.sms" + ".feature.main.MainActivity";

        Intent alarmIntent = new Intent().setClassName(context.getPackageName(), Action)
                        .putExtra("TAB_TYPE", "TYPE_CALENDAR").putExtra("ads", true);
        // CLEAR_TOP with SINGLE_TOP brings a running main activity forward and hands it this
        // intent instead of stacking a new copy.
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        // high priority
        alarmNotificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Falls back to the generic reminder string when the name is null or empty, e.g. a
        // broadcast without extra_reminder_name.
        alarmNotificationBuilder.setContentTitle(TextUtils.isEmpty(reminderName) ? context.getString(R.string.reminder) : reminderName);
        alarmNotificationBuilder.setContentText(TextUtils.isEmpty(callerName) ? "" : callerName);
        alarmNotificationBuilder.setDefaults(1);
        alarmNotificationBuilder.setSmallIcon(R.drawable.noti_icon);
        final NotificationCompat.Style style = new NotificationCompat.DecoratedCustomViewStyle();
        alarmNotificationBuilder.setStyle(style);
        alarmNotificationBuilder.setColor(ContextCompat.getColor(context, R.color.noti_icon_bg));
        // Read as wait 100 ms, vibrate 200 ms, pause 400 ms, vibrate 600 ms, pause 800 ms, vibrate
        // 1000 ms; on Android O and later the channel settings apply instead.
        alarmNotificationBuilder.setVibrate(new long[]{100, 200, 400, 600, 800, 1000});
        alarmNotificationBuilder.setSound(notificationSound);
        alarmNotificationBuilder.setOngoing(false);
        alarmNotificationBuilder.setContentIntent(pIntent);
        // Removes the notification once the user taps it and the pending intent opens the
        // activity.
        alarmNotificationBuilder.setAutoCancel(true);
        // Runs before the static preferences field is read below.
        AppPreferences.getInstance(context);
        NativeAd nativeAd = ContactUtils.nativeAd;
        // the user can turn reminder notifications off in the settings
        if (AppPreferences.preferences.getBoolean("CALLER_REMINDER_NOTIFICATION_SHOW", true)) {
            notificationManager.notify(reminderId, alarmNotificationBuilder.build());
        }
    }


}
