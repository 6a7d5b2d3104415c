package app.game.effects;

import b.b.a.q.q.k;
import b.b.a.q.q.n;

public class Particle extends k {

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
    /**
     * This is the emitter level at spawn time. ParticleActor skips the particle while this is
     * above the emitter's level.
     */
    public int level;
    public ParticleKind kind;

    @Override
    public void c(n region) {
        super.c(region);
        l(0, 0, region.n, region.o);
    }

    public Particle(n region) {
        super(region);
    }

    public Particle() {

    }

    /**
     * The kind picks the tint pair used in initParticle.
     */
    public enum ParticleKind {
        DISC, STAR, STRIPE
    }
}
