package app.scene;

import app.DictionaryScreen;
import app.config.ThemeColors;
import app.locale.GameUtils;

public class SliderPanel
extends b.b.a.u.a.e_2 {
    public b.b.a.u.a.j.c_2 delayAction;
    public b.b.a.u.a.k.i label;
    public b.b.a.u.a.j.a_2 fadeInAction;
    public b.b.a.u.a.k.f_2 bar;
    public DictionaryScreen game;
    public b.b.a.u.a.j.a_2 fadeOutAction;

    public SliderPanel(DictionaryScreen game) {
        this.bar = new b.b.a.u.a.k.f_2(GameUtils.tooltip);
        this.bar.A.e(ThemeColors.coinColor);
        this.j0(this.bar);
        this.W(this.bar.u);
        this.game = game;
    }

    /**
     * Both t and bar.t follow the given width. bar.h0 runs only when bar.t changes, but X(1) is
     * applied on every call. The height is fixed in the constructor from bar.u.
     */
    @Override
    public void d0(float width) {
        if (this.t != width) {
            this.t = width;
        }
        if (this.bar.t != width) {
            this.bar.t = width;
            this.bar.h0();
        }
        this.bar.X(1);
    }
}
