// Stand-in for Firebase Cloud Messaging's RemoteMessage, made from the delivered intent's extras: the notification
// part from "gcm.notification.title"/"gcm.notification.body", the data part from the other string extras.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
        String title = extras.getString("gcm.notification.title"), body = extras.getString("gcm.notification.body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /** Notification: its title and body. */
    public static class Notification {
        public final String title, body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
