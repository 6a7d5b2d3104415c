/*
 * Blocks its own thread for ten seconds, then queues an ads reset on the UI thread; if the sleep
 * is interrupted, no reset is queued.
 */
package app.ads;

public final class DelayedAdsResetTask implements Runnable {
    public final AdActivity activity;

    public DelayedAdsResetTask(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(10000L);
            activity.runOnUiThread(new AdsResetRunnable(activity));
        }
        catch (InterruptedException ex) {}
    }
}
