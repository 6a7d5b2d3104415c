/*
 * Robolectric tests of hints, reveals, special cells and the bomb countdown, each driven through
 * GameDriver and checked against the "evtelor" preferences. open starts the launcher on a given
 * level with its saved tiles and solved words cleared, first tearing down any earlier driver. The
 * helpers read cell states as the tests use them: any non-zero state counts as filled, state 5
 * marks the special cell whose word a test swipes, and state 4 cells pay 3 coins each in the
 * monster test.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crossword.Word;
import app.evtelor.board.LevelItem;
import app.locale.GameUtils;
import app.scene.reward.OutOfMovesPopup;
import game.test.GameDriver;
import ui.tutorial.TextTutorial;

/** Hints and reveals, special cells and the bomb's out-of-moves popup. */
@RunWith(RobolectricTestRunner.class)
public class HintJobsTest {
    GameDriver driver;

    /**
     * Read from the Robolectric application rather than the driver, so a test can write
     * preferences before open has created any activity.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("evtelor", Context.MODE_PRIVATE);
    }

    /** Starts the launcher on a fresh level, with the language chosen and today's lucky wheel spun. */
    LevelScreen open(int level) {
        // The earlier activity is paused, stopped and destroyed in lifecycle order before a new
        // one starts.
        if (driver != null)
            driver.controller.pause().stop().destroy();
        // Null values clear the saved tile state and solved words, so the level starts empty.
        driver = GameDriver.returning("en_KEY_LAST_INCOMPLETE_LEVEL", level, "en_KEY_TILE_STATE", null, "en_KEY_SAVED_SOLVED_WORDS", null);
        return (LevelScreen) driver.screen();
    }

    int filled(LevelScreen screen) {
        int n = 0;
        for (LevelItem item : screen.board.items.values())
            if (item.cell.state != 0) n++;
        return n;
    }

    /**
     * Returns the first cell, in the map's iteration order, whose state is at least min, or null
     * when there is none.
     */
    LevelItem cellInState(LevelScreen screen, int min) {
        for (LevelItem item : screen.board.items.values())
            if (item.cell.state >= min) return item;
        return null;
    }

    /** A word through the cell that is still to be found. */
    Word wordOf(LevelItem item) {
        Word across = item.cell.acrossWord;
        // Takes the across word unless it is missing or hidden, and then falls back to the down
        // word.
        return across != null && !across.hidden ? across : item.cell.downWord;
    }


    OutOfMovesPopup popup(LevelScreen screen) {
        // Only direct children of the UI stage root are searched; a hidden popup counts as absent,
        // so null after a tap means it closed.
        for (com.badlogic.gdx.scenes.scene2d.Actor actor : screen.uiStage.root.children())
            if (actor instanceof OutOfMovesPopup && actor.visible) return (OutOfMovesPopup) actor;
        return null;
    }

    /** Single random, multi random, finger pick and rocket each reveal and take one of their count. */
    @Test
    public void hintButtonsRevealLetters() {
        LevelScreen screen = open(5);
        driver.tap(screen.singleRevealButton);
        driver.advance(2000);
        assertEquals(1, filled(screen));
        driver.tap(screen.multiRevealButton);
        driver.advance(2000);
        // The single reveal fills 1 cell and the multi reveal 3 more: 1 + 3 = 4.
        assertEquals(4, filled(screen));

        driver.tap(screen.fingerRevealButton);
        driver.advance(1000);
        assertEquals(GameUtils.translate("finger_hint_msg"), screen.messageBox.label.text.toString());
        // The first empty cell the board reports is the one tapped for the finger hint.
        LevelItem picked = screen.board.getEmptyCells().get(0);
        driver.tap(picked);
        driver.advance(2000);
        assertTrue(picked.cell.state == 1 || picked.cell.state == 2);
        assertEquals(5, filled(screen));

        driver.tap(screen.rocketRevealButton);
        // The rocket fills cells over several frames, so the test steps the clock for up to 5
        // seconds until a sixth cell appears.
        assertTrue(driver.advanceUntil(() -> filled(screen) > 5, 5000));
        for (String key : new String[] {"SINGLE_RANDOM_HINT", "MULTI_RANDOM_REVEAL", "FINGER_REVEAL", "ROCKET_REVEAL"})
            assertEquals(key, 1, prefs().getInt("KEY_" + key + "_COUNT", -1));
    }

