package app.ads;

import app.DictionaryScreen;
import app.asset.Updatable;
import app.locale.GameUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import game.model.Toggleable;

/**
 * The ad layer of the activity: an interstitial between screens (while ads are on) and rewarded
 * videos, offered to the game as its video and consent service. Results reach the game on its
 * own thread.
 */
public class AdActivity extends BillingActivity implements Updatable, DictionaryScreen.Settings {
    public static final int REQUEST_CODE = 9001;
    public static final String REWARDED_AD_UNIT_ID = "rewarded";
    public static final int REWARD_COOLDOWN_SECONDS = 60;

    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public boolean interstitialEnabled, shouldResetAds = true, isAdFailed, isAdClosed, showPending, rewarded;
    public Runnable closedCallback;
    public Toggleable finishedCallback;

    public AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            isAdFailed = false;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            isAdFailed = true;
            new Thread(new DelayedAdLoadTask(AdActivity.this)).start();
        }

        @Override
        public void onAdClosed() {
            isAdClosed = true;
            new AdLoadTask(AdActivity.this).run();
            Runnable callback = closedCallback;
            closedCallback = null;
            if (callback != null)
                postRunnable(callback);
        }
    };

    public com.google.android.gms.ads.rewarded.RewardedAdCallback rewardedCallback = new com.google.android.gms.ads.rewarded.RewardedAdCallback() {
        @Override
        public void onUserEarnedReward(RewardItem reward) {
            rewarded = true;
        }

        @Override
        public void onRewardedAdClosed() {
            reportReward();
        }

        @Override
        public void onRewardedAdFailedToShow(int errorCode) {
            reportReward();
        }
    };

    /** Hands the result of the rewarded video to the game and loads the next video. */
    public void reportReward() {
        Toggleable callback = finishedCallback;
        boolean earned = rewarded;
        finishedCallback = null;
        rewarded = false;
        if (callback != null)
            postRunnable(() -> callback.setEnabled(earned));
        resetAds();
    }

    /** Clears the ad flags and loads a fresh rewarded video; a failed load retries 10 s later. */
    public void resetAds() {
        shouldResetAds = isAdFailed = isAdClosed = false;
        rewardedAd = new com.google.android.gms.ads.rewarded.RewardedAd(this, REWARDED_AD_UNIT_ID);
        rewardedAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                isAdFailed = true;
                new Thread(new DelayedAdsResetTask(AdActivity.this)).start();
            }
        });
    }

    /** Interstitials follow the remove-ads state; the ads are built again for it. */
    public void updateAdsState() {
        interstitialEnabled = adsEnabled;
        if (!adsEnabled)
            interstitialAd = null;
        new AdLoadListener(this).onInitializationComplete(null);
    }

    /** The stored GDPR consent. */
    public com.f2prateek.rx.preferences2.RealPreference<Boolean> consent() {
        return (com.f2prateek.rx.preferences2.RealPreference<Boolean>) GameUtils.getInstance(this).prefs.observeGranted();
    }

    @Override
    public int getRewardCooldownSeconds() {
        return REWARD_COOLDOWN_SECONDS;
    }

    /** Rewarded videos are offered once one has been asked for. */
    @Override
    public boolean isEnabled() {
        return rewardedAd != null;
    }

    /** A rewarded video is ready to show. */
    @Override
    public boolean isVideoAvailable() {
        com.google.android.gms.ads.rewarded.RewardedAd ad = rewardedAd;
        return ad != null && ad.isLoaded();
    }

    /** Consent was given, so the privacy row can take it back. */
    @Override
    public boolean isFinished() {
        return consent().get();
    }

    /** Takes the consent back; the consent dialog then shows again. */
    @Override
    public void reset() {
        com.f2prateek.rx.preferences2.RealPreference<Boolean> consent = consent();
        consent.preferences.edit().putBoolean(consent.key, false).apply();
    }

    /** Shows a rewarded video; the listener gets whether the reward was earned. */
    @Override
    public void showRewardedVideo(Toggleable listener) {
        showPending = true;
        runOnUiThread(new AdShowTask(this, listener));
    }

    @Override
    public boolean isLoading() {
        com.google.android.gms.ads.InterstitialAd ad = interstitialAd;
        return ad != null && !ad.isLoaded();
    }

    @Override
    public boolean isRendering() {
        return showPending;
    }

    /** Shows the interstitial (while ads are on), then runs the callback; else the callback runs at once. */
    @Override
    public void post(Runnable callback) {
        com.google.android.gms.ads.InterstitialAd ad = interstitialAd;
        if (adsEnabled && interstitialEnabled && ad != null && ad.isLoaded())
            runOnUiThread(new AdClosedRunnable(this, callback));
        else
            postRunnable(callback);
    }
}
