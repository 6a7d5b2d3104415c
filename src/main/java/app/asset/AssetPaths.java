package app.asset;

import app.loading.GameAssetManager;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The asset manager with the paths of the files under src/main/assets.
 */
public class AssetPaths extends GameAssetManager {
    public static String uiAtlas = "atlas/ui.atlas", gameAtlas = "atlas/game.atlas", starAtlas = "atlas/star.atlas",
            coinAtlas = "atlas/coin.atlas";
    public static String fontMain = "fonts/main.fnt", fontBold = "fonts/bold.fnt", fontSmall = "fonts/small.fnt",
            fontLarge = "fonts/large.fnt";
    /** localeAtlas: the intro background; localeAssets: the locale's theme texture, or null. */
    public static String localeAtlas, localeAssets, stringsPath;
    /** The strings bundle last queued, which is the selected language's. */
    public static String localizerPath;

    /** Screen pixels per stage unit; the stage is the screen at this scale. */
    public static float uiScale = 1;

    /** The shop's regions, which LoadingScreen stores. */
    public static TextureAtlas.AtlasRegion coinIcon, singleRandomIcon, fingerRandomIcon, multiRandomIcon, multiRocketIcon, panelRegion,
            nameBarRegion;

    /** Scales the stage to the screen's density, at least 1. */
    public static void initialize() {
        uiScale = Math.max(1, ((com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).density);
    }

    /** One set of art ships, for every screen, so a path resolves to itself. */
    public static String resolve(String path) {
        return path;
    }

    @Override
    public <T> void load(String fileName, Class<T> type) {
        if (type == com.badlogic.gdx.utils.I18NBundle.class)
            localizerPath = fileName;
        super.load(fileName, type);
    }
}
