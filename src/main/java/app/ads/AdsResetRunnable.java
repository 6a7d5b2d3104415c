/*
 * Wraps activity.resetAds as a Runnable so that, for example, DelayedAdsResetTask can post it to
 * the UI thread.
 */
package app.ads;

public final class AdsResetRunnable implements Runnable {
    public final AdActivity activity;

    public AdsResetRunnable(final AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.resetAds();
    }
}
