package app.ads;

import android.os.RemoteException;
import android.util.Log;

import b.d.b.b.g.a.zm2;

import com.game.wordeliciouspuzzle.R;

import app.crossword.App;

public final class AdLoadListener implements b.d.b.b.a.w.c_2 {
    public final AdActivity activity;

    public AdLoadListener(final AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final b.d.b.b.a.w.b_2 status) {
        // Any one of these flags forces a reset before a new interstitial is built.
        if (activity.shouldResetAds || activity.isAdFailed || activity.isAdClosed) {
            activity.resetAds();
        }
        if (activity.interstitialEnabled) {
            Log.d("interstitial_ad", activity.interstitialEnabled + "");
            // Each call builds a new instance that replaces the previous one. The unit ID and
            // listener are set before the request is passed in.
            activity.interstitialAd = new b.d.b.b.a.l(activity);
            final b.d.b.b.a.l interstitialAd = activity.interstitialAd;
            interstitialAd.d(activity.getString(R.string.ADMOB_INTERSTITIAL_AD_UNIT_ID));
            interstitialAd.c(activity.adListener);
            interstitialAd.b(new b.d.b.b.a.e_2.a_2().a());
        }
        // Mute state is pushed on every call, even when interstitials are disabled.
        final boolean muted = App.isMuted();
        final zm2 mobileAds = zm2.e();
        synchronized (mobileAds.b_4) {
            // Throws when the check fails. The message names MobileAds.initialize() as the
            // precondition.
            b.d.b.b.d.m.m.l(mobileAds.c != null, "MobileAds.initialize() must be called prior to setting app muted state.");
            try {
                mobileAds.c.N5(muted);
            }
            catch (RemoteException ex) {
                // A remote failure is only logged and does not stop the listener.
                b.d.b.b.b.a_2.w2("Unable to set app mute state.", ex);
            }
        }
    }
}
