package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.anim.Easings;
import app.locale.AssetRegistry;

public class OptionsPanel
extends b.b.a.u.a.e_2 {
    public b.b.a.u.a.k.f_2 leftToggle;
    public com.badlogic.gdx.scenes.scene2d.EventListener clickListener;
    public com.badlogic.gdx.scenes.scene2d.ui.ImageButton slider;
    public b.b.a.u.a.k.f_2 rightToggle;

    /**
     * Stores the listener instead of registering it and always returns true. Only the latest one
     * is kept; ToggleCallback invokes it once the slide ends.
     */
    @Override
    public boolean addListener(com.badlogic.gdx.scenes.scene2d.EventListener listener) {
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
            this.slider.setX(this.width * 0.05f);
            this.rightToggle.color.a = 0.0f;
            toggle = this.leftToggle;
        } else {
            this.slider.setX(this.width * 0.95f - this.slider.width);
            this.leftToggle.color.a = 0.0f;
            toggle = this.rightToggle;
        }
        toggle.color.a = 1.0f;
    }

    public OptionsPanel() {
        this.name = "toggle";
        b.b.a.u.a.k.f_2 bgTexture = new b.b.a.u.a.k.f_2(AssetRegistry.switchBorder);
        bgTexture.name = "toggle";
        this.addActor(bgTexture);
        b.b.a.u.a.i disabled = Touchable.disabled;
        bgTexture.touchable = disabled;
        this.setSize(bgTexture.width, bgTexture.height);
        this.leftToggle = new b.b.a.u.a.k.f_2(AssetRegistry.bgGreen);
        this.leftToggle.name = "toggle";
        b.a.b.a.LayoutHelper.alignX(this.width, this.leftToggle.width, 0.5f, this.leftToggle);
        this.leftToggle.setY((this.height - this.leftToggle.height) * 0.5f);
        this.leftToggle.touchable = disabled;
        this.addActor(this.leftToggle);
        this.rightToggle = new b.b.a.u.a.k.f_2(AssetRegistry.bgRed);
        this.rightToggle.name = "toggle";
        b.a.b.a.LayoutHelper.alignX(this.width, this.rightToggle.width, 0.5f, this.rightToggle);
        this.rightToggle.setY((this.height - this.rightToggle.height) * 0.5f);
        this.rightToggle.color.set(b.b.a.q.a_2.RED);
        this.rightToggle.touchable = disabled;
        this.addActor(this.rightToggle);
        this.slider = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton(new b.b.a.u.a.l.m(AssetRegistry.knobUp), new b.b.a.u.a.l.m(AssetRegistry.knobDown));
        this.slider.name = "toggle";
        // Uses 0.45 rather than 0.5, so it sits off centre.
        this.slider.setY((this.height - this.slider.height) * 0.45f);
        this.addActor(this.slider);
        // The panel always starts in the left state.
        this.updateToggleState(true);
        this.slider.addListener(new b.b.a.u.a.l.d_2(){

            @Override
            public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
                float targetX;
                // i_3.l stays disabled while the slider moves, so no second slide can start.
                // ToggleCallback sets it back to enabled.
                OptionsPanel.this.i_3.root.touchable = Touchable.disabled;
                b.b.a.u.a.b_2 slideBar;
                // The branch is chosen by leftToggle.A.d being exactly 1.0.
                if (OptionsPanel.this.leftToggle.color.a == 1.0f) {
                    OptionsPanel.this.leftToggle.addAction(a.d.a.b_2.i(0.25f));
                    OptionsPanel.this.rightToggle.addAction(a.d.a.b_2.h(0.25f));
                    targetX = OptionsPanel.this.width * 0.95f;
                    slideBar = OptionsPanel.this.slider;
                    targetX -= slideBar.width;
                } else {
                    OptionsPanel.this.rightToggle.addAction(a.d.a.b_2.i(0.25f));
                    OptionsPanel.this.leftToggle.addAction(a.d.a.b_2.h(0.25f));
                    targetX = OptionsPanel.this.width * 0.05f;
                    slideBar = OptionsPanel.this.slider;
                }
                // The move and the setter share one sequence, so the callback fires only after the
                // 0.25 move.
                com.badlogic.gdx.scenes.scene2d.actions.MoveToAction move = a.d.a.b_2.t(targetX, slideBar.y, 0.25f, Easings.EASE_IN_OUT_CUBIC);
                b.b.a.u.a.j.n setter = new b.b.a.u.a.j.n();
                setter.runnable = new ToggleCallback(OptionsPanel.this);
                OptionsPanel.this.slider.addAction(new b.b.a.u.a.j.p(move, setter));
            }
        });
    }
}
