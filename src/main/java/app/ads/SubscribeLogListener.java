/*
 * A stateless singleton that logs under the "fcm" tag whether a subscribe task succeeded; it does
 * not read the task's result or exception.
 */
package app.ads;

import android.util.Log;

public final class SubscribeLogListener implements com.google.android.gms.tasks.OnCompleteListener {
    public static final SubscribeLogListener INSTANCE;

    static {
        INSTANCE = new SubscribeLogListener();
    }

    @Override
    public final void onComplete(final com.google.android.gms.tasks.Task task) {
        Log.d("fcm", task.isSuccessful() ? "subscribe successful" : "subscribe failed");
    }
}
