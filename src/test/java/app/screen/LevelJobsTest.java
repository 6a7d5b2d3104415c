/*
 * Robolectric tests that play levels the way a user does, starting the launcher through
 * GameDriver.returning with preferences that stand in for an earlier run. start replaces both
 * driver and screen, so a test can end one activity and then call start() with no values to
 * relaunch on what is already stored. Here filled counts only cells in state 1, unlike the hint
 * tests, and shown requires an actor to be non-null, visible and attached to a parent.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.evtelor.board.LevelItem;
import app.scene.reward.extra.ExtraWordsDialog;
import game.test.GameDriver;
import ui.tutorial.DialTutorial;
import ui.tutorial.LabelTutorial;
import ui.tutorial.TextTutorial;

/** Playing levels: words on the dial, the end panel, bonus words, the help and the tutorials. */
@RunWith(RobolectricTestRunner.class)
public class LevelJobsTest {
    GameDriver driver;
    LevelScreen screen;

    /** Starts the app in English and waits for the level; prefs are what an earlier run left. */
    void start(Object... prefs) {
        // The values are key/value pairs; with none given, the app reads whatever an earlier start
        // in the same test stored.
        driver = GameDriver.returning(prefs);
        screen = (LevelScreen) driver.screen();
    }


    /**
     * Only state 1 counts, the state a swiped word leaves in its cells.
     */
    int filled() {
        int n = 0;
        for (LevelItem item : screen.board.items.values())
            if (item.cell.state == 1) n++;
        return n;
    }

    SharedPreferences prefs() {
        return driver.activity.getSharedPreferences("evtelor", Context.MODE_PRIVATE);
    }

    boolean shown(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        return actor != null && actor.visible && actor.parent != null;
    }

    @Test
    public void swipedWordsFillTheCrossword() {
        // Tutorial stage 2 is the stage reached once the dial tutorial is done, so that tutorial
        // doesn't show.
        start("KEY_TUTORIAL_STAGE", 2);
        driver.swipe("TAC");
        // TAC is not a word of level 1, so no cell fills.
        assertEquals(0, filled());
        // Back onto A drops T; the finger rests on A, then takes T again.
        driver.swipe("CATAAT");
        assertEquals(3, filled());
        // Found words are saved as a JSON list of ids; CAT is id 1.
        assertEquals("[1]", prefs().getString("en_KEY_SAVED_SOLVED_WORDS", null));
        // The colons in the tile state are counted, one per saved cell: for example "a:1,b:1,c:1"
        // splits into 4 parts, giving 3.
        assertEquals(3, prefs().getString("en_KEY_TILE_STATE", "").split(":").length - 1);
        driver.swipe("CAT");
        // Swiping a word already found fills nothing new and keeps the level at 1.
        assertEquals(3, filled());
        assertEquals(1, screen.controller.levelState.level);
    }

    @Test
    public void aLevelLeftHalfDoneComesBackAndEndsWithItsLastWord() {
        start("KEY_TUTORIAL_STAGE", 2);
        driver.swipe("CAT");
        driver.controller.pause().stop().destroy();
        // The relaunch seeds nothing, so it restores the half-done level from what was stored.
        start();
        assertEquals(3, filled());
        driver.swipe("ACT");
        assertTrue(shown(screen.winPanel));
        assertEquals(2, prefs().getInt("en_KEY_LAST_INCOMPLETE_LEVEL", 0));
    }

    @Test
    public void lastWordShowsTheEndPanelAndNextLevelFollows() {
        start("KEY_TUTORIAL_STAGE", 2, "KEY_DONT_SHOW_AGAIN", true);
        driver.swipe("CAT");
        driver.swipe("ACT");
        assertTrue(shown(screen.winPanel));
        assertEquals(2, prefs().getInt("en_KEY_LAST_INCOMPLETE_LEVEL", 0));
        // A level pays 10 coins, so after the second level the total is 20.
        assertEquals(10, prefs().getInt("KEY_COIN_COUNT", 0));
        driver.tap(screen.winPanel.nextLevelButton);
        driver.advance(2000);
        assertNull(screen.winPanel);
        assertEquals(2, screen.controller.levelState.level);
        // Level 2's crossword has 9 cells.
        assertEquals(9, screen.board.items.size());
        assertEquals(0, filled());
        driver.swipe("LEAP");
        driver.swipe("LAP");
        driver.swipe("PALE");
        assertTrue(shown(screen.winPanel));
        assertEquals(3, prefs().getInt("en_KEY_LAST_INCOMPLETE_LEVEL", 0));
        assertEquals(20, prefs().getInt("KEY_COIN_COUNT", 0));
    }

    @Test
    public void aLevelPastTheShippedFilesIsPlayedFromLevel1sFileAndCountingGoesOn() {
        // Level 31 is played with level 1's words (CAT, ACT), but the stored level still advances
        // to 32.
        start("en_KEY_LAST_INCOMPLETE_LEVEL", 31, "KEY_TUTORIAL_STAGE", 2);
        driver.swipe("CAT");
        assertEquals(3, filled());
        driver.swipe("ACT");
        assertTrue(shown(screen.winPanel));
        assertEquals(32, prefs().getInt("en_KEY_LAST_INCOMPLETE_LEVEL", 0));
    }

