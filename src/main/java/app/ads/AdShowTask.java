package app.ads;

import android.os.RemoteException;

import b.d.b.b.g.a.di;
import b.d.b.b.g.a.fi;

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
        // The callback is stored and showPending cleared even when no rewarded ad is ready.
        activity.finishedCallback = finishedCallback;
        activity.showPending = false;
        final b.d.b.b.a.b0.b_2 rewardedAd = activity.rewardedAd;
        if (rewardedAd != null) {
            if (rewardedAd.a()) {
                // Both calls go to the same remote object, and the callback is registered before
                // the activity is passed.
                final di rewardedImpl = rewardedAd.a;
                try {
                    rewardedImpl.a.f2(new fi(activity.rewardedCallback));
                    rewardedImpl.a.q1(new b.d.b.b.e.b_2<>(activity));
                }
                catch (RemoteException ex) {
                    // A RemoteException is logged and swallowed, not rethrown.
                    b.d.b.b.b.a_2.J2("#007 Could not call remote method.", ex);
                }
            }
        }
    }
}
