// Stand-in for the Mobile Ads SDK's RewardedAdCallback.
package b.d.b.b.a.b0;

public abstract class c_2 {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
