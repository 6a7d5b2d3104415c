/*
 * Draws a burst of particles around an actor and steps its intensity through numbered levels.
 * setStage writes particle limits and speeds into config, sets emitter.level, and turns on
 * emitting and a fade-in. draw then adds at most one particle per call, moves and draws every
 * particle, and sends any particle that passes emitter.maxDistance back to the emitter's outline.
 * While stepping is on, draw also calls setStage with the next level after each stepInterval of
 * frame time. Level 0 fades the actor out, and ResumeTask then stops emission. emitter and
 * animation must be set before setStage is called with a non-zero level.
 */
package app.game.effects;

import app.locale.AssetRegistry;
import app.effect.shader.ShaderEffect;
import app.asset.AssetPaths;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ParticleActor extends Group implements com.badlogic.gdx.utils.Disposable {

    public ShaderProgram region;
    public ShaderEffect animation;
    public boolean emitting;
    public boolean fading;
    public ParticleEmitter emitter;
    public EmitterConfig config = new EmitterConfig();
    public com.badlogic.gdx.scenes.scene2d.Actor group;
    /**
     * Seconds of frame time between automatic setStage calls while stepping.
     */
    public float stepInterval;
    public boolean stepping;
    /**
     * The last level passed to setStage by stepping; it is pre-incremented, so stepping from 2
     * shows 3 first.
     */
    public int stepIndex;
    public float stepTimer;
    /**
     * Stepping stops once stepIndex reaches this value, after setStage has been called with it.
     */
    public int stepCount;
    public AssetPaths assets;


    public ParticleActor(AssetPaths assets) {
        this.assets = assets;
        // color.a starts at 0 so the first setStage call sees it below 1 and turns on fading. Fading
        // then adds .05 per draw call, so it takes 20 calls to reach 1.
        color.a = 0;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Color clr = this.color;

        SpriteBatch shaderBatch = (SpriteBatch) batch;
        // parentAlpha is multiplied by color.a before use. The fourth value is set back to 1 once
        // drawing is done.
        shaderBatch.setColor(clr.r, clr.g, clr.b, parentAlpha *= clr.a);

        if (emitting && emitter != null){

            com.badlogic.gdx.utils.Array<Particle> particles = emitter.particles;

            // Level 1 adds and draws no particles; the uniform, stepping and fade below still run.
            if (emitter.level != 1) {

                // At most one particle is added per draw call, until the list holds
                // emitter.config.maxParticles particles.
                if (particles.size < emitter.config.maxParticles) {
                    com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion tex = AssetRegistry.discRegion;
                    Particle.ParticleKind kind = Particle.ParticleKind.DISC;

                    // Levels cycle disc, star, stripe from 2 to 16, so level 9 gives a star; any
                    // other level, such as 17 or above, keeps the disc defaults.
                    switch (emitter.level) {
                        case 2:
                        case 5:
                        case 8:
                        case 11:
                        case 14:
                            tex = AssetRegistry.discRegion;
                            break;
                        case 3:
                        case 6:
                        case 9:
                        case 12:
                        case 15:
                            tex = AssetRegistry.starRegion;
                            kind = Particle.ParticleKind.STAR;
                            break;
                        case 4:
                        case 7:
                        case 10:
                        case 13:
                        case 16:
                            tex = AssetRegistry.stripeParticle;
                            kind = Particle.ParticleKind.STRIPE;
                            break;
                        default:
                            break;
                    }
                    Particle p = new Particle(tex);
                    // The origin sits at the left edge, halfway up, so rotation and scaling pivot
                    // on the sprite's left middle point.
                    p.setOrigin(p.width * 0, p.height * 0.5f);
                    p.kind = kind;
                    p.level = emitter.level;
                    // initParticle sets position, direction, speed, decay and tint from
                    // emitter.config and the group's outline; kind must already be set, because it
                    // picks the colours.
                    emitter.initParticle(p);
                    particles.add(p);
                }


                for (int i = 0; i < particles.size; ++i) {
                    Particle p = particles.get(i);

                    // Particles created at a higher level are kept but neither moved nor drawn
                    // while the level is lower, e.g. a star from level 3 stays hidden after
                    // setStage(2).
                    if (p.level <= emitter.level) {
                        p.positionX += p.speedX;
                        p.positionY += p.speedY;

                        float dx = p.positionX - p.startX;
                        float dy = p.positionY - p.startY;

                        // Straight-line distance from the launch point; with speed (3, 4) it is 5
                        // after one call and 10 after two.
                        p.distanceTravelled = (float) Math.sqrt(dx * dx + dy * dy);

                        p.scale *= p.scaleSpeed;
                        // The drawn scale is decay, which loses 1% per call, e.g. 0.8 becomes
                        // 0.792 and then about 0.784.
                        p.decay *= 0.99F;

                        p.setPosition(p.positionX, p.positionY);
                        p.setScale(p.decay);
                        p.setRotation(p.rotation);

                        // Each particle takes the batch alpha, which already holds parentAlpha
                        // times color.a, so particles fade with the actor.
                        p.setAlpha(shaderBatch.color.a);

                        p.draw(shaderBatch);


                        // Crossing maxDistance relaunches the particle from the outline with new
                        // random values; draw never removes particles, so the list stays at its
                        // limit once filled.
                        if (p.distanceTravelled > emitter.maxDistance) emitter.initParticle(p);
                    }
                }
            }
        }

        if (animation != null) {
            // The shader animation gets the actor's own alpha, not the parent-scaled value given
            // to the batch.
            animation.setUniformValue("u_alpha", clr.a);
        }
        shaderBatch.setColor(this.color.r, this.color.g, this.color.b, 1f);

        if (stepping) {
            // stepTimer is tested before this frame's delta is added, so a step fires on the draw
            // after the interval has passed, and the reset to 0 drops any overshoot.
            if (stepTimer >= stepInterval) { // display next

                setStage(++stepIndex);
                stepTimer = 0;

                // Example: with stepIndex 3 and stepCount 4, setStage(4) is called, then stepping
                // ends and fading is turned on.
                if (stepIndex >= stepCount) {
                    stepping = false;
                    fading = true;
                }
            }
            stepTimer += ((com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).getDeltaTime();
        }

        if (fading) { // fade in
            // fading is cleared on the same call in which color.a reaches 1.
            if ((color.a += .05f) >= 1f) {
                fading = false;
            }
        }
    }

    /**
     * maxParticles rises by 2 per level from 0 up to 26, then 27. Levels 16 and above, and negative
     * levels, use 28. Speeds change only at levels 3, 5, 7 and 10. Other levels keep whatever
     * speeds were last set, which start at 0.
     */
    public void setStage(int level) {
        switch (level) {
            case 0:
                // Level 0 returns early: emitting, emitter.level and config keep their values
                // until the fade-out ends and ResumeTask stops emission and hides the animation.
                RunnableAction resume = new RunnableAction();
                resume.runnable = new ResumeTask(this);
                this.addAction(new SequenceAction(a.d.a.b_2.fadeOut(0.1f), resume));
                return;
            case 1:
                config.maxParticles = 0;
                animation.setPaused(false);

                // While stepping, level 1 leaves the animation's visible flag as it is.
                if (!stepping) {
                    animation.visible = true;
                }
                break;
            case 2:
                config.maxParticles = 2;
                break;
            case 3:
                config.maxParticles = 4;
                // Speeds scale with the viewport's world width, so a width of 1000 gives 4 to 7
                // units per draw call; these levels need the actor to be on a stage.
                config.minSpeed = stage.viewport.worldWidth * .004f;
                config.maxSpeed = stage.viewport.worldWidth * .007f;
                break;
            case 4:
                config.maxParticles = 6;
                break;
            case 5:
                config.maxParticles = 8;
                config.minSpeed = stage.viewport.worldWidth * .005f;
                config.maxSpeed = stage.viewport.worldWidth * .008f;
                break;
            case 6:
                config.maxParticles = 10;
                break;
            case 7:
                config.maxParticles = 12;
                config.minSpeed = stage.viewport.worldWidth * .006f;
                config.maxSpeed = stage.viewport.worldWidth * .009f;
                break;
            case 8:
                config.maxParticles = 14;
                break;
            case 9:
                config.maxParticles = 16;
                break;
            case 10:
                config.maxParticles = 18;
                config.minSpeed = stage.viewport.worldWidth * .007f;
                config.maxSpeed = stage.viewport.worldWidth * .010f;
                break;
            case 11:
                config.maxParticles = 20;
                break;
            case 12:
                config.maxParticles = 22;
                break;
            case 13:
                config.maxParticles = 24;
                break;
            case 14:
                config.maxParticles = 26;
                break;
            case 15:
                config.maxParticles = 27;
                break;
            default:
                config.maxParticles = 28;   // all
                break;
        }

        // Every non-zero level restarts emission, moves the emitter to this level and shows the
        // actor.
        emitting = true;
        emitter.level = level;
        animation.setPaused(false);

        visible = true;

        // Fading starts only when color.a is below 1. A call made while color.a is already 1 leaves it
        // unchanged.
        if (color.a < 1) {
            fading = true;   // incr alpha in draw
        }
    }

    @Override
    public void dispose() {
        // Only the shader animation is released here.
        if (animation != null) {
            animation.dispose();
        }
    }
}
