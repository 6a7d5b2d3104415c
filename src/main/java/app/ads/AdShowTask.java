/*
 * Shows the activity's rewarded ad if it has loaded, after recording the finish callback and
 * clearing the pending-show flag on the activity.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.fi;

import game.model.Toggleable;

public final class AdShowTask implements Runnable {
    public final AdActivity activity;
    public final Toggleable finishedCallback;

    public AdShowTask(AdActivity activity, Toggleable finishedCallback) {
        this.activity = activity;
        this.finishedCallback = finishedCallback;
    }

    @Override
    public final void run() {
        activity.finishedCallback = finishedCallback;
        // Cleared before the load check, so a pending show is dropped even when no ad is ready.
        activity.showPending = false;
        final com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = activity.rewardedAd;
        if (rewardedAd != null) {
            if (rewardedAd.isLoaded()) {
                final di rewardedImpl = rewardedAd.a;
                try {
                    // The activity's callback is registered before show so it is in place for the
                    // ad's events; a RemoteException from either call is logged and skips the
                    // remaining call.
                    rewardedImpl.a.setCallback(new fi(activity.rewardedCallback));
                    rewardedImpl.a.show(new com.google.android.gms.dynamic.ObjectWrapper<>(activity));
                }
                catch (RemoteException ex) {
                    b.d.b.b.b.a_2.J2("#007 Could not call remote method.", ex);
                }
            }
        }
    }
}
