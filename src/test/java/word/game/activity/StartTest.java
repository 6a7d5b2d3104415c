/*
 * Launches the game with no stored preferences and checks the first run: the loading screen, then
 * the language choice, Back keeping both the app and the choice, and a tap on English that saves
 * the language and opens a level.
 */
package word.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.screen.LevelScreen;
import app.screen.LoadingScreen;
import game.test.GameDriver;

/** The start: from the launcher through the loading to the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunAsksForTheLanguageThenOpensTheLevel() {
        GameDriver driver = new GameDriver();
        assertTrue(driver.screen() instanceof LoadingScreen);
        assertTrue("the language choice after loading",
                driver.advanceUntil(() -> driver.find("en") != null, 20000));
        assertTrue(driver.find("tr") != null);
        // Prints the screen tree only when the JVM runs with -Dscreen.print=true.
        if (Boolean.getBoolean("screen.print"))
            System.out.println(driver.describe());
        // No language is stored until the player picks one.
        assertNull(prefs(driver).getString("KEY_SELECTED_LANGUAGE", null));
        driver.back();
        assertFalse("Back keeps the app", driver.activity.isFinishing());
        assertTrue("and the choice", driver.find("en") != null);

        driver.tap(driver.find("en"));
        assertTrue(driver.advanceUntil(() -> driver.screen() instanceof LevelScreen, 5000));
        assertEquals("en", prefs(driver).getString("KEY_SELECTED_LANGUAGE", null));
    }

    private static android.content.SharedPreferences prefs(GameDriver driver) {
        return driver.activity.getSharedPreferences("evtelor", Context.MODE_PRIVATE);
    }
}
