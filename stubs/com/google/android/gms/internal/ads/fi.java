// Stand-in for the Mobile Ads SDK's internal wrapper of a RewardedAdCallback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class fi {
    public final RewardedAdCallback a;

    public fi(RewardedAdCallback callback) {
        a = callback;
    }
}
