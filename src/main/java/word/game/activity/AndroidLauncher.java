/*
 * Android activity that builds the game object, plugs this activity and a few helper objects into
 * it as its ticker, date source, settings, ads and purchase services, and then starts it on the
 * libGDX backend. After the engine starts, onCreate starts the mobile ads SDK and subscribes twice
 * to the consent Observable, each time through a different filter. It then subscribes to the push
 * topic "all" and registers the local push receiver, which onDestroy unregisters. Push handling
 * and Back handling both read game.screen, and both do their work in runnables posted to the game
 * thread.
 */
package word.game.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import app.CalendarDateFactory;
import app.DictionaryScreen;
import app.EnglishProviderFactory;
import app.ads.AdActivity;
import app.ads.AdLoadListener;
import app.ads.BackPressRunnable;
import app.ads.BooleanResultHandler;
import app.ads.GdprDialogConsumer;
import app.ads.GdprStatusLogger;
import app.ads.IdentityFilter;
import app.ads.NegatingFilter;
import app.ads.SubscribeLogListener;
import app.contract.Resolver;
import app.contract.Toggle;
import app.locale.GameUtils;
import app.screen.GameScreen;
import game.model.Completable;
import game.model.Ticker;

/**
 * The launcher: builds the game with its platform services (ads, videos, consent, purchases, the
 * rate page) and starts the engine, the ads, the consent dialog and the push messages.
 */
public class AndroidLauncher extends AdActivity implements Toggle, Ticker {
    /**
     * Set in onCreate; pushReceiver and onKeyDown read game.screen through it, so they depend on
     * onCreate having run.
     */
    public DictionaryScreen game;

    /** A push message adds its coins and shows its text in the game. */
    public BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getIntExtra gives 0 when the "coins" extra is missing or is not an int, and then no
            // coins are added.
            int coins = intent.getIntExtra("coins", 0);
            String text = intent.getStringExtra("KEY_PUSH_MESSAGE_TEXT");
            // The extras are read on the receiving thread, but the coin store and the screen are
            // changed only inside the runnable posted to the game loop.
            postRunnable(() -> {
                GameScreen screen = game.screen;
                if (coins > 0) {
                    // For example, 40 stored coins plus a push of 25 stores 65 and shows 65 on the
                    // bonus word label.
                    int total = GameUtils.getCoinCount() + coins;
                    GameUtils.setCoinCount(total);
                    // A screen without a level panel still gets the coins saved; only the label
                    // update is skipped.
                    if (screen != null && screen.levelPanel != null)
                        screen.levelPanel.bonusWordGroup.updateLabelText(total);
                }
                // With no screen yet, the text is dropped while the coins are kept.
                if (screen != null && text != null)
                    screen.showMessage(text);
                // The sound is fetched only once it is loaded, so a push that arrives before
                // assets finish loading plays nothing rather than calling get on a missing asset.
                if (!b.d.c.u.Settings.muted && game.assets.isLoaded("sfx/notification.mp3"))
                    game.assets.get("sfx/notification.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0f);
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps a language code to its word resolver; "en" is the only entry.
        Map<String, Resolver> dictionaries = new HashMap<>();
        dictionaries.put("en", new EnglishProviderFactory());
        game = new DictionaryScreen(this, dictionaries);
        // The activity itself serves as the ticker (see tick), the settings and the ads service.
        game.ticker = this;
        game.dates = new CalendarDateFactory();
        game.settings = this;
        game.ads = this;
        game.purchases = purchaseListener;
        try {
            // If the package info can't be read, versionName falls back to an empty string.
            game.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            game.versionName = "";
        }
        // Runs after every game field is set, so the engine starts with its services already in
        // place.
        initialize(game, new AndroidApplicationConfiguration());

        com.google.android.gms.ads.MobileAds.initialize(this, new AdLoadListener(this));
        io.reactivex.Observable<Boolean> consent = GameUtils.getInstance(this).consent;
        consent.doOnEach(GdprStatusLogger.INSTANCE).filter(NegatingFilter.INSTANCE).subscribe(new GdprDialogConsumer(this));
        consent.filter(IdentityFilter.INSTANCE).subscribe(new BooleanResultHandler(this));
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(SubscribeLogListener.INSTANCE);
        // The receiver listens only for the local "INTENT_RECEIVED_PUSH_MESSAGE" action.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("INTENT_RECEIVED_PUSH_MESSAGE"));
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no push reaches a destroyed activity.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onDestroy();
    }

    /**
     * Back closes the game's top popup; with none open (the stack empty or its top off the stage),
     * the activity's own Back handling runs. A popup that refuses to close keeps Back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than Back, and Back before a screen exists, go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || game.screen == null)
            return super.onKeyDown(keyCode, event);
        // Returning true consumes Back at once; if the game doesn't use it, BackPressRunnable
        // later runs the activity's Back on the UI thread.
        postRunnable(() -> {
            Stack<Completable> stack = game.screen.screenStack;
            // handleBack runs first every time; the stack is checked only when it returns false.
            if (!game.screen.handleBack() && (stack.empty() || ((com.badlogic.gdx.scenes.scene2d.Actor) stack.peek()).stage == null))
                runOnUiThread(new BackPressRunnable(this));
        });
        return true;
    }

    /** Opens the game's page in the store, to rate it. */
    @Override
    public void tick() {
        b.d.c.u.Settings.openUrl(this, "market://details?id=" + getPackageName());
    }
}