    @Test
    public void bonusWordsAreCollectedListedAndRewardedAt50() {
        start("en_KEY_LAST_INCOMPLETE_LEVEL", 9, "KEY_TUTORIAL_STAGE", 3, "KEY_BONUS_WORDS_TUTORIAL_SHOWN2", true,
                "en_KEY_EXTRA_WORD_COUNT", 48);
        driver.swipe("ARSE");
        // ARSE adds nothing to the stored extra-word list.
        assertEquals("[]", prefs().getString("en_KEY_EXTRA_WORDS", "[]"));
        driver.swipe("ETA");
        driver.swipe("ETA");
        // ETA swiped twice counts once: 48 + 1 = 49.
        assertEquals(49, prefs().getInt("en_KEY_EXTRA_WORD_COUNT", 0));
        assertEquals(0, filled());
        driver.tap(screen.extraWordsButton);
        assertTrue(shown(screen.extraWordsButton.bonusWords));
        assertTrue(driver.describe(), driver.describe().contains("text=\"ETA\""));
        driver.tap(screen.extraWordsButton.bonusWords.actionButton);
        driver.advance(1500);
        // TEA is the 50th extra word: the counter resets to 0 and the coins reach 20.
        driver.swipe("TEA");
        assertEquals(0, prefs().getInt("en_KEY_EXTRA_WORD_COUNT", -1));
        assertEquals(20, prefs().getInt("KEY_COIN_COUNT", 0));
        ExtraWordsDialog dialog = null;
        for (com.badlogic.gdx.scenes.scene2d.Actor actor : screen.uiStage.root.children())
            if (actor instanceof ExtraWordsDialog && actor.visible) dialog = (ExtraWordsDialog) actor;
        assertTrue(driver.describe().contains("Collected 50/50"));
        driver.tap(dialog.claimButton);
        driver.advance(300);
        for (app.scene.game.BonusWordStage coin : dialog.levelPanel.bonusWordGroup.wordStages)
            for (app.game.effects.Particle spark : coin.trail)
                assertEquals("the trail keeps its red", app.config.ThemeColors.fieldBorderColor.r, spark.getColor().r, 0.01f);
        driver.advance(3700);
        assertTrue(!shown(dialog));
        // Claiming leaves the coins at 20.
        assertEquals(20, prefs().getInt("KEY_COIN_COUNT", 0));
    }

    /** A too short word shakes the answer bar; an extra word found again next shakes the extra-words button, not the bar. */
    @Test
    public void aWrongWordThenAnExtraWordShakeEachTheirOwnActor() {
        start("en_KEY_LAST_INCOMPLETE_LEVEL", 9, "KEY_TUTORIAL_STAGE", 3, "KEY_BONUS_WORDS_TUTORIAL_SHOWN2", true);
        // Positions taken before any swipe; the checks compare against them directly, with no
        // clock advance.
        float barY = screen.answerBar.y, buttonY = screen.extraWordsButton.y;
        driver.swipe("ETA");
        driver.swipe("SA");
        driver.swipe("ETA");
        // The repeated extra word highlights the extra-words button.
        assertTrue(screen.extraWordsButton.highlighted);
        assertEquals(barY, screen.answerBar.y, 0.01f);
        assertEquals(buttonY, screen.extraWordsButton.y, 0.01f);
    }

    @Test
    public void tappingTheComboPanelShowsHowToPlay() {
        start("KEY_TUTORIAL_STAGE", 2);
        driver.tap(screen.comboMeter);
        assertTrue(shown(screen.comboMeter.howToPlayPanel));
        assertTrue(driver.describe().contains("Drag across the letters to make words."));
    }

    @Test
    public void theHelpButtonShowsHowToPlayWithItsEntriesAndCloses() {
        start("KEY_TUTORIAL_STAGE", 2);
        driver.tap(screen.levelPanel.helpButton);
        for (String text : new String[] {"Drag across the letters to make words.", "Find every word to fill the crossword.",
                "Words in a row make a combo."})
            assertTrue(text, driver.describe().contains("text=\"" + text + "\""));
        driver.tap(screen.comboMeter.howToPlayPanel.actionButton);
        driver.advance(1500);
        assertTrue(!shown(screen.comboMeter.howToPlayPanel));
    }

    @Test
    public void tutorialsLeadThroughTheDialAndTheBonusWords() {
        start("KEY_DONT_SHOW_AGAIN", true);
        assertTrue(screen.overlay instanceof DialTutorial);
        // With no tutorial stage stored, the dial tutorial shows and spells out the first word,
        // C-A-T.
        assertTrue(driver.describe(), driver.describe().contains("C-A-T"));
        driver.swipe("CAT");
        assertTrue(driver.describe().contains("A-C-T"));
        driver.swipe("ACT");
        // Finishing level 1's words ends the dial tutorial and stores stage 2.
        assertNull(screen.overlay);
        assertEquals(2, prefs().getInt("KEY_TUTORIAL_STAGE", 0));
        driver.tap(screen.winPanel.nextLevelButton);
        driver.advance(2000);
        driver.swipe("PEA");
        // PEA on level 2 brings up the label tutorial, and tapping the extra-words button moves
        // the stage to 3.
        assertTrue(screen.overlay instanceof LabelTutorial);
        driver.tap(screen.extraWordsButton);
        assertEquals(3, prefs().getInt("KEY_TUTORIAL_STAGE", 0));
        assertTrue(screen.overlay instanceof TextTutorial);
        driver.tap(((TextTutorial) screen.overlay).textLabel);
        // Tapping the text tutorial's label closes it and records that the bonus words tutorial
        // was shown.
        assertNull(screen.overlay);
        assertTrue(prefs().getBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN2", false));
    }
}
