// Stand-in for the Mobile Ads SDK's internal rewarded-ad implementation; its field a is the (here local) ad
// that takes the callback (f2) and shows (q1): opened, reward, closed at once.
package b.d.b.b.g.a;

import android.os.RemoteException;
import b.d.b.b.a.b0.RewardItem;
import b.d.b.b.a.b0.b_2;

public class di {
    public final di a = this;
    private final b_2 ad;
    private fi callback;

    public di(b_2 ad) {
        this.ad = ad;
    }

    public void f2(fi callback) throws RemoteException {
        this.callback = callback;
    }

    public void q1(b.d.b.b.e.b_2<?> activity) throws RemoteException {
        if (callback == null || callback.a == null) return;
        if (!ad.loaded) {
            callback.a.onRewardedAdFailedToShow(1);
            return;
        }
        ad.loaded = false;
        callback.a.onRewardedAdOpened();
        callback.a.onUserEarnedReward(new RewardItem("coins", 10));
        callback.a.onRewardedAdClosed();
    }
}
