/*
 * Stores a close callback on the activity, then shows the activity's interstitial only if it
 * exists and has loaded.
 */
package app.ads;

public final class AdClosedRunnable implements Runnable {
    public final AdActivity activity;
    public final Runnable closedCallback;

    public AdClosedRunnable(final AdActivity activity, final Runnable closedCallback) {
        this.activity = activity;
        this.closedCallback = closedCallback;
    }

    @Override
    public final void run() {
        // Assigned before the checks, so it replaces any earlier callback even when nothing is
        // shown.
        activity.closedCallback = closedCallback;
        final com.google.android.gms.ads.InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            // show() is reached only when interstitialAd is non-null and isLoaded() returns true.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
}
