package app.scene;

import app.DictionaryScreen;
import app.config.ThemeColors;
import app.locale.GameUtils;

public class SliderPanel
extends com.badlogic.gdx.scenes.scene2d.Group {
    public com.badlogic.gdx.scenes.scene2d.actions.DelayAction delayAction;
    public com.badlogic.gdx.scenes.scene2d.ui.Label label;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeInAction;
    public com.badlogic.gdx.scenes.scene2d.ui.Image bar;
    public DictionaryScreen game;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOutAction;

    public SliderPanel(DictionaryScreen game) {
        this.bar = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.tooltip);
        this.bar.color.set(ThemeColors.coinColor);
        this.addActor(this.bar);
        this.setHeight(this.bar.height);
        this.game = game;
    }

    /**
     * Both width and bar.width follow the given width. bar.h0 runs only when bar.width changes, but
     * setOrigin(1) is applied on every call. The height is fixed in the constructor from
     * bar.height.
     */
    @Override
    public void setWidth(float width) {
        if (this.width != width) {
            this.width = width;
        }
        if (this.bar.width != width) {
            this.bar.width = width;
            this.bar.sizeChanged();
        }
        this.bar.setOrigin(1);
    }
}
