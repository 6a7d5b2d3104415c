/*
 * Builds a two-state switch from a border image, a left and a right toggle image stacked in the
 * middle, and a knob button. Which state is active is held only in the toggles' alpha: the chosen
 * one is 1 and the other 0. updateToggleState sets a state at once, while pressing the knob fades
 * the toggles, slides the knob to the other end and, through ToggleCallback, notifies the stored
 * listener. Stage touch is off from the press until that callback runs.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.anim.Easings;
import app.locale.AssetRegistry;

public class OptionsPanel
extends com.badlogic.gdx.scenes.scene2d.Group {
    public com.badlogic.gdx.scenes.scene2d.ui.Image leftToggle;
    public com.badlogic.gdx.scenes.scene2d.EventListener clickListener;
    public com.badlogic.gdx.scenes.scene2d.ui.ImageButton slider;
    public com.badlogic.gdx.scenes.scene2d.ui.Image rightToggle;

    @Override
    public boolean addListener(com.badlogic.gdx.scenes.scene2d.EventListener listener) {
        // Stores one listener instead of registering it, replacing any earlier one; ToggleCallback
        // casts it to ChangeListener, so it must be one. The knob's own listener below goes to the
        // ImageButton and is unaffected.
        this.clickListener = listener;
        return true;
    }

    /**
     * Left puts the slider at 5% of width. Right puts its far edge at 95%: with width = 200 and
     * slider width = 60, x is 10 or 130. The unused toggle's color.a becomes 0 and the chosen one's
     * becomes 1.
     */
    public void updateToggleState(boolean showLeft) {
        com.badlogic.gdx.scenes.scene2d.Actor toggle;
        if (showLeft) {
            this.slider.setX(this.width * 0.05f);
            this.rightToggle.color.a = 0.0f;
            toggle = this.leftToggle;
        } else {
            this.slider.setX(this.width * 0.95f - this.slider.width);
            this.leftToggle.color.a = 0.0f;
            toggle = this.rightToggle;
        }
        // Only the chosen toggle ends at alpha 1; the knob handler reads this to pick which way to
        // slide.
        toggle.color.a = 1.0f;
    }

    public OptionsPanel() {
        this.name = "toggle";
        com.badlogic.gdx.scenes.scene2d.ui.Image bgTexture = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.switchBorder);
        bgTexture.name = "toggle";
        this.addActor(bgTexture);
        com.badlogic.gdx.scenes.scene2d.Touchable disabled = Touchable.disabled;
        bgTexture.touchable = disabled;
        // The panel takes the border's size, so every later position is relative to it.
        this.setSize(bgTexture.width, bgTexture.height);
        this.leftToggle = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.bgGreen);
        this.leftToggle.name = "toggle";
        b.a.b.a.LayoutHelper.alignX(this.width, this.leftToggle.width, 0.5f, this.leftToggle);
        // Centred vertically: height 60 and toggle height 40 give y = 10.
        this.leftToggle.setY((this.height - this.leftToggle.height) * 0.5f);
        this.leftToggle.touchable = disabled;
        this.addActor(this.leftToggle);
        this.rightToggle = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.bgRed);
        this.rightToggle.name = "toggle";
        b.a.b.a.LayoutHelper.alignX(this.width, this.rightToggle.width, 0.5f, this.rightToggle);
        this.rightToggle.setY((this.height - this.rightToggle.height) * 0.5f);
        this.rightToggle.color.set(com.badlogic.gdx.graphics.Color.RED);
        this.rightToggle.touchable = disabled;
        this.addActor(this.rightToggle);
        this.slider = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.knobUp), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.knobDown));
        this.slider.name = "toggle";
        // The knob sits at 45% of the spare height, slightly below centre: height 60 and knob
        // height 40 give y = 9.
        this.slider.setY((this.height - this.slider.height) * 0.45f);
        this.addActor(this.slider);
        // Starts in the left state, so the first press slides right.
        this.updateToggleState(true);
        this.slider.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener(){

            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                float targetX;
                // stage.root stays disabled while the slider moves, so no second slide can start.
                // ToggleCallback sets it back to enabled.
                OptionsPanel.this.stage.root.touchable = Touchable.disabled;
                com.badlogic.gdx.scenes.scene2d.Actor slideBar;
                // The branch is chosen by leftToggle.color.a being exactly 1.0.
                if (OptionsPanel.this.leftToggle.color.a == 1.0f) {
                    OptionsPanel.this.leftToggle.addAction(a.d.a.b_2.fadeOut(0.25f));
                    OptionsPanel.this.rightToggle.addAction(a.d.a.b_2.fadeIn(0.25f));
                    // Same end point as updateToggleState(false): far edge at 95% of width.
                    targetX = OptionsPanel.this.width * 0.95f;
                    slideBar = OptionsPanel.this.slider;
                    targetX -= slideBar.width;
                } else {
                    OptionsPanel.this.rightToggle.addAction(a.d.a.b_2.fadeOut(0.25f));
                    OptionsPanel.this.leftToggle.addAction(a.d.a.b_2.fadeIn(0.25f));
                    // Same end point as updateToggleState(true).
                    targetX = OptionsPanel.this.width * 0.05f;
                    slideBar = OptionsPanel.this.slider;
                }
                com.badlogic.gdx.scenes.scene2d.actions.MoveToAction move = a.d.a.b_2.moveTo(targetX, slideBar.y, 0.25f, Easings.EASE_IN_OUT_CUBIC);
                // Queued after the move in one sequence, so the listener is called and touch
                // returns only after the knob arrives.
                com.badlogic.gdx.scenes.scene2d.actions.RunnableAction setter = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
                setter.runnable = new ToggleCallback(OptionsPanel.this);
                OptionsPanel.this.slider.addAction(new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(move, setter));
            }
        });
    }
}
