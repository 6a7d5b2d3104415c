/*
 * Sleeps ten seconds on the calling thread, so it belongs off the UI thread, then posts AdLoadTask
 * to the UI thread; if the sleep is interrupted, nothing is posted.
 */
package app.ads;

public final class DelayedAdLoadTask implements Runnable {
    public final AdActivity activity;

    public DelayedAdLoadTask(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(10000L);
            activity.runOnUiThread(new AdLoadTask(activity));
        }
        catch (InterruptedException ex) {}
    }
}
