package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.anim.Easings;
import app.locale.AssetRegistry;

public class OptionsPanel
extends b.b.a.u.a.e_2 {
    public b.b.a.u.a.k.f_2 leftToggle;
    public b.b.a.u.a.d_2 clickListener;
    public b.b.a.u.a.k.g_2 slider;
    public b.b.a.u.a.k.f_2 rightToggle;

    /**
     * Stores the listener instead of registering it and always returns true. Only the latest one
     * is kept; ToggleCallback invokes it once the slide ends.
     */
    @Override
    public boolean A(b.b.a.u.a.d_2 listener) {
        this.clickListener = listener;
        return true;
    }

    /**
     * Left puts the slider at 5% of t. Right puts its far edge at 95%: with t = 200 and slider t =
     * 60, x is 10 or 130. The unused toggle's A.d becomes 0 and the chosen one's becomes 1.
     */
    public void updateToggleState(boolean showLeft) {
        b.b.a.u.a.b_2 toggle;
        if (showLeft) {
            this.slider.e0(this.t * 0.05f);
            this.rightToggle.A.d = 0.0f;
            toggle = this.leftToggle;
        } else {
            this.slider.e0(this.t * 0.95f - this.slider.t);
            this.leftToggle.A.d = 0.0f;
            toggle = this.rightToggle;
        }
        toggle.A.d = 1.0f;
    }

    public OptionsPanel() {
        this.n_2 = "toggle";
        b.b.a.u.a.k.f_2 bgTexture = new b.b.a.u.a.k.f_2(AssetRegistry.switchBorder);
        bgTexture.n_2 = "toggle";
        this.j0(bgTexture);
        b.b.a.u.a.i disabled = Touchable.disabled;
        bgTexture.o = disabled;
        this.b0(bgTexture.t, bgTexture.u);
        this.leftToggle = new b.b.a.u.a.k.f_2(AssetRegistry.bgGreen);
        this.leftToggle.n_2 = "toggle";
        b.a.b.a.LayoutHelper.alignX(this.t, this.leftToggle.t, 0.5f, this.leftToggle);
        this.leftToggle.f0((this.u - this.leftToggle.u) * 0.5f);
        this.leftToggle.o = disabled;
        this.j0(this.leftToggle);
        this.rightToggle = new b.b.a.u.a.k.f_2(AssetRegistry.bgRed);
        this.rightToggle.n_2 = "toggle";
        b.a.b.a.LayoutHelper.alignX(this.t, this.rightToggle.t, 0.5f, this.rightToggle);
        this.rightToggle.f0((this.u - this.rightToggle.u) * 0.5f);
        this.rightToggle.A.e(b.b.a.q.a_2.E);
        this.rightToggle.o = disabled;
        this.j0(this.rightToggle);
        this.slider = new b.b.a.u.a.k.g_2(new b.b.a.u.a.l.m(AssetRegistry.knobUp), new b.b.a.u.a.l.m(AssetRegistry.knobDown));
        this.slider.n_2 = "toggle";
        // Uses 0.45 rather than 0.5, so it sits off centre.
        this.slider.f0((this.u - this.slider.u) * 0.45f);
        this.j0(this.slider);
        // The panel always starts in the left state.
        this.updateToggleState(true);
        this.slider.A(new b.b.a.u.a.l.d_2(){

            @Override
            public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
                float targetX;
                // i_3.l stays disabled while the slider moves, so no second slide can start.
                // ToggleCallback sets it back to enabled.
                OptionsPanel.this.i_3.l.o = Touchable.disabled;
                b.b.a.u.a.b_2 slideBar;
                // The branch is chosen by leftToggle.A.d being exactly 1.0.
                if (OptionsPanel.this.leftToggle.A.d == 1.0f) {
                    OptionsPanel.this.leftToggle.z(a.d.a.b_2.i(0.25f));
                    OptionsPanel.this.rightToggle.z(a.d.a.b_2.h(0.25f));
                    targetX = OptionsPanel.this.t * 0.95f;
                    slideBar = OptionsPanel.this.slider;
                    targetX -= slideBar.t;
                } else {
                    OptionsPanel.this.rightToggle.z(a.d.a.b_2.i(0.25f));
                    OptionsPanel.this.leftToggle.z(a.d.a.b_2.h(0.25f));
                    targetX = OptionsPanel.this.t * 0.05f;
                    slideBar = OptionsPanel.this.slider;
                }
                // The move and the setter share one sequence, so the callback fires only after the
                // 0.25 move.
                b.b.a.u.a.j.h_2 move = a.d.a.b_2.t(targetX, slideBar.s, 0.25f, Easings.EASE_IN_OUT_CUBIC);
                b.b.a.u.a.j.n setter = new b.b.a.u.a.j.n();
                setter.l = new ToggleCallback(OptionsPanel.this);
                OptionsPanel.this.slider.z(new b.b.a.u.a.j.p(move, setter));
            }
        });
    }
}
