/*
 * Wraps the launcher's onBackPressed in a Runnable so that back-press handling can be posted to
 * run later, for example on the UI thread.
 */
package app.ads;

import word.game.activity.AndroidLauncher;

public final class BackPressRunnable implements Runnable {
    public final AndroidLauncher activity;

    public BackPressRunnable(final AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onBackPressed();
    }
}
