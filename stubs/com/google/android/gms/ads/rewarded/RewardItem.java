// Stand-in for the Mobile Ads SDK's RewardItem.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    public RewardItem(String type, int amount) {
    }
}
