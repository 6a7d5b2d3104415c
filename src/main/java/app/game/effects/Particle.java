/*
 * A sprite that carries one particle's motion state: its launch point, current position, speed per
 * call, the decay used as its drawn scale, rotation and distance from launch. It also records the
 * level it was created at and its kind, which selects its texture and tint.
 */
package app.game.effects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Particle extends Sprite {

    /**
     * used by ParticleEmitter and ParticleActor
     */
    public float positionX, positionY,
            rotation = 0, speedX, speedY, startX,
            decay = 1, startY,
            scale = 1, scaleSpeed = 1,
            fade = 1f,
            distanceTravelled = 1,
            initialRotation = 0;
    public int level;
    public ParticleKind kind;

    @Override
    public void c(TextureRegion region) {
        super.c(region);
        setBounds(0, 0, region.regionWidth, region.regionHeight);
    }

    public Particle(TextureRegion region) {
        super(region);
    }

    public Particle() {

    }

    public enum ParticleKind {
        DISC, STAR, STRIPE
    }
}
