// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: a topic subscription completes successfully at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task subscribeToTopic(String topic) {
        topics.add(topic);
        return new Task(true);
    }
}
