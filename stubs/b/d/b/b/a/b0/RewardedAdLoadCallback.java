// Stand-in for the Mobile Ads SDK's RewardedAdLoadCallback.
package b.d.b.b.a.b0;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
