/*
 * Wraps activity.updateAdsState as a Runnable so the state refresh can be queued to run later.
 */
package app.ads;

public final class AdsStateRunnable implements Runnable
{
    public final AdActivity activity;

    public AdsStateRunnable(final AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateAdsState();
    }
}
