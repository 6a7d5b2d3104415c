/*
 * Starts a fresh interstitial load; activity.interstitialAd must already be set, or run throws
 * NullPointerException.
 */
package app.ads;

public final class AdLoadTask implements Runnable {
    public final AdActivity activity;

    public AdLoadTask(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
