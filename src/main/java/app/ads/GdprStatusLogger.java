package app.ads;

import android.util.Log;

/**
 * Stateless shared instance that only logs the status under the __GDPR tag and changes no state.
 */
public final class GdprStatusLogger implements d.a.l.d_2 {
    public static final GdprStatusLogger INSTANCE;

    static {
        INSTANCE = new GdprStatusLogger();
    }

    @Override
    public final void a(final Object o) {
        final d.a.b_2 status = (d.a.b_2)o;
        Log.d("__GDPR", "status " + status);
    }
}
