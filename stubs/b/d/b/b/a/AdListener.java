// Stand-in for the Mobile Ads SDK's AdListener: the ad events an app overrides.
package b.d.b.b.a;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
