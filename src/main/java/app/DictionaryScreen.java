/*
 * Serves as the libGDX application listener that keeps one active Screen and forwards resize and
 * render to it. The constructor puts the progress toggle and the level resolver map into static
 * GameUtils fields. create shows a LoadingScreen first. Later screens go through setScreen, which
 * clears the previous GameScreen's overlay before swapping. dispose expects a screen to have been
 * set.
 */
package app;

import app.asset.AssetPaths;
import app.asset.Updatable;
import app.contract.Resolver;
import app.contract.Toggle;
import game.factory.EntityFactory;
import app.ui.result.SelectableItem;
import app.locale.GameUtils;
import game.model.Clearable;
import game.model.Tickable;
import game.model.Ticker;
import app.screen.GameScreen;
import app.screen.LoadingScreen;
import com.badlogic.gdx.Screen;

import java.util.Map;

public class DictionaryScreen implements com.badlogic.gdx.ApplicationListener {

    public AssetPaths assets = new AssetPaths();
    public String versionName;
    public Screen view;
    public Ticker ticker;
    public Tickable network;
    public GameScreen screen;
    public SelectableItem purchases;
    public EntityFactory dates;
    public Clearable clearable;
    public Updatable ads;
    public Settings settings;

    /** Platform settings that the game reads. */
    public interface Settings {
        int getRewardCooldownSeconds();
    }

    /**
     * Both arguments go into static GameUtils fields, so a second instance replaces what the first
     * stored.
     */
    public DictionaryScreen(Toggle callback, Map<String, Resolver> cache) {
        GameUtils.progressStore = callback;
        GameUtils.levelCache = cache;
    }

    public void setScreen(Screen view) {
        // The overlay of the outgoing screen is cleared before the reference is replaced; the
        // first call has no previous screen.
        if (this.screen != null)
            screen.clearOverlay();
        // The view must be a GameScreen, or this cast throws ClassCastException before show is
        // called.
        this.screen = (GameScreen) view;
        this.view = view;
        view.show();
        com.badlogic.gdx.backends.android.AndroidGraphics graphics = (com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics;
        // Sized at once with the current graphics dimensions, the same call resize() passes on.
        this.view.resize(graphics.width, graphics.height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void resize(int width, int height) {
        if (view != null) {
            view.resize(width, height);
        }
    }

    @Override
    public void render() {
        if (view != null) {
            // Each frame passes the graphics delta time to the current view, and nothing is drawn
            // until setScreen has run.
            view.render(((com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).getDeltaTime());
        }
    }

    @Override
    public void dispose() {
        // Relies on screen being set, which create guarantees through setScreen.
        screen.clearOverlay();
        assets.b();
        assets.f();

    }

    @Override
    public void create() {
        setScreen(new LoadingScreen(this));
    }
}
