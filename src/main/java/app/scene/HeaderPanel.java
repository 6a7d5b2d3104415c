package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.GameUtils;

public class HeaderPanel
extends b.b.a.u.a.e_2 {
    public com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction hideAction;
    public b.b.a.u.a.j.n removeAction;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeInAction;
    public b.b.a.u.a.k.i label;
    public com.badlogic.gdx.scenes.scene2d.actions.DelayAction delayAction;
    public b.b.a.u.a.j.p sequenceAction;

    public HeaderPanel(AssetPaths assets, float width) {
        b.b.a.u.a.k.f_2 image = new b.b.a.u.a.k.f_2(GameUtils.comboBg);
        b.b.a.q.a_2 ghost = ThemeColors.ghostTextColor;
        image.color.set(ghost);
        this.addActor(image);
        b.b.a.u.a.k.i.a_2 labelStyle = new b.b.a.u.a.k.i.a_2(assets.b(AssetPaths.fontMain, b.b.a.q.q.c_2.class), ThemeColors.frameColor);
        this.label = new b.b.a.u.a.k.i(" ", labelStyle);
        this.addActor(this.label);
        // Only reassigns t and calls h0 when the value differs, so an equal width triggers no
        // refresh.
        if (image.width != width) {
            image.width = width;
            image.h0();
        }
        // Sized from label.u while the label text is a single space, three times that value.
        // The panel then takes the image's size and ignores touch.
        image.setHeight(this.label.height * 3.0f);
        this.setSize(image.width, image.height);
        this.setOrigin(1);
        this.touchable = Touchable.disabled;
    }
}