    /** While the finger hint waits, filled cells tapped in quick turns (one, then another twice) shake and end upright. */
    @Test
    public void filledCellsTappedDuringTheFingerHintShakeAndEndUpright() {
        LevelScreen screen = open(5);
        driver.tap(screen.multiRevealButton);
        driver.advance(2000);
        driver.tap(screen.fingerRevealButton);
        driver.advance(1000);
        java.util.List<LevelItem> filled = new java.util.ArrayList<>();
        for (LevelItem item : screen.board.items.values())
            if (item.cell.state == 1 || item.cell.state == 2) filled.add(item);
        driver.tap(filled.get(0));
        driver.tap(filled.get(1));
        // The second cell is tapped while the first still shakes, and it must start its own shake.
        assertTrue("the other cell shakes", filled.get(1).rotation != 0);
        driver.tap(filled.get(1));
        driver.advance(1500);
        assertEquals(0, filled.get(0).rotation, 0.01f);
        assertEquals(0, filled.get(1).rotation, 0.01f);
        // Tapping filled cells doesn't use up the finger hint; it still waits for an empty cell.
        assertTrue("the hint still waits for an empty cell", screen.board.wordSelected);
    }

    /** The rocket finds its word also when every open word has an even number of empty cells. */
    @Test
    public void rocketRevealsAWordWhenEachOpenWordHasTwoEmptyCells() throws Exception {
        // This first launch only reads the level's layout, to find the crossing cells.
        LevelScreen first = open(5);
        // Level 5's crossings revealed leave each of its four words two empty cells.
        org.json.JSONObject state = new org.json.JSONObject();
        for (LevelItem item : first.board.items.values())
            if (item.cell.acrossWord != null && item.cell.downWord != null)
                state.put(item.cell.column + "," + item.cell.row, 2);
        driver.controller.pause().stop().destroy();
        driver = GameDriver.returning("en_KEY_LAST_INCOMPLETE_LEVEL", 5, "en_KEY_TILE_STATE", state.toString(), "en_KEY_SAVED_SOLVED_WORDS", null);
        LevelScreen screen = (LevelScreen) driver.screen();
        // Level 5 has 3 crossing cells, so the restored level starts with 3 filled.
        assertEquals(3, filled(screen));
        driver.tap(screen.rocketRevealButton);
        // The rocket has to finish a word with two empty cells, taking the filled count from 3 to
        // 5.
        assertTrue(driver.advanceUntil(() -> filled(screen) == 5, 5000));
        assertEquals(1, GameUtils.getRocketRevealCount());
    }

    /** Before level 3 the single random hint is locked and a tooltip beside it says so. */
    @Test
    public void lockedHintShowsWhenItOpens() {
        LevelScreen screen = open(2);
        driver.tap(screen.singleRevealButton);
        // The tooltip text is the "hint_locked" string formatted with the unlocking level, 3.
        assertEquals(GameUtils.formatText("hint_locked", 3), screen.hintPanel.label.text.toString());
        assertTrue("the tooltip is on the screen", screen.hintPanel.x >= 0);
        assertEquals(0, filled(screen));
        // The locked tap spends nothing; the count stays at its fresh value of 2.
        assertEquals(2, GameUtils.getSingleRandomHintCount());
    }

