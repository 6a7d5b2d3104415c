/*
 * Runs when the ads SDK reports that initialization is done. It first resets earlier ad state when
 * any of the reset, failure or closed flags is set, then builds a new interstitial and starts
 * loading it when interstitials are enabled, and finally passes the app's mute setting to the SDK.
 * Every step reads or writes fields on the shared activity, and the reset runs before the new
 * interstitial is created.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.zm2;

import com.game.wordeliciouspuzzle.R;

import app.crossword.App;

public final class AdLoadListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public final AdActivity activity;

    public AdLoadListener(final AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(final com.google.android.gms.ads.initialization.InitializationStatus status) {
        if (activity.shouldResetAds || activity.isAdFailed || activity.isAdClosed) {
            activity.resetAds();
        }
        if (activity.interstitialEnabled) {
            Log.d("interstitial_ad", activity.interstitialEnabled + "");
            activity.interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
            final com.google.android.gms.ads.InterstitialAd interstitialAd = activity.interstitialAd;
            interstitialAd.setAdUnitId(activity.getString(R.string.ADMOB_INTERSTITIAL_AD_UNIT_ID));
            // The activity's listener is attached before loadAd so that it receives this load's
            // outcome.
            interstitialAd.setAdListener(activity.adListener);
            interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }
        final boolean muted = App.isMuted();
        final zm2 mobileAds = zm2.getInstance();
        // The SDK singleton's field is read under its lock, and checkState throws
        // IllegalStateException while that field is still null.
        synchronized (mobileAds.lock) {
            com.google.android.gms.common.internal.Preconditions.checkState(mobileAds.c != null, "MobileAds.initialize() must be called prior to setting app muted state.");
            try {
                mobileAds.c.setAppMuted(muted);
            }
            catch (RemoteException ex) {
                b.d.b.b.b.a_2.w2("Unable to set app mute state.", ex);
            }
        }
    }
}
