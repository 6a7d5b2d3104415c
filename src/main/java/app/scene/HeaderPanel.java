package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.GameUtils;

public class HeaderPanel
extends b.b.a.u.a.e_2 {
    public b.b.a.u.a.j.o hideAction;
    public b.b.a.u.a.j.n removeAction;
    public b.b.a.u.a.j.a_2 fadeInAction;
    public b.b.a.u.a.k.i label;
    public b.b.a.u.a.j.c_2 delayAction;
    public b.b.a.u.a.j.p sequenceAction;

    public HeaderPanel(AssetPaths assets, float width) {
        b.b.a.u.a.k.f_2 image = new b.b.a.u.a.k.f_2(GameUtils.comboBg);
        b.b.a.q.a_2 ghost = ThemeColors.ghostTextColor;
        image.A.e(ghost);
        this.j0(image);
        b.b.a.u.a.k.i.a_2 labelStyle = new b.b.a.u.a.k.i.a_2(assets.b(AssetPaths.fontMain, b.b.a.q.q.c_2.class), ThemeColors.frameColor);
        this.label = new b.b.a.u.a.k.i(" ", labelStyle);
        this.j0(this.label);
        // Only reassigns t and calls h0 when the value differs, so an equal width triggers no
        // refresh.
        if (image.t != width) {
            image.t = width;
            image.h0();
        }
        // Sized from label.u while the label text is a single space, three times that value.
        // The panel then takes the image's size and ignores touch.
        image.W(this.label.u * 3.0f);
        this.b0(image.t, image.u);
        this.X(1);
        this.o = Touchable.disabled;
    }
}
