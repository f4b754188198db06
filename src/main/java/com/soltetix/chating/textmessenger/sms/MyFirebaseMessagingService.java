/*
 * Handles Firebase Cloud Messaging events: a refreshed token is saved to private preferences, and
 * each incoming message becomes a notification. The notification opens SplashActivity with the
 * picture URL and title as extras, adds the picture as an expanded image when it downloads, and on
 * API 26 and up creates its channel first. Every message is posted with id 0, so a new one
 * replaces the one shown before.
 */
package com.soltetix.chating.textmessenger.sms;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.core.NotificationChannels;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
	/**
	 * Counts messages handled by this service instance for the notification number; it is not
	 * persisted, so it restarts at 0 when the service is recreated.
	 */
	public int notificationCount = 0;

	// storing the refreshed firebase token
	@Override
	public final void onNewToken(String token) {
		// Token is kept under key fb in the preferences file named _; apply writes to disk
		// asynchronously.
		SharedPreferences.Editor editor0 = getSharedPreferences("_",
				Context.MODE_PRIVATE).edit();
		editor0.putString("fb", token);
		editor0.apply();
	}

	// handling incoming remote notification
	@Override
	public final void onMessageReceived(RemoteMessage message) {
		// A data-only message (no notification payload) leaves the title and body null.
		Map<String, String> data = message.getData();
		RemoteMessage.Notification n = message.getNotification();
		Bundle bundle = new Bundle();
		bundle.putString("picture", data.get("picture"));

		// navigation of push notification
		Intent intent = new Intent(this, SplashActivity.class);
		intent.putExtras(bundle);
		// If SplashActivity is already in the task, activities above it close and it gets the
		// intent through onNewIntent instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		String title = n != null ? n.getTitle() : null;
		intent.putExtra("notificationname", title);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

		// creating notification
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
				getString(2131952223));
		builder.setContentTitle(title);
		String body = n != null ? n.getBody() : null;
		builder.setContentText(body);
		builder.setAutoCancel(true);
		builder.setSound(RingtoneManager.getDefaultUri(2));
		builder.setContentIntent(pendingIntent);
		builder.setContentInfo("Hello");
		builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), 2131231317));
		builder.setColor(getResources().getColor(2131099751));
		builder.setLights(-65536, 1000, 300);
		builder.setPriority(2);
		// Incremented before use, so the first message shows number 1.
		int notificationCount = this.notificationCount + 1;
		this.notificationCount = notificationCount;
		builder.setNumber(notificationCount);
		builder.setSmallIcon(2131231317);

		// creating push notification with images
		try {
			String url = data.get("picture");
			String pictureUrl = url;
			// With no picture URL or an empty one, nothing is downloaded and the notification
			// keeps plain text.
			if ((!(pictureUrl == null)) && (!"".equals(pictureUrl))) {
				// download the picture for the expanded notification
				Bitmap bitmap;
				// Runs the download on the calling thread, which FirebaseMessagingService keeps
				// off the main thread; try-with-resources closes the stream.
				try (InputStream in = new URL(pictureUrl).openConnection().getInputStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				}
				NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
				bigPictureStyle.bigPicture(bitmap);
				bigPictureStyle.setSummaryText(body);
				builder.setStyle(bigPictureStyle);
			}
		} catch (IOException e) {
			// A failed download leaves the builder without the picture style, and the text
			// notification is still posted.
			e.getMessage();
		}

		// creating notification
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= 26) {
			// creating notification channel
			NotificationChannel channel = NotificationChannels
					.createFcmChannel(getString(2131952223));
			{
				NotificationChannels.setFcmDescription(channel);
				NotificationChannels.enableBadge(channel);
				NotificationChannels.queryBadge(channel);
				NotificationChannels.enableLights(channel);
				NotificationChannels.setLightColorRed(channel);
				NotificationChannels.enableVibration(channel);
				long[] pattern = {100, 200, 300, 400, 500};
				channel.setVibrationPattern(pattern);
			}
			// The channel id comes from the same string resource the builder used, so the
			// notification lands in this channel.
			manager.createNotificationChannel(channel);
		}
		manager.notify(0, builder.build());
	}
}
