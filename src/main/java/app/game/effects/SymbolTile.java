/*
 * A poolable tile group that shows one character over two stacked images of the same tile region.
 * setActive switches the label between two shared styles. When turned on, it also shows
 * bottomTable and plays a 0.3-second grow-and-fade flash on topTable, reusing the same actions on
 * later activations. Tiles compare and hash by index alone.
 */
package app.game.effects;

import com.badlogic.gdx.utils.Scaling;

import app.anim.ShakeAction;
import app.anim.WobbleAction;
import app.locale.AssetRegistry;
import app.effect.shader.LineEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Pool;

public class SymbolTile extends Group implements Pool.Poolable {

    public char symbol;
    public int index;
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable;
    public Label label;
    public boolean active;
    public Image bottomTable, topTable;
    public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeEffect;
    public ScaleToAction scaleUp;
    public com.badlogic.gdx.scenes.scene2d.actions.ParallelAction sequence;
    public LineEffect line;
    public ShakeAction shakeAction;
    public WobbleAction wobbleAction;
    public RunnableAction rotateEffect;
    public SequenceAction pulseEffect;
    public RotateByAction scaleEffect;
    public RotateToAction moveEffect;
    public float elapsed;
    public LetterBoard board;

    /**
     * Shared by all tiles; normalStyle must be set before the first tile is built, since the
     * constructor gives it to the label.
     */
    public static Label.LabelStyle normalStyle, activeStyle;

    public SymbolTile() {

        // drawable has no initializer, so the constructor always builds it from tile_region.
        if (drawable == null) drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.find("tile_region"));

        topTable = new Image( new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.find("tile_region")), Scaling.stretch, 1);
        topTable.setOrigin( 1 );  // center
        // Children draw in the order they were added, so topTable sits under bottomTable and the
        // label is drawn on top.
        addActor(this.topTable);

        bottomTable = new Image( drawable );
        // The tile takes bottomTable's size, and its origin is centred to match.
        setSize(bottomTable.width, bottomTable.height);
        setOrigin(1);
        this.addActor(this.bottomTable);

        // The label text comes from symbol at this point; assigning symbol later does not change
        // it.
        label = new Label( String.valueOf( symbol ), normalStyle );
        // Align value 12 is bottom-left in the scene2d Align flags.
        label.setOrigin( 12 );  // 8 + 4 ...
        addActor(label);
    }

    public void setActive(boolean active) {
        // bottomTable is shown only while active.
        this.bottomTable.visible = active;
        if (active) {
            label.setStyle( activeStyle );

            // The three actions are created on the first activation and reset with restart() on later
            // ones, so repeated activation reuses them.
            if (sequence == null) {
                sequence = new com.badlogic.gdx.scenes.scene2d.actions.ParallelAction();
                scaleUp = new ScaleToAction();
                fadeEffect = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
            } else {
                sequence.restart();
                scaleUp.restart();
                fadeEffect.restart();
            }
            // Over 0.3 seconds topTable grows to 1.3 while its alpha drops to 0 in parallel, so
            // the copy expands and fades out over the tile.
            scaleUp.endX = scaleUp.endY = 1.3f;
            scaleUp.duration = 0.3f;

            fadeEffect.end = 0.0f;  // start alpha
            fadeEffect.duration = 0.3f;
            // scaleUp goes straight into the action list, so it gets an actor only here or when
            // sequence is attached; fadeEffect is added through addAction.
            sequence.actions.add( scaleUp);
            // scaleUp is attached to sequence.actor only when that is already set.
            if (sequence.actor != null) {
                scaleUp.setActor(sequence.actor);
            }
            sequence.addAction( fadeEffect );

            // topTable is put back to 1.0 in scaleX, scaleY and color.a before the sequence runs, so every
            // activation starts from the same state.
            topTable.visible = true;
            topTable.scaleX = 1.0f;
            topTable.scaleY = 1.0f;
            com.badlogic.gdx.graphics.Color clr = topTable.color;
            clr.a = 1.0f;
            clr.clamp();
            // Attaching sequence to topTable makes topTable the actor of both child actions.
            topTable.addAction( sequence );

        } else {    // default normal
            this.active = false;
            // Turning the tile off hides any line effect and restores the normal label style.
            if (line != null) {
                line.visible = false;
            }

            label.setStyle( normalStyle );   // clear effects
        }
    }

    @Override
    public void reset() {
        // Called when the tile returns to a Pool; wobbleAmount is a static field of WobbleAction,
        // so clearing it is not limited to this tile.
        active = false;
        WobbleAction.wobbleAmount = 0;
    }

    @Override
    public boolean equals(Object obj) {

        // The argument is cast without a type check, so it must be a non-null SymbolTile; symbol
        // is not compared.
        SymbolTile other = (SymbolTile) obj;
        return index == other.index;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares only index.
        return index;
    }

     @Override
    public String toString() {
        // Returns the symbol as a one-character string.
        return ""+symbol;
    }

}
