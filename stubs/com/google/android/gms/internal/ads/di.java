// Stand-in for the Mobile Ads SDK's internal rewarded-ad implementation; its field a is the (here local) ad
// that takes the callback in setCallback and, shown, plays opened, reward and closed at once.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class di {
    public final di a = this;
    private final RewardedAd ad;
    private fi callback;

    public di(RewardedAd ad) {
        this.ad = ad;
    }

    public void setCallback(fi callback) throws RemoteException {
        this.callback = callback;
    }

    public void show(com.google.android.gms.dynamic.ObjectWrapper<?> activity) throws RemoteException {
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
