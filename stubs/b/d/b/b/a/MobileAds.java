// Stand-in for the Mobile Ads SDK's MobileAds: initialization completes at once (posted to the main thread).
package b.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import b.d.b.b.a.w.b_2;
import b.d.b.b.a.w.c_2;

public final class MobileAds {
    public static void initialize(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
