/*
 * Robolectric tests that run the whole launcher through GameDriver: they seed stored preferences,
 * tap actors, advance the clock and then check the "evtelor" and "gdpr" preference files. start
 * prepends the tutorial stage and the last wheel spin time to the values a test gives, and
 * solveFirstLevel builds on it by accepting consent and swiping both words of level 1. The consent
 * singleton is cleared before each test, so every test meets the consent dialog again.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.game.wheel.actions.LuckyWheelDialog;
import app.game.wheel.actions.Prize;
import app.screen.LevelScreen;
import game.test.GameDriver;
import word.game.EvteLorFirebaseMessagingService;

/** Ads, videos, the lucky wheel, consent and push messages, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    GameDriver driver;

    /** A later start (language chosen, first tutorial done) with these stored values, up to the level. */
    LevelScreen start(long lastWheelSpin, Object... values) {
        // copyOf pads the array with nulls to 4 + n slots, and arraycopy fills them. For example,
        // values ("A", 1) give {"KEY_TUTORIAL_STAGE", 2, "KEY_LAST_WHEEL_SPIN_TIME", t, "A", 1},
        // taken as key/value pairs.
        Object[] prefs = java.util.Arrays.copyOf(new Object[] {"KEY_TUTORIAL_STAGE", 2, "KEY_LAST_WHEEL_SPIN_TIME", lastWheelSpin}, 4 + values.length);
        System.arraycopy(values, 0, prefs, 4, values.length);
        driver = GameDriver.returning(prefs);
        return (LevelScreen) driver.screen();
    }

    /** The consent singleton outlives a test's application: each test starts afresh. */
    @Before
    public void forgetConsent() {
        app.consent.ConsentManager.instance = null;
    }

    SharedPreferences prefs(String name) {
        return driver.activity.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    void acceptConsent() {
        // Expects the consent dialog to be the latest one shown; the 500 ms advance lets the work
        // that follows acceptance run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.advance(500);
    }


    /** Solves level 1 (CAT, ACT); the hint counts are 0, so their labels leave the dial free. */
    LevelScreen solveFirstLevel(long lastRewardedAd) {
        // A wheel spin time of "now" keeps the wheel from greeting, unlike the spin one day back
        // in the wheel test.
        LevelScreen screen = start(System.currentTimeMillis(), "KEY_SINGLE_RANDOM_HINT_COUNT", 0, "KEY_MULTI_RANDOM_REVEAL_COUNT", 0,
                "KEY_LAST_REWARDED_AD_TIME", lastRewardedAd);
        acceptConsent();
        driver.swipe("CAT");
        driver.swipe("ACT");
        // Three seconds lets the win panel appear before it is asserted.
        driver.advance(3000);
        assertNotNull("the win panel", screen.winPanel);
        return screen;
    }

    @Test
    public void luckyWheelGreetsAfterADayAndGrantsItsPrize() {
        long before = System.currentTimeMillis();
        // One day and one minute before now, just past the one-day mark, so the wheel opens when
        // the level is entered.
        LevelScreen screen = start(before - DAY - 60000);
        LuckyWheelDialog wheel = screen.wheelPanel;
        assertTrue("the wheel greets on entering", wheel != null && wheel.visible && wheel.stage != null);
        driver.tap(wheel.spinButton);
        driver.advance(9000);
        Prize prize = wheel.wheel.landedPrize;
        driver.tap(wheel.wheelGroup);
        // The key is picked by the prize type's ordinal, so this array must list keys in the
        // enum's order.
        String key = new String[] {"KEY_COIN_COUNT", "KEY_SINGLE_RANDOM_HINT_COUNT", "KEY_FINGER_REVEAL_COUNT", "KEY_MULTI_RANDOM_REVEAL_COUNT", "KEY_ROCKET_REVEAL_COUNT"}[prize.type.ordinal()];
        // A coin prize is expected as exactly its value; a hint prize as value + 2, the fresh
        // count lockedHintShowsWhenItOpens also expects. For example, ordinal 1 with value 3
        // expects KEY_SINGLE_RANDOM_HINT_COUNT = 5.
        assertEquals(prize.value + (prize.type.ordinal() == 0 ? 0 : 2), prefs("evtelor").getInt(key, 0));
        // A spin time at or after before shows the spin was written during this test.
        assertTrue(prefs("evtelor").getLong("KEY_LAST_WHEEL_SPIN_TIME", 0) >= before);
        // One spin has been used, leaving 2.
        assertEquals(2, wheel.spinsLeft);
        driver.tap(wheel.actionButton);
        driver.advance(1000);
        assertFalse("the close button closes the wheel", wheel.visible);
    }

    @Test
    public void endPanelVideoGivesCoinsThenCountsDown() {
        // The last video is cooldown + 1 seconds old (converted to ms), so the cooldown has ended
        // and the offer appears.
        LevelScreen screen = solveFirstLevel(System.currentTimeMillis() - (AdActivity.REWARD_COOLDOWN_SECONDS + 1) * 1000L);
        int coins = prefs("evtelor").getInt("KEY_COIN_COUNT", 0);
        driver.tap(screen.endPanel.frame);
        driver.advance(1000);
        assertTrue("the free coins offer", screen.spinWheelDialog != null && screen.spinWheelDialog.stage != null);
        driver.tap(screen.spinWheelDialog.watchButton);
        driver.advance(2000);
        // The watched video pays exactly 10 coins.
        assertEquals(coins + 10, prefs("evtelor").getInt("KEY_COIN_COUNT", 0));
        assertTrue(prefs("evtelor").getLong("KEY_LAST_REWARDED_AD_TIME", 0) > 0);
        assertTrue("the cooldown shows", screen.endPanel.isWaiting && screen.endPanel.timerLabel.visible);
        driver.tap(screen.endPanel.frame);
        driver.advance(1000);
        // The dialog object remains from the first tap; a null stage means this tap didn't show it
        // again.
        assertTrue("no offer while cooling down", screen.spinWheelDialog.stage == null);
    }

    @Test
    public void aVideoWatchedBeforeARestartKeepsItsCooldown() {
        // A video watched 5 seconds before launch leaves the stored cooldown running after the
        // restart.
        LevelScreen screen = solveFirstLevel(System.currentTimeMillis() - 5000);
        int coins = prefs("evtelor").getInt("KEY_COIN_COUNT", 0);
        driver.tap(screen.endPanel.frame);
        // The check runs with no clock advance; a blinking timer shows as actions still queued on
        // the label.
        assertTrue("the timer blinks", screen.endPanel.timerLabel.visible && !screen.endPanel.timerLabel.actions.isEmpty());
        assertTrue("no offer", screen.spinWheelDialog == null);
        assertEquals(coins, prefs("evtelor").getInt("KEY_COIN_COUNT", 0));
    }

    @Test
    public void interstitialShowsBetweenLevelsOnceConsentIsGiven() {
        // A rewarded time of 0 doesn't matter here; solveFirstLevel already gave the consent the
        // interstitial waits for.
        LevelScreen screen = solveFirstLevel(0L);
        assertTrue(driver.activity.interstitialAd.isLoaded());
        driver.tap(screen.winPanel.nextLevelButton);
        driver.advance(3000);
        assertTrue("the interstitial was shown and closed", driver.activity.isAdClosed);
        // Four letter tiles are expected on the board of level 2 (LEAP, LAP, PALE).
        assertEquals(4, screen.letterBoard.tiles.size);
    }

    @Test
    public void consentDialogRecordsAcceptance() {
        // No seeded values, so this is a first start, and the consent dialog appears on its own.
        driver = new GameDriver();
        driver.advance(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog can't be dismissed without a choice.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(driver.activity.interstitialEnabled);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.advance(100);
        assertTrue(prefs("gdpr").getBoolean("granted", false));
        assertFalse(dialog.isShowing());
        assertTrue("ads start after consent", driver.activity.interstitialEnabled);
    }

    @Test
    public void pushMessageAddsItsCoinsAndShowsItsText() {
        LevelScreen screen = start(System.currentTimeMillis());
        // A long text is shrunk to fit; a short one after it is shown at full size.
        for (String body : new String[] {"A gift for every player this week: 25 free coins for your hints!", "25 free coins"}) {
            // Each push carries 25 coins as a string extra, and the service is started directly;
            // two pushes give 50.
            Intent push = new Intent().putExtra("coins", "25").putExtra("gcm.notification.title", "Gift")
                    .putExtra("gcm.notification.body", body);
            Robolectric.buildService(EvteLorFirebaseMessagingService.class, push).create().startCommand(0, 1);
            driver.advance(3000);
        }
        assertEquals(50, prefs("evtelor").getInt("KEY_COIN_COUNT", 0));
        assertEquals("25 free coins", screen.messageBox.label.text.toString());
        // A font scale of 1 shows the scale the long text needed was reset for the short one.
        assertEquals(1, screen.messageBox.label.fontScaleX, 0);
    }
}
