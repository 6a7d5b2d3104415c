package game.test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.screen.GameScreen;
import word.game.activity.AndroidLauncher;

/** Starts the launcher under Robolectric and plays it as a user does: the clock, touches and Back. */
public class GameDriver {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;

    public GameDriver() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
    }

    /**
     * Starts as a returning English player whose lucky wheel was spun today, with these preferences
     * ("evtelor" key, value pairs; a null value removes the key) set first, and waits for the level.
     */
    public static GameDriver returning(Object... prefs) {
        android.content.SharedPreferences.Editor edit = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("evtelor", android.content.Context.MODE_PRIVATE).edit()
                .putString("KEY_SELECTED_LANGUAGE", "en").putLong("KEY_LAST_WHEEL_SPIN_TIME", System.currentTimeMillis());
        for (int i = 0; i < prefs.length; i += 2) {
            String key = (String) prefs[i];
            Object value = prefs[i + 1];
            if (value instanceof Integer) edit.putInt(key, (Integer) value);
            else if (value instanceof Long) edit.putLong(key, (Long) value);
            else if (value instanceof Boolean) edit.putBoolean(key, (Boolean) value);
            else if (value instanceof String) edit.putString(key, (String) value);
            else edit.remove(key);
        }
        edit.commit();
        GameDriver driver = new GameDriver();
        org.junit.Assert.assertTrue(driver.advanceUntil(() -> driver.screen() instanceof app.screen.LevelScreen, 20000));
        driver.advance(1500);
        return driver;
    }

    public GameScreen screen() {
        return activity.game.screen;
    }

    public com.badlogic.gdx.scenes.scene2d.Stage stage() {
        return screen().uiStage;
    }

    /** Advances the clock, so the engine renders its frames. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Advances the clock until the condition holds, for at most the given time. */
    public boolean advanceUntil(BooleanSupplier condition, long maxMillis) {
        for (long t = 0; t < maxMillis; t += 100) {
            if (condition.getAsBoolean())
                return true;
            advance(100);
        }
        return condition.getAsBoolean();
    }

    /** The first visible actor of the stage with this name, or null. */
    public Actor find(String name) {
        return find(stage().root, name);
    }

    /** The first visible actor with this name in the actor's tree, or null. */
    public static Actor find(Actor actor, String name) {
        if (!actor.visible)
            return null;
        if (name.equals(actor.name))
            return actor;
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group)
            for (Actor child : ((com.badlogic.gdx.scenes.scene2d.Group) actor).children())
                if ((actor = find(child, name)) != null)
                    return actor;
        return null;
    }

    /**
     * Touches the actor's centre on the screen, down and up, then lets a few frames run. Fails when the
     * centre is off the screen or the stage's hit test there lands on neither the actor nor its children.
     */
    public void tap(Actor actor) {
        com.badlogic.gdx.math.Vector2 point = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(actor.width / 2, actor.height / 2));
        Actor hit = actor.stage.hit(point.x, point.y, true);
        com.badlogic.gdx.utils.viewport.ScreenViewport viewport = actor.stage.viewport;
        viewport.project(point);
        org.junit.Assert.assertTrue(actor + " is off the screen at " + point.x + "," + point.y,
                point.x >= 0 && point.x < viewport.screenWidth && point.y >= 0 && point.y < viewport.screenHeight);
        org.junit.Assert.assertTrue(actor + " is under " + hit, hit != null && hit.isDescendantOf(actor));
        touch(MotionEvent.ACTION_DOWN, point.x, point.y);
        touch(MotionEvent.ACTION_UP, point.x, point.y);
        advance(500);
    }

    /** Touches down on the word's first dial letter, drags over the others and lifts; a letter with no tile left goes back to one passed. */
    public void swipe(String word) {
        app.game.effects.LetterBoard dial = ((app.screen.LevelScreen) screen()).letterBoard;
        boolean[] used = new boolean[dial.tiles.size];
        com.badlogic.gdx.math.Vector2 point = null;
        for (int n = 0; n < word.length(); n++) {
            // An unused tile with the letter, else one already passed (the finger goes back over it).
            int pick = -1;
            for (int i = 0; i < used.length; i++)
                if (dial.tiles.get(i).symbol == word.charAt(n) && (pick < 0 || used[pick] && !used[i]))
                    pick = i;
            used[pick] = true;
            app.game.effects.SymbolTile tile = dial.tiles.get(pick);
            stage().viewport.project(point = tile.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(tile.width / 2, tile.height / 2)));
            touch(n == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, point.x, point.y);
            advance(50);
        }
        touch(MotionEvent.ACTION_UP, point.x, point.y);
        advance(3000);
    }

    /** Presses and releases the Back key, then lets the game run. */
    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        advance(1500);
    }

    public void touch(int action, float screenX, float screenY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, screenX, screenY, 0);
        ((com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** What the screen shows: each visible actor with its text or image and its stage bounds. */
    public String describe() {
        StringBuilder out = new StringBuilder("screen: " + screen().getClass().getName() + "\n");
        describe(stage().root, "", out);
        java.util.List<Actor> layers = stage().root.children();
        for (int i = layers.size() - 1; i >= 0; i--)
            if (layers.get(i).visible)
                return out.append("on top: ").append(layers.get(i).getClass().getName()).toString();
        return out.toString();
    }

    private static void describe(Actor actor, String indent, StringBuilder out) {
        if (!actor.visible)
            return;
        com.badlogic.gdx.math.Vector2 origin = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(0, 0));
        out.append(indent).append(actor.getClass().getName());
        if (actor.name != null)
            out.append(" '").append(actor.name).append("'");
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label)
            out.append(" text=\"").append(((com.badlogic.gdx.scenes.scene2d.ui.Label) actor).text).append('"');
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Image)
            out.append(" image=").append(image(((com.badlogic.gdx.scenes.scene2d.ui.Image) actor).drawable));
        out.append(String.format(" [%.0f,%.0f %.0fx%.0f]%n", origin.x, origin.y, actor.width, actor.height));
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group)
            for (Actor child : ((com.badlogic.gdx.scenes.scene2d.Group) actor).children())
                describe(child, indent + "  ", out);
    }

    private static String image(Object drawable) {
        if (drawable instanceof com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable && ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) drawable).region instanceof com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion)
            return ((com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion) ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) drawable).region).name;
        return drawable == null ? "none" : drawable.getClass().getSimpleName();
    }
}
