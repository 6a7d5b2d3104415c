// Stand-in for Firebase Cloud Messaging's RemoteMessage, made from the delivered intent's extras: the notification
// part from "gcm.notification.title"/"gcm.notification.body", the data part from the other string extras.
package b.d.c.u;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class r {
    private final Map<String, String> data = new HashMap<>();
    private final a_2 notification;

    public r(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
        String title = extras.getString("gcm.notification.title"), body = extras.getString("gcm.notification.body");
        notification = title == null && body == null ? null : new a_2(title, body);
    }

    /** getData */
    public Map<String, String> a() {
        return data;
    }

    /** getNotification */
    public a_2 e() {
        return notification;
    }

    /** Notification: title a, body b. */
    public static class a_2 {
        public final String a, b;

        public a_2(String title, String body) {
            a = title;
            b = body;
        }
    }
}
