package app.ads;

import app.DictionaryScreen;
import app.asset.Updatable;
import app.locale.GameUtils;
import b.d.b.b.a.AdListener;
import b.d.b.b.a.b0.RewardItem;
import b.d.b.b.a.b0.RewardedAdLoadCallback;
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

    public b.d.b.b.a.l interstitialAd;
    public b.d.b.b.a.b0.b_2 rewardedAd;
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
                n(callback);
        }
    };

    public b.d.b.b.a.b0.c_2 rewardedCallback = new b.d.b.b.a.b0.c_2() {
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
            n(() -> callback.setEnabled(earned));
        resetAds();
    }

    /** Clears the ad flags and loads a fresh rewarded video; a failed load retries 10 s later. */
    public void resetAds() {
        shouldResetAds = isAdFailed = isAdClosed = false;
        rewardedAd = new b.d.b.b.a.b0.b_2(this, REWARDED_AD_UNIT_ID);
        rewardedAd.loadAd(new b.d.b.b.a.e_2.a_2().a(), new RewardedAdLoadCallback() {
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
        new AdLoadListener(this).a(null);
    }

    /** The stored GDPR consent. */
    public b.c.a.a.c_2<Boolean> consent() {
        return (b.c.a.a.c_2<Boolean>) GameUtils.getInstance(this).prefs.observeGranted();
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
        b.d.b.b.a.b0.b_2 ad = rewardedAd;
        return ad != null && ad.a();
    }

    /** Consent was given, so the privacy row can take it back. */
    @Override
    public boolean isFinished() {
        return consent().get();
    }

    /** Takes the consent back; the consent dialog then shows again. */
    @Override
    public void reset() {
        b.c.a.a.c_2<Boolean> consent = consent();
        consent.a.edit().putBoolean(consent.b, false).apply();
    }

    /** Shows a rewarded video; the listener gets whether the reward was earned. */
    @Override
    public void showRewardedVideo(Toggleable listener) {
        showPending = true;
        runOnUiThread(new AdShowTask(this, listener));
    }

    @Override
    public boolean isLoading() {
        b.d.b.b.a.l ad = interstitialAd;
        return ad != null && !ad.a();
    }

    @Override
    public boolean isRendering() {
        return showPending;
    }

    /** Shows the interstitial (while ads are on), then runs the callback; else the callback runs at once. */
    @Override
    public void post(Runnable callback) {
        b.d.b.b.a.l ad = interstitialAd;
        if (adsEnabled && interstitialEnabled && ad != null && ad.a())
            runOnUiThread(new AdClosedRunnable(this, callback));
        else
            n(callback);
    }
}
