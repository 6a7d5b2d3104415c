package app.evtelor.board;

import app.anim.BezierCurveAction;
import app.locale.AssetRegistry;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

// Animated player sprite whose frame depends on its jump state.
public class PlayerSprite extends com.badlogic.gdx.scenes.scene2d.Actor {

    public enum PlayerState { IDLE, JUMP_UP, JUMP_FALL }

    /**
     * Only the IDLE branch of draw advances stateTime, so the looping animation holds its frame
     * during a jump and resumes from that frame afterwards.
     */
    public PlayerState state = PlayerState.IDLE;
    public com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion> animation;
    public float stateTime;
    public LevelItem currentItem;
    public boolean facingLeft, celebrating;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction leftCollider;
    public com.badlogic.gdx.scenes.scene2d.actions.MoveToAction rightCollider;
    public RunnableAction fallCallback;
    public RunnableAction idleCallback;
    public SequenceAction jumpSequence;
    public BezierCurveAction jumpCurve;

    /**
     * Sets JUMP_FALL, the same state PlayerStateAction sets once the curve passes its midpoint.
     */
    public Runnable jumpAction = new Runnable() {

        @Override
        public void run() {
            state = PlayerState.JUMP_FALL;
        }

    };

    public Runnable idleAction = new Runnable() {

        @Override
        public void run() {
            state = PlayerState.IDLE;
        }

    };

    public PlayerSprite() {
        animation = new com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion>(0.70f, AssetRegistry.playerFrames);
        animation.playMode = com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP;
        // draw repeats this setSize call with each frame it draws, so setSize always receives the
        // current frame's regionWidth and regionHeight, not only the first frame's.
        com.badlogic.gdx.graphics.g2d.TextureRegion keyFrame = AssetRegistry.playerFrames.get(0);
        setSize(keyFrame.regionWidth, keyFrame.regionHeight);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // Setup the draw parameters.
        com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch = (com.badlogic.gdx.graphics.g2d.SpriteBatch) batch;
        spriteBatch.setColor(1.0f, 1.0f, 1.0f, parentAlpha);
        com.badlogic.gdx.graphics.g2d.TextureRegion keyFrame = null;
        if (state == PlayerState.IDLE) {
            stateTime += ((com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).getDeltaTime();
            keyFrame = animation.getKeyFrame(stateTime);
        } else if (state == PlayerState.JUMP_UP) {
            keyFrame = AssetRegistry.jumpUp;
        } else if (state == PlayerState.JUMP_FALL) {
            keyFrame = AssetRegistry.jumpFall;
        }
        // If state is null, no branch matches, keyFrame stays null and nothing is drawn.
        if (keyFrame != null) {
            spriteBatch.draw(keyFrame, x, y, originX, originY, keyFrame.regionWidth, keyFrame.regionHeight, scaleX, scaleY, rotation);
            setSize(keyFrame.regionWidth, keyFrame.regionHeight);
        }
    }

}
