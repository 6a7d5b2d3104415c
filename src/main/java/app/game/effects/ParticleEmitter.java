package app.game.effects;

import app.config.ThemeColors;
import com.badlogic.gdx.math.MathUtils;

/*
    Controls particle effect
 */

public class ParticleEmitter {

    public com.badlogic.gdx.utils.Array<Particle> particles = new com.badlogic.gdx.utils.Array<>();

    public EmitterConfig config;
    public com.badlogic.gdx.scenes.scene2d.Actor group;
    public float maxDistance;
    public int level = 1;

    public ParticleEmitter(com.badlogic.gdx.scenes.scene2d.Actor grp, EmitterConfig cfg, int lvl) {

        this.config = cfg;
        this.group = grp;
        this.level = lvl;
        // Fixed at construction at 0.7 × grp.originX. Later changes to grp.originX have no effect.
        maxDistance = grp.originX * .7f;
    }

    // places the particle on the group's outline with a random direction, speed and tint
    public final void initParticle(Particle p) {

        // 6.283185 is 2π, so the angle is in radians from 0 to 2π.
        float angle = MathUtils.random() * 6.283185F;
        float cos = MathUtils.cos(angle);
        float sin = MathUtils.sin(angle);

        // 57.295776 is 180/π, which turns radians into degrees.
        p.rotation = angle * 57.295776F;
        // The particle's x ranges from group.x to group.x + 2·originX, for example angle 0 gives
        // group.x + 2·originX. Both start and position begin at the same point.
        p.startX = p.positionX = group.x + group.originX + cos * group.originX;
        p.startY = p.positionY = group.y + group.originY + sin * group.originY;

        p.decay = MathUtils.random(0.4f, 1.0f);
        p.initialRotation = MathUtils.random() * 360;

        p.scaleSpeed = config.scaleStep;
        p.distanceTravelled = 0;

        float speed = MathUtils.random(config.minSpeed, config.maxSpeed);
        p.speedX = cos * speed;
        p.speedY = sin * speed;

        // kind must be set before this call. Otherwise no tint is applied.
        if (p.kind == Particle.ParticleKind.DISC) {
            p.setColor(MathUtils.randomBoolean() ? ThemeColors.bannerTextColor : ThemeColors.labelColor);
        }
        if (p.kind == Particle.ParticleKind.STAR) {
            p.setColor(MathUtils.randomBoolean() ? ThemeColors.ribbonColor : ThemeColors.labelColor);
        }
        if (p.kind == Particle.ParticleKind.STRIPE) {
            p.setColor(MathUtils.randomBoolean() ? ThemeColors.ribbonTextColor : com.badlogic.gdx.graphics.Color.WHITE);
        }
    }

}
