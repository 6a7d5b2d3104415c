package app.ads;

import android.util.Log;

public final class SubscribeLogListener implements b.d.b.b.j.d_2 {
    public static final SubscribeLogListener INSTANCE;

    static {
        INSTANCE = new SubscribeLogListener();
    }

    @Override
    public final void a(final b.d.b.b.j.i task) {
        // The outcome is only logged, and a failed subscription is not retried here.
        Log.d("fcm", task.m() ? "subscribe successful" : "subscribe failed");
    }
}
