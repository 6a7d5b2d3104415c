// Stand-in for the Mobile Ads SDK's internal logger.
package b.d.b.b.b;

import android.util.Log;

public final class a_2 {
    public static void w2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void J2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
