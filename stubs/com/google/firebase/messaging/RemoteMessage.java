// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging): a push message read from
// the bundle FCM delivers: its data payload and, when the bundle marks one ("gcm.n.e" = "1"), its
// notification title and body.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The sender's own string fields, without the reserved google./gcm. keys. */
    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null && "1".equals(notificationParam(bundle, "e"))) {
            notification = new Notification(notificationParam(bundle, "title"), notificationParam(bundle, "body"));
        }
        return notification;
    }

    private static String notificationParam(Bundle bundle, String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
