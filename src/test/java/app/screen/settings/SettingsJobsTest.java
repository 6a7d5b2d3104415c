/*
 * Checks the settings menu and what its rows do, plus the rate prompt after a finished level and
 * how Back unwinds the layers, all through a GameDriver on Robolectric. Each test starts a
 * returning player, opens the menu with openSettings and acts with taps, swipes and Back. It then
 * checks the screen stack, the visible text reported by driver.describe, the "evtelor" preferences
 * or the intents the activity started. Static language and consent state lives outside the
 * activity that each test builds, so it is cleared around every test.
 */
package app.screen.settings;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.game.effects.SymbolTile;
import app.locale.GameUtils;
import app.scene.reward.ChoicePopup;
import app.screen.GameScreen;
import app.screen.LevelScreen;
import game.test.GameDriver;

/** Settings: the menu, the language change, the sound switch, the rate row, and Back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    GameDriver driver;

    /** Each test runs as a fresh process would: no language held over from another test. */
    @Before
    @After
    public void freshProcess() {
        // Running before and after each test means a failing test cannot leave this state to the
        // next one.
        GameUtils.languageSettings = null;
        app.consent.ConsentManager.instance = null;
    }

    /** A returning player (English stored, the wheel spun today) opens the app on the given level. */
    GameScreen start(int level) {
        // The key and level go to returning as one preference pair. returning also stores English
        // and a wheel spin time of now, waits until a LevelScreen is shown, then runs 1500 ms
        // more.
        driver = GameDriver.returning("en_KEY_LAST_INCOMPLETE_LEVEL", level);
        return driver.screen();
    }

    void close(SettingsMenu menu) {
        driver.tap(menu.actionButton);
        driver.advance(1000);
    }

    SettingsMenu openSettings(GameScreen screen) {
        // The level panel's extraButton opens the menu; after 500 ms the assert fails the test at
        // once if the menu is not visible.
        driver.tap(screen.levelPanel.extraButton);
        driver.advance(500);
        assertTrue(screen.settingsDialog.visible);
        return screen.settingsDialog;
    }


    /** Swipes two dial letters, too short a word: the plays of the letter and the wrong-word sounds. */
    int playSounds(GameScreen screen) {
        com.badlogic.gdx.utils.Array<app.game.effects.SymbolTile> tiles = ((LevelScreen) screen).letterBoard.tiles;
        driver.swipe("" + tiles.get(0).symbol + tiles.get(1).symbol);
        // Packs both counts into one number, so one select play and one wrong-word play give 1 *
        // 100 + 1 = 101; this holds only while the wrong-word count stays below 100.
        return plays(screen, "sfx/SELECT_1.mp3") * 100 + plays(screen, "sfx/wrong.mp3");
    }

    static int plays(GameScreen screen, String sound) {
        // Reads the play counter kept on the loaded sound asset; the cast fails if that asset is
        // not an AndroidSound.
        return ((com.badlogic.gdx.backends.android.AndroidSound) screen.game.assets.get(sound, com.badlogic.gdx.audio.Sound.class)).plays;
    }

    SharedPreferences prefs() {
        return driver.activity.getSharedPreferences("evtelor", Context.MODE_PRIVATE);
    }

    @Test
    public void settingsMenuShowsItsRowsAndCloses() {
        GameScreen screen = start(2);
        SettingsMenu menu = openSettings(screen);
        assertSame(menu, screen.screenStack.peek());
        String shown = driver.describe();
        for (String row : new String[] {"Rate Us", "Language", "Sounds", "Menu", "Version " + screen.game.versionName})
            assertTrue(row, shown.contains("text=\"" + row + "\""));
        // Rows are found by name: the tests below show "1" opens the language screen, "2" holds
        // the sound toggle, "3" rates and "4" is privacy.
        for (String row : new String[] {"3", "1", "2"})
            assertTrue("row " + row + " is inside the panel", GameDriver.find(menu, row).y + GameDriver.find(menu, row).height <= menu.panel.height);
        close(menu);
        assertFalse(menu.visible);
        assertTrue(screen.screenStack.isEmpty());
        assertEquals(Touchable.enabled, screen.uiStage.root.touchable);
    }

    @Test
    public void languageChangedFromSettingsReloadsTheGame() {
        GameScreen screen = start(2);
        SettingsMenu menu = openSettings(screen);
        driver.tap(GameDriver.find(menu, "1"));
        assertTrue(menu.languageScreen.visible);
        driver.tap(GameDriver.find(menu.languageScreen, "tr"));
        // Polls every 100 ms of game clock, for up to 5 s, until the screen differs from the one
        // shown before the change.
        assertTrue(driver.advanceUntil(() -> driver.screen() != screen, 5000));
        assertTrue(driver.screen() instanceof LevelScreen);
        assertEquals("tr", prefs().getString("KEY_SELECTED_LANGUAGE", null));
        assertEquals("Bizi Değerlendirin", GameUtils.translate("rate_us"));
        assertTrue(driver.screen().game.assets.isLoaded("data/tr/words.txt"));
    }

    @Test
    public void soundSwitchMutesAndUnmutes() {
        GameScreen screen = start(2);
        int plays = playSounds(screen);
        assertEquals(101, plays);
        SettingsMenu menu = openSettings(screen);
        // Finds row "2", then its descendant named "toggle", and taps that panel's slider; the
        // cast fails if the names lead elsewhere.
        driver.tap(((app.scene.OptionsPanel) GameDriver.find(GameDriver.find(menu, "2"), "toggle")).slider);
        driver.advance(500);
        assertTrue(prefs().getBoolean("KEY_MUTED", false));
        close(menu);
        // While muted, the same swipe leaves both counters where they were.
        assertEquals(plays, playSounds(screen));

        // The returned menu is not kept and the taps below go to menu, so this relies on
        // screen.settingsDialog being the same object on the second opening.
        openSettings(screen);
        driver.tap(((app.scene.OptionsPanel) GameDriver.find(GameDriver.find(menu, "2"), "toggle")).slider);
        driver.advance(500);
        assertFalse(prefs().getBoolean("KEY_MUTED", true));
        close(menu);
        // Once unmuted, the swipe adds one play of each sound again, giving plays + 101.
        assertEquals(plays + 101, playSounds(screen));
    }

    @Test
    public void rateRowOpensTheStorePage() {
        GameScreen screen = start(2);
        driver.tap(GameDriver.find(openSettings(screen), "3"));
        // Robolectric hands back the next intent the activity started and takes it off its list,
        // or gives null when none was started.
        Intent intent = shadowOf(driver.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + driver.activity.getPackageName(), intent.getDataString());
    }

    /** Swipes the level's words and goes on from the win panel; returns the rate prompt then shown, or null. */
    ChoicePopup finish(LevelScreen screen, String... words) {
        for (String word : words)
            driver.swipe(word);
        driver.tap(screen.winPanel.nextLevelButton);
        driver.advance(2000);
        // Only the stage root's direct children are scanned; the first visible ChoicePopup wins,
        // and a hidden one counts as none.
        for (Actor actor : screen.uiStage.root.children())
            if (actor instanceof ChoicePopup && actor.visible)
                return (ChoicePopup) actor;
        return null;
    }

    @Test
    public void ratePromptAfterAFinishedLevelOpensTheStorePageOnce() {
        // With the tutorial stage at 2 the dial tutorial is done, and the level that opens is
        // solved by CAT and ACT.
        LevelScreen screen = (LevelScreen) (driver = GameDriver.returning("KEY_TUTORIAL_STAGE", 2)).screen();
        ChoicePopup prompt = finish(screen, "CAT", "ACT");
        assertTrue(driver.describe(), driver.describe().contains("text=\"Enjoying the game?\""));
        driver.tap(prompt.firstChoiceButton);
        driver.advance(1500);
        assertEquals("market://details?id=" + driver.activity.getPackageName(), shadowOf(driver.activity).getNextStartedActivity().getDataString());
        assertTrue(prefs().getBoolean("KEY_DONT_SHOW_AGAIN", false));
        // The next level, solved with LEAP, LAP and PALE, shows no prompt once KEY_DONT_SHOW_AGAIN
        // is stored.
        assertNull(finish(screen, "LEAP", "LAP", "PALE"));
    }

    @Test
    public void backAnswersTheRatePromptWithLater() {
        LevelScreen screen = (LevelScreen) (driver = GameDriver.returning("KEY_TUTORIAL_STAGE", 2)).screen();
        ChoicePopup prompt = finish(screen, "CAT", "ACT");
        // Back must count as the "Later" answer: no store page opens, yet the prompt is still
        // marked not to show again.
        driver.back();
        assertFalse(prompt.visible);
        assertEquals("Later", prompt.selectedChoice);
        assertNull(shadowOf(driver.activity).getNextStartedActivity());
        assertTrue(prefs().getBoolean("KEY_DONT_SHOW_AGAIN", false));
    }

    @Test
    public void privacyRowTakesTheConsentBackAndTheDialogAsksAgain() {
        // Consent is committed as granted before start launches the app, so the menu shows the
        // Privacy Consent row.
        SharedPreferences gdpr = RuntimeEnvironment.getApplication().getSharedPreferences("gdpr", Context.MODE_PRIVATE);
        gdpr.edit().putBoolean("granted", true).commit();
        SettingsMenu menu = openSettings(start(2));
        assertTrue(driver.describe().contains("text=\"Privacy Consent\""));
        driver.tap(GameDriver.find(menu, "4"));
        // Tapping row "4" withdraws the stored consent at once, before any clock advance.
        assertFalse(gdpr.getBoolean("granted", true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.advance(100);
        assertTrue(gdpr.getBoolean("granted", false));
    }

    @Test
    public void backClosesTheTopLayerThenLeavesTheActivity() {
        GameScreen screen = start(1);
        assertTrue(screen.overlay != null && screen.screenStack.peek() == screen.overlay);
        // Back pops one layer at a time: first the tutorial, then the menu, and only with the
        // stack empty does it finish the activity.
        driver.back();
        assertTrue("Back closed the tutorial", screen.screenStack.isEmpty());
        SettingsMenu menu = openSettings(screen);
        driver.back();
        assertFalse(menu.visible);
        assertFalse(driver.activity.isFinishing());
        driver.back();
        assertTrue(driver.activity.isFinishing());
    }

    @Test
    public void backClosesTheFingerHint() {
        LevelScreen screen = (LevelScreen) start(5);
        // On level 5 the finger reveal button is offered, and tapping it gives fingerHint a
        // parent.
        driver.tap(screen.fingerRevealButton);
        assertTrue(screen.fingerHint.parent != null);
        driver.back();
        assertTrue(screen.fingerHint.parent == null);
        assertFalse(driver.activity.isFinishing());
    }

    @Test
    public void backAfterAFingerPickClosesTheMenuThenLeaves() {
        LevelScreen screen = (LevelScreen) start(5);
        driver.tap(screen.fingerRevealButton);
        driver.advance(1000);
        // Picking the first empty board cell uses the finger reveal; the 2000 ms let it finish
        // before the menu opens.
        driver.tap(screen.board.getEmptyCells().get(0));
        driver.advance(2000);
        SettingsMenu menu = openSettings(screen);
        // One Back must close the menu and leave no stack entry from the finger panel, so the next
        // Back finishes the activity.
        driver.back();
        assertFalse(menu.visible);
        assertTrue("the finger panel's entry came off too", screen.screenStack.isEmpty());
        assertFalse(driver.activity.isFinishing());
        driver.back();
        assertTrue(driver.activity.isFinishing());
    }
}
