/*
 * Plays a returning player through the shop, remove-ads and the dictionary shown after a level,
 * driving the game through GameDriver on Robolectric. start builds the driver and screen that
 * every test uses. stock and deliver feed products and purchases into the activity's billing
 * client through store(), so the order in a test is start, stock, open the shop, then deliver.
 * Results are checked in the "evtelor" and default preferences, the activity's ad flags and the
 * text reported by driver.describe. The dictionary tests run a local HTTP server, which lookUp
 * stops before it returns.
 */
package app.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.screen.LevelScreen;
import game.test.GameDriver;

/** The shop and its in-app purchases, remove-ads, and the dictionary look-up after a level. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    GameDriver driver;
    LevelScreen screen;

    /** A returning player (English, dial tutorial done, wheel spun today) starts on the level screen. */
    void start() {
        driver = GameDriver.returning("KEY_TUTORIAL_STAGE", 2);
        screen = (LevelScreen) driver.screen();
    }

    SharedPreferences prefs() {
        return driver.activity.getSharedPreferences("evtelor", Context.MODE_PRIVATE);
    }

    /**
     * The cast fails with a ClassCastException unless the activity's billing client is a
     * b.a.a.a.d_2, whose test methods are used by stock and deliver.
     */
    b.a.a.a.d_2 store() {
        return (b.a.a.a.d_2) driver.activity.billingClient;
    }

    /** The store holds the 11 products "01".."11", priced "$1.01".."$1.11". */
    void stock() throws Exception {
        SkuDetails[] all = new SkuDetails[11];
        // "%02d" pads the index, so i = 2 gives product "02" priced "$1.02"; the SkuDetails
        // constructor parses JSON, hence throws Exception.
        for (int i = 1; i <= 11; i++)
            all[i - 1] = new SkuDetails(String.format("{\"productId\":\"%02d\",\"type\":\"inapp\",\"price\":\"$1.%02d\",\"title\":\"p\"}", i, i));
        store().testSetProducts(all);
    }

    void openShop() {
        driver.tap(screen.levelPanel.bonusWordGroup.shopButton);
        driver.advance(2000);
    }

    void deliver(String id) throws Exception {
        // The purchase arrives as purchased (state 1), not yet acknowledged, with token "t" plus
        // the id, for example "t02".
        store().testDeliverPurchase(new Purchase("{\"productId\":\"" + id + "\",\"purchaseToken\":\"t" + id + "\",\"purchaseState\":1,\"acknowledged\":false}"));
        driver.advance(2000);
    }

    String price(String id) {
        Object card = driver.find(id);
        // Gives null when no visible actor has this name, and a ClassCastException if the actor
        // found is not a TextButton.
        return card == null ? null : ((com.badlogic.gdx.scenes.scene2d.ui.TextButton) card).label.text.toString();
    }

    @Test
    public void shopShowsItsItemsAndCreditsABoughtBundle() throws Exception {
        start();
        stock();
        openShop();
        assertTrue(driver.describe().contains("text=\"Shop\""));
        BattleResultPanel shop = screen.shopDialog;
        // Centred means content.x equals half the spare width, for example (720 - 600) / 2 = 60,
        // within 0.01.
        assertEquals("the shop's panel is centred", (shop.width - shop.content.width) / 2, shop.content.x, 0.01f);
        for (int i = 1; i <= 11; i++)
            assertEquals(String.format("$1.%02d", i), price(String.format("%02d", i)));
        deliver("02");
        // Bundle "02" gives 1340 coins; each reveal count is expected to be 5, written as a
        // starting 2 plus the bundle's 3.
        assertEquals(1340, prefs().getInt("KEY_COIN_COUNT", 0));
        assertEquals(2 + 3, prefs().getInt("KEY_FINGER_REVEAL_COUNT", 0));
        assertEquals(2 + 3, prefs().getInt("KEY_ROCKET_REVEAL_COUNT", 0));
        assertNull("the shop closes", screen.shopDialog);
    }

    @Test
    public void withoutAStoreTheShopReportsBillingUnavailable() {
        start();
        openShop();
        // No stock() call comes first, so the shop never opens, and the error message shows code 3
        // instead.
        assertNull(screen.shopDialog);
        assertTrue(driver.describe().contains("text=\"The store could not complete the purchase (error 3).\""));
    }

    @Test
    public void removeAdsIsStoredAndRestoredAtTheNextStart() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("gdpr", Context.MODE_PRIVATE).edit().putBoolean("granted", true).commit();
        start();
        stock();
        openShop();
        driver.tap(driver.find("01"));
        // The purchase flow itself only reports error -1; ads stay on until deliver hands the
        // purchase in.
        assertTrue("the purchase flow finds no store", driver.describe().contains("(error -1)"));
        assertTrue("the store alone delivers", driver.activity.adsEnabled);
        deliver("01");
        assertFalse(driver.activity.adsEnabled);
        assertTrue(driver.activity.purchaseListener.hasRemoveAds());
        // The remove-ads flag is kept in the default shared preferences, not in "evtelor".
        assertTrue(PreferenceManager.getDefaultSharedPreferences(driver.activity).getBoolean("KEY_REMOVE_ADS", false));
        assertEquals("no coins for remove-ads", 0, prefs().getInt("KEY_COIN_COUNT", 0));
        driver.swipe("CAT");
        driver.swipe("ACT");
        driver.tap(screen.winPanel.nextLevelButton);
        driver.advance(2000);
        assertNull("the next level is on", screen.winPanel);
        // isAdClosed still false shows that no interstitial ran between the levels.
        assertFalse("no interstitial between levels", driver.activity.isAdClosed);
        // The activity is torn down and start builds a new one, so the last assert sees remove-ads
        // restored from storage.
        driver.controller.pause().stop().destroy();
        start();
        assertFalse(driver.activity.adsEnabled);
    }

    @Test
    public void removeAdsButtonOffersRemoveAdsThroughTheShopUntilBought() throws Exception {
        start();
        stock();
        assertTrue(screen.removeAdsButton.visible);
        driver.tap(screen.removeAdsButton);
        assertTrue(driver.describe(), driver.describe().contains("text=\"Play without ads, for good.\""));
        // Every TextButton in the panel of each RemoveAdsScene among the root's direct children is
        // tapped.
        for (Object offer : screen.uiStage.root.children())
            if (offer instanceof app.scene.reward.RemoveAdsScene)
                for (Object button : ((app.scene.reward.RemoveAdsScene) offer).panel.children())
                    if (button instanceof com.badlogic.gdx.scenes.scene2d.ui.TextButton) driver.tap((com.badlogic.gdx.scenes.scene2d.ui.TextButton) button);
        driver.advance(2000);
        assertEquals("$1.01", price("01"));
        deliver("01");
        assertFalse(screen.removeAdsButton.visible);
    }

    /** Finishes level 1 and opens its words in the dictionary while the server answers; what the screen then shows. */
    String lookUp(com.sun.net.httpserver.HttpServer server, String awaited) throws Exception {
        start();
        driver.swipe("CAT");
        driver.swipe("ACT");
        try {
            driver.tap(screen.winPanel.nextButton);
            // Waits at most 200 rounds, about 10 s: the real 50 ms sleep gives the server thread
            // time to answer, and the 50 ms of game clock lets the screen update.
            for (int i = 0; i < 200 && !driver.describe().contains(awaited); i++) {
                Thread.sleep(50);
                driver.advance(50);
            }
        } finally {
            // The server is stopped even when the tap or the wait throws, so the next test can
            // bind the port again.
            server.stop(0);
        }
        return driver.describe();
    }

    @Test
    public void theDictionaryShowsTheLevelsWordsFromWordNet() throws Exception {
        // The WordNet data directory is served on port 80, and the wait ends once the entry for
        // act appears.
        String shown = lookUp(wordnet.WordNetServer.start(new java.io.File("/usr/share/wordnet"), 80).server, "* (n) act, enactment");
        assertTrue(shown, shown.contains("text=\"Dictionary\""));
        assertTrue(shown.contains("text=\"NOUN\n* (n) cat, true cat (feline mammal"));
        assertTrue(shown.contains("\nVERB\n* (v) act, move (perform an action"));
        // describe ends with the class of the topmost visible root child, so ResultView has to be
        // on top.
        assertTrue(shown.endsWith("on top: app.scene.reward.ResultView"));
    }

    /** Each heading takes the list right after it: a list before the headings and a heading with no list of its own. */
    @Test
    public void eachDictionaryHeadingShowsTheListAfterIt() throws Exception {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/perl/webwn", exchange -> {
            // The page holds a list before any heading, a Noun heading with its list and a Verb
            // heading with no list.
            byte[] page = "<html><body><ul><li>Search</li></ul><h3>Noun</h3><ul><li>S: (n) cat</li></ul><h3>Verb</h3></body></html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        String shown = lookUp(server, "VERB");
        // The leading "Search" list is dropped, NOUN gets its own item, and VERB ends the text
        // with nothing after it.
        assertTrue(shown, shown.contains("text=\"NOUN\n* (n) cat\nVERB\n\""));
    }
}
