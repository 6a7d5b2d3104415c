// Stand-in for the Mobile Ads SDK's InterstitialAd: a plain ad that loads at once and, shown, opens and closes at once.
package b.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {
    public AdListener listener;
    private boolean loaded;

    public l(Context context) {
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** loadAd */
    public void b(e_2 request) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    /** setAdListener */
    public void c(AdListener listener) {
        this.listener = listener;
    }

    /** setAdUnitId */
    public void d(String adUnitId) {
    }

    /** show */
    public void f() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
