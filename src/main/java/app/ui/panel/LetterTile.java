/*
 * Pooled group holding one letter's label, character, scale action and stage coordinates. reset,
 * called on return to a pool, shrinks it to scale 0 at the origin and restarts scaleAction, which
 * must already be set.
 */
package app.ui.panel;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Pool;

public class LetterTile extends Group implements Pool.Poolable {
    public Label label;
    public char letter;
    public ScaleToAction scaleAction;
    public Vector2 stageCoords;

    @Override
    public void reset() {
        scaleX = 0;
        scaleY = 0;
        setPosition(0, 0);
        scaleAction.restart();
    }
}
