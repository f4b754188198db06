package com.soltetix.chating.textmessenger.sms;

import messaging.RemoteMessage;
import messaging.RemoteNotification;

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

import androidx.core.graphics.drawable.IconCompat;

import params.DateChangeListener;

import app.core.NotificationChannels;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.net.URL;
import java.util.Objects;

import collection.ArrayMap;
import collection.DataMap;

import notification.BigPictureStyle;
import notification.ConstructorTagI;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
	public int notificationCount = 0;

	// storing the refreshed firebase token
	@Override
	public final void onNewToken(String token) {
		// The token is stored under "fb" in the private "_" preferences file. apply() updates
		// memory at once and writes to disk in the background.
		SharedPreferences.Editor editor0 = getSharedPreferences("_",
				Context.MODE_PRIVATE).edit();
		editor0.putString("fb", token);
		editor0.apply();
	}

	// handling incoming remote notification
	@Override
	public final void onMessageReceived(RemoteMessage message) {
		// build the notification from the bundle when it is missing
		RemoteNotification n0 = message.notification;
		Bundle bdl = message.bundle;
		// A notification is built only when the message has none and the bundle marks itself as
		// one. A data-only message otherwise fails the requireNonNull below.
		if ((n0 == null) && (DateChangeListener.isNotification(bdl))) {
			message.notification = new RemoteNotification(new DateChangeListener(bdl));
		}

		// collect the data payload once
		if (message.data == null) {
			// Only String values are copied. Reserved keys (google.*, gcm.*, from, message_type,
			// collapse_key) are dropped, so the map holds just the sender's own fields.
			DataMap map = new ArrayMap();
			Bundle bundle = bdl;
			for (String key : bundle.keySet()) {
				Object data = bundle.get(key);
				if (data instanceof String) {
					String value = (String) data;
					if (!key.startsWith("google.")) {
						if (!key.startsWith("gcm.")) {
							if (!key.equals("from")) {
								if (!key.equals("message_type")) {
									if (!key.equals("collapse_key")) {
										map.put(key, value);
									}
								}
							}
						}
					}
				}
			}
			message.data = map;
		}
		DataMap data = message.data;
		String from = bdl.getString("from");
		RemoteNotification n = Objects.requireNonNull(message.notification);
		Bundle bundle = new Bundle();
		// The picture may be null here. The same key is read again below to fetch the image.
		bundle.putString("picture", (String) data.getOrDefault("picture", (String) null));

		// navigation of push notification
		Intent intent = new Intent(this, SplashActivity.class);
		intent.putExtras(bundle);
		// CLEAR_TOP with SINGLE_TOP reuses a SplashActivity already on top instead of stacking
		// another one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		String title = n.title;
		intent.putExtra("notificationname", title);
		// FLAG_IMMUTABLE is required when targeting Android 12 or later. ONE_SHOT lets the intent
		// be sent only once.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

		// creating notification
		ConstructorTagI constructorTagI = new ConstructorTagI(this,
				getString(2131952223));
		constructorTagI.contentTitle = ConstructorTagI.limitLength(title);
		String body = n.body;
		constructorTagI.contentText = ConstructorTagI.limitLength(body);
		constructorTagI.setFlag(16, true);
		constructorTagI.setSound(RingtoneManager.getDefaultUri(2));
		constructorTagI.contentIntent = pendingIntent;
		constructorTagI.contentInfo = ConstructorTagI.limitLength("Hello");
		constructorTagI.setLargeIcon(BitmapFactory.decodeResource(getResources(), 2131231317));
		constructorTagI.color = getResources().getColor(2131099751);
		constructorTagI.setLights(-65536, 1000, 300);
		constructorTagI.setPriority(2);
		// The counter lives on this service instance, so it starts again from 0 whenever the
		// service is recreated.
		int notificationCount = this.notificationCount + 1;
		this.notificationCount = notificationCount;
		constructorTagI.number = notificationCount;
		constructorTagI.notification.icon = 2131231317;

		// creating push notification with images
		try {
			String url = (String) data.getOrDefault("picture", (String) null);
			String pictureUrl = url;
			if ((!(pictureUrl == null)) && (!"".equals(pictureUrl))) {
				// download the picture for the expanded notification
				Bitmap bitmap = BitmapFactory.decodeStream(new URL(pictureUrl).openConnection().getInputStream());
				BigPictureStyle bigPictureStyle = new BigPictureStyle();
				IconCompat iconCompat = null;
				if (bitmap != null) {
					iconCompat = new IconCompat(1);
					iconCompat.mObj1 = bitmap;
				}
				bigPictureStyle.mPictureIcon = iconCompat;
				bigPictureStyle.mSummaryText = ConstructorTagI.limitLength(body);
				bigPictureStyle.mSummaryTextSet = true;
				constructorTagI.setStyle(bigPictureStyle);
			}
		} catch (IOException e) {
			e.getMessage();
		}

		// creating notification
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Channels exist only from API 26. Creating one that already exists changes only its name
		// and description.
		if (Build.VERSION.SDK_INT >= 26) {
			// creating notification channel
			com.facebook.ads.internal.dynamicloading.b_2.A();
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
			manager.createNotificationChannel(channel);
		}
		// With the fixed id 0, each message replaces the previous notification rather than adding
		// another.
		manager.notify(0, constructorTagI.build());
	}
}
