/*
 * A stateless singleton consumer that logs every Notification it receives, whether a value, an
 * error or completion, under the "__GDPR" tag.
 */
package app.ads;

import android.util.Log;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

public final class GdprStatusLogger implements Consumer<Notification<Boolean>> {
    public static final GdprStatusLogger INSTANCE;

    static {
        INSTANCE = new GdprStatusLogger();
    }

    @Override
    public final void accept(final Notification<Boolean> status) {
        Log.d("__GDPR", "status " + status);
    }
}
