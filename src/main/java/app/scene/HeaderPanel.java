package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.GameUtils;

public class HeaderPanel
extends com.badlogic.gdx.scenes.scene2d.Group {
    public com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction hideAction;
    public com.badlogic.gdx.scenes.scene2d.actions.RunnableAction removeAction;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeInAction;
    public com.badlogic.gdx.scenes.scene2d.ui.Label label;
    public com.badlogic.gdx.scenes.scene2d.actions.DelayAction delayAction;
    public com.badlogic.gdx.scenes.scene2d.actions.SequenceAction sequenceAction;

    public HeaderPanel(AssetPaths assets, float width) {
        com.badlogic.gdx.scenes.scene2d.ui.Image image = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.comboBg);
        com.badlogic.gdx.graphics.Color ghost = ThemeColors.ghostTextColor;
        image.color.set(ghost);
        this.addActor(image);
        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.frameColor);
        this.label = new com.badlogic.gdx.scenes.scene2d.ui.Label(" ", labelStyle);
        this.addActor(this.label);
        // Only reassigns width and calls h0 when the value differs, so an equal width triggers no
        // refresh.
        if (image.width != width) {
            image.width = width;
            image.sizeChanged();
        }
        // Sized from label.height while the label text is a single space, three times that value.
        // The panel then takes the image's size and ignores touch.
        image.setHeight(this.label.height * 3.0f);
        this.setSize(image.width, image.height);
        this.setOrigin(1);
        this.touchable = Touchable.disabled;
    }
}
