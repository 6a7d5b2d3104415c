/*
 * Shows a row background from the "row" nine-patch that starts transparent. While not collapsed,
 * draw sets the panel width from the row image and centres the panel on the stage viewport. Every
 * fade goes through one reused AlphaAction; clear and startScroll both fade out, setting
 * resetPending or autoScroll first. The locked and shaking flags are cleared together by
 * onShakeEnd.
 */
package app.ui.panel;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.GameUtils;
import app.screen.LevelScreen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class TileRowPanel extends Group {
    public BitmapFont font;
    public Label.LabelStyle labelStyle;

    public com.badlogic.gdx.utils.Array<LetterTile> tiles = new com.badlogic.gdx.utils.Array<>();

    public com.badlogic.gdx.graphics.Color baseColor = ThemeColors.rowColor;
    public boolean collapsed;
    public boolean autoScroll;
    /** resetPending: the next letter starts a new row; locked/shaking: a submitted word is on show. */
    public boolean resetPending, arranged, locked, shaking;
    public float shakeDistance;
    public Runnable onShakeEnd = new Runnable() {
        @Override
        public void run() {
            // Ending a shake also unlocks the panel, so a new word can be shown.
            shaking = false;
            locked = false;
        }
    };

    public SizeToAction moveAction;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeAction;

    public float gap;
    public Image row;

    public float duration = 0.2f;

    public TileRowPanel(LevelScreen screen) {
        // The panel is invisible until something fades it in.
        color.a = 0;
        gap = GameUtils.patch("row").leftWidth;
        // The gap is the patch's left border width, e.g. 20 gives a row 40 wide and a shake
        // distance of 2.
        shakeDistance = gap * 0.1f;
        row = new Image(GameUtils.patch("row"));
        row.setWidth(gap * 2);
        addActor(row);
        font = screen.game.assets.get(AssetPaths.fontLarge, BitmapFont.class);
        labelStyle = new Label.LabelStyle(font, ThemeColors.chipColor);
        // The panel height follows the row image.
        setHeight(row.height);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (!collapsed) {
            setWidth(row.width);
            row.setX(tiles.size <= 1 ? 0 : (width - row.width) * 0.5f);
            // Centres horizontally, e.g. viewport width 480 and panel width 200 give x = 140.
            setX((stage.viewport.worldWidth - width) * 0.5f);
        }
    }

    public Runnable fadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            fadeTo(0);
        }
    };

    public final void fadeTo(float alpha) {
        // One action is reused, reset before each new fade instead of being reallocated.
        if (fadeAction == null) fadeAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
        else fadeAction.restart();
        // restart resets the reused action's elapsed time, so it plays again from the current
        // alpha.
        fadeAction.end = alpha;
        // Every fade lasts 0.2.
        fadeAction.duration = 0.2f;
        addAction(fadeAction);
    }

    public void startScroll() {
        // autoScroll is set before the fade out starts.
        autoScroll = true;
        fadeTo(0);
    }

    /** Fades the row out; the next letter starts a new row. */
    public void clear() {
        resetPending = true;
        fadeTo(0);
    }

    public void setOpacity(int alpha) {
        // Sets alpha at once with no fade; an int argument only allows whole values such as 0 or
        // 1.
        color.a = alpha;
    }
}
