package app.ui.panel;

import com.badlogic.gdx.math.Vector2;
import b.b.a.u.a.e_2;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import b.b.a.u.a.k.i;
import com.badlogic.gdx.utils.Pool;

public class LetterTile extends e_2 implements Pool.Poolable {
    public i label;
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