    /** A used-up hint shows its price and costs coins; without enough coins it opens the shop instead. */
    @Test
    public void usedUpHintCostsCoins() {
        // commit writes synchronously, so the launcher that open starts reads 0 hints and 30
        // coins.
        prefs().edit().putInt("KEY_SINGLE_RANDOM_HINT_COUNT", 0).putInt("KEY_COIN_COUNT", 30).commit();
        LevelScreen screen = open(3);
        // With no hints left, the button's counter shows the price, 25, as the group's second
        // child.
        assertEquals("25", ((com.badlogic.gdx.scenes.scene2d.ui.Label) screen.singleRevealButton.counterGroup.children().get(1)).text.toString());
        driver.tap(screen.singleRevealButton);
        driver.advance(2000);
        assertEquals(1, filled(screen));
        // 30 coins − 25 for the hint = 5.
        assertEquals(5, GameUtils.getCoinCount());
        // The second tap goes in as raw touch events at the button's local point (32, 32),
        // projected through the viewport to screen coordinates.
        com.badlogic.gdx.math.Vector2 at = screen.singleRevealButton.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(32, 32));
        driver.stage().viewport.project(at);
        driver.touch(MotionEvent.ACTION_DOWN, at.x, at.y);
        driver.touch(MotionEvent.ACTION_UP, at.x, at.y);
        // 5 coins is less than the 25 price, so the tap opens the shop and nothing is revealed.
        assertNotNull("the shop opens", screen.shopDialog);
        driver.advance(2000);
        assertEquals(1, filled(screen));
        assertEquals(5, GameUtils.getCoinCount());
    }

    /** A gold pack pays its count, the UFO 15 coins, the monster shoots coins that pay 3 each, a found bomb is defused. */
    @Test
    public void specialCellsPayWhenTheirWordIsFound() {
        LevelScreen screen = open(8);
        driver.swipe(wordOf(cellInState(screen, 5)).answer);
        // Level 8's gold pack pays 10 coins.
        assertEquals(10, GameUtils.getCoinCount());
        assertTrue(prefs().getBoolean("en_KEY_GOLD_PACK_CONSUMED", false));

        LevelScreen ufoLevel = screen = open(16);
        // The UFO tutorial must appear and be tapped away before the word can be swiped.
        assertTrue(driver.advanceUntil(() -> ufoLevel.overlay instanceof TextTutorial, 3000));
        driver.tap(((TextTutorial) screen.overlay).textLabel);
        assertTrue(prefs().getBoolean("KEY_UFO_TUTORIAL_SHOWN", false));
        driver.swipe(wordOf(cellInState(screen, 5)).answer);
        // The UFO adds 15 to the 10 from the gold pack: 25.
        assertEquals(25, GameUtils.getCoinCount());
        assertTrue(prefs().getBoolean("en_KEY_UFO_CONSUMED", false));

        screen = open(12);
        driver.swipe(wordOf(cellInState(screen, 5)).answer);
        assertTrue(prefs().getBoolean("en_KEY_MONSTER_CONSUMED", false));
        Word word = wordOf(cellInState(screen, 4));
        int coins = 0;
        // The expected payout is counted before the swipe, 3 coins for each state 4 cell in the
        // word.
        for (LevelItem item : screen.board.cellsOf(word))
            if (item.cell.state == 4) coins += 3;
        driver.swipe(word.answer);
        // Coins carry over from the earlier levels in this test, so the total is 25 plus the
        // monster's coins.
        assertEquals(25 + coins, GameUtils.getCoinCount());

        screen = open(4);
        driver.swipe(wordOf(cellInState(screen, 5)).answer);
        assertTrue(prefs().getBoolean("en_KEY_BOMB_CONSUMED", false));
        assertFalse(prefs().contains("en_KEY_NUMBER_OF_BOMB_MOVES"));
    }

    /** The bomb's moves run out; a video buys 5 more, letting it blast starts the level over. */
    @Test
    public void bombOutOfMovesOffersVideoThenBlasts() {
        LevelScreen screen = open(4);
        LevelItem bomb = cellInState(screen, 5);
        Word safe = null;
        for (Word word : screen.board.crossword.getWords(true))
            if (!screen.board.cellsOf(word).contains(bomb, true)) safe = word;
        driver.swipe(safe.answer);
        assertTrue(filled(screen) > 1);
        // The safe word and 9 swipes of "SA" make 10 moves, which brings the countdown to 0.
        for (int i = 0; i < 9; i++)
            driver.swipe("SA");
        assertEquals(0, screen.board.countdown.moves);
        driver.tap(popup(screen).watchVideoButton);
        driver.advance(1000);
        assertEquals(null, popup(screen));
        // The video adds 5 moves, and they are saved for the level.
        assertEquals(5, prefs().getInt("en_KEY_NUMBER_OF_BOMB_MOVES", -1));

        for (int i = 0; i < 5; i++)
            driver.swipe("SA");
        // Once the 5 extra moves are used, the popup returns, and its action button lets the bomb
        // blast.
        driver.tap(popup(screen).actionButton);
        driver.advance(5000);
        // The restarted level is back to 10 moves, one filled cell and an empty saved tile state,
        // "{}".
        assertEquals(10, screen.board.countdown.moves);
        assertEquals(1, filled(screen));
        assertEquals("{}", prefs().getString("en_KEY_TILE_STATE", null));
    }
}
