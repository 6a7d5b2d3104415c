package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.locale.AssetRegistry;

public class ActionButton
extends com.badlogic.gdx.scenes.scene2d.ui.Image
implements Runnable {
    public com.badlogic.gdx.scenes.scene2d.actions.DelayAction zoomAction;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction alphaAction;
    public com.badlogic.gdx.scenes.scene2d.actions.RunnableAction runAction;
    public com.badlogic.gdx.scenes.scene2d.actions.SequenceAction sequenceAction;
    public com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction pulseAction;

    /**
     * Starts with visible false and touch disabled. run() only clears visible again, so it can be
     * passed as a Runnable.
     */
    public ActionButton() {
        super(AssetRegistry.threeScoreBlast);
        this.visible = false;
        this.setOrigin(1);
        this.touchable = Touchable.disabled;
    }

    @Override
    public void run() {
        this.visible = false;
    }
}
