package app.scene.game;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;

import app.anim.CurveHeadingAction;
import app.config.ThemeColors;
import app.config2.Presets;
import app.game.effects.Particle;
import app.locale.AssetRegistry;

/**
 * Flying bonus word: pooled, reused for each spawn, and returned to Presets.bonusWordPool once it
 * reaches the icon or is cancelled.
 */
public class BonusWordStage extends Image implements Pool.Poolable {

    public com.badlogic.gdx.scenes.scene2d.actions.DelayAction flightDelay;
    public com.badlogic.gdx.scenes.scene2d.actions.DelayAction shrinkDelay;
    public CurveHeadingAction curveAction;
    public ScaleToAction scaleAction;
    public RunnableAction callbackAction;
    public SequenceAction sequenceAction;
    public SequenceAction shrinkSequence;

    public BonusWordGroup group;

    public boolean lastWord;
    public int wordCount;
    public float spawnThreshold;
    public float elapsed;

    // Runs when the word reaches the icon: bumps the icon, optionally counts up the score, then returns to the pool
    public Runnable onComplete = new Runnable() {
        @Override
        public void run() {

            // Only the last word of a batch has lastWord set, so only it builds a ticker;
            // every other word bumps the icon with a null callback.
            ScoreTicker ticker = lastWord ? new ScoreTicker(group,wordCount) : null;
            group.showScaleAnimation(ticker);

            BonusWordStage.this.remove();
            BonusWordStage.this.reset();
            // reset() has already reset the scale to 0.7, elapsed to 0 and cleared the trail, so the
            // next stage taken from the pool starts clean.
            Presets.bonusWordPool.free(BonusWordStage.this);

            if (!b.d.c.u.Settings.muted)
                group.game.game.assets.get("sfx/bonus_word.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0f);
        }
    };

    public com.badlogic.gdx.utils.Array<Particle> trail = new com.badlogic.gdx.utils.Array<>();

    public BonusWordStage(){
        super(AssetRegistry.find("bonus_word_image"));
        setOrigin(1);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        elapsed += ((AndroidGraphics)a.d.a.b_2.graphics).getDeltaTime();
        com.badlogic.gdx.graphics.Color color = this.color;
        // The tint fades with the parent alpha; the batch colour goes back to alpha 1 after the
        // particles are drawn.
        ((com.badlogic.gdx.graphics.g2d.SpriteBatch)batch).setColor(color.r,color.g,color.b,color.a * parentAlpha);

        // After the delay, keep adding trail particles up to a fixed count
        if(elapsed>spawnThreshold){
            // At most one particle is added per draw call, so the trail fills over ten frames.
            if(trail.size < 10){
                Particle particle = new Particle(AssetRegistry.find("particle_region"));
                particle.setColor(ThemeColors.fieldBorderColor);
                trail.add(particle);
            }
        }

        float halfWidth = width*0.5f;
        float halfHeight = height*0.5f;

        for (int i = 0, j = trail.size; i < j; i++) {
            Particle particle = trail.get(i);
            com.badlogic.gdx.graphics.Color tint = particle.getColor();
            particle.setColor(tint.r, tint.g, tint.b, color.a*0.8f);

            // Random jitter around the centre, offset against the current rotation
            float posX = halfWidth-particle.width*0.5f;
            float posY = halfHeight-particle.height*0.5f;
            posX = com.badlogic.gdx.math.MathUtils.random(-width*0.1f,width*0.1f)+posX;
            posY = com.badlogic.gdx.math.MathUtils.random(-height*0.1f,height*0.1f)+posY;

            // rotation is multiplied by π/180, so it is read as degrees; 90 becomes about 1.5708.
            float angX = com.badlogic.gdx.math.MathUtils.cos(rotation*0.017453292f);
            float angY = com.badlogic.gdx.math.MathUtils.sin(rotation*0.017453292f);
            posX = x - angX*width*0.5f + posX;
            posY = y - angY*height*0.5f + posY;

            // particle.scaleX drops by 0.1 per draw and is set back to 1.0 once at or below 0, so a
            // particle is placed anew only at the start of each cycle of about ten draws.
            if(particle.scaleX==1.0f)
                particle.setPosition(posX,posY);

            particle.draw(batch);
            particle.setScale(particle.scaleX-0.1f);

            if(particle.scaleX<=0.0f) {
                particle.setScale(1.0f);
            }
        }

        ((com.badlogic.gdx.graphics.g2d.SpriteBatch)batch).setColor(color.r,color.g,color.b,1);
    }

    @Override
    public void reset() {
        scaleX = 0.7f;
        scaleY = 0.7f;
        elapsed = 0.0f;
        trail.clear();
    }
}
