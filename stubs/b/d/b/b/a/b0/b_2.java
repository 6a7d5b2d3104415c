// Stand-in for the Mobile Ads SDK's RewardedAd: loads at once; shown, it opens, rewards and closes at once.
package b.d.b.b.a.b0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import b.d.b.b.a.e_2;
import b.d.b.b.g.a.di;

public class b_2 {
    public final di a = new di(this);
    public boolean loaded;

    public b_2(Context context, String adUnitId) {
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    public void loadAd(e_2 request, RewardedAdLoadCallback callback) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(callback::onRewardedAdLoaded);
    }
}
