package app.game.scene;

import app.scene.ActionButton;

/**
 * The star burst behind the grid when a word is solved in a combo: an ActionButton image (run()
 * hides it) with the actions LetterBoard reuses on every burst.
 */
public class StarBurst extends ActionButton {
    public com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction scaleAction;
    public com.badlogic.gdx.scenes.scene2d.actions.DelayAction delayAction;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeAction;
    public com.badlogic.gdx.scenes.scene2d.actions.SequenceAction sequence;
}
