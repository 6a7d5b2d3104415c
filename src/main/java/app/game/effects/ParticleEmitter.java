package app.game.effects;

import app.config.ThemeColors;
import b.b.a.s.e_2;

/*
    Controls particle effect
 */

public class ParticleEmitter {

    public b.b.a.v.a_2<Particle> particles = new b.b.a.v.a_2<>();

    public EmitterConfig config;
    public b.b.a.u.a.b_2 group;
    public float maxDistance;
    public int level = 1;

    public ParticleEmitter(b.b.a.u.a.b_2 grp, EmitterConfig cfg, int lvl) {

        this.config = cfg;
        this.group = grp;
        this.level = lvl;
        // Fixed at construction at 0.7 × grp.v. Later changes to grp.v have no effect.
        maxDistance = grp.originX * .7f;
    }

    // places the particle on the group's outline with a random direction, speed and tint
    public final void initParticle(Particle p) {

        // 6.283185 is 2π, so the angle is in radians from 0 to 2π.
        float angle = e_2.random() * 6.283185F;
        float cos = e_2.cos(angle);
        float sin = e_2.sin(angle);

        // 57.295776 is 180/π, which turns radians into degrees.
        p.rotation = angle * 57.295776F;
        // x ranges from r_2 to r_2 + 2·v, for example angle 0 gives r_2 + 2·v. Both start and
        // position begin at the same point.
        p.startX = p.positionX = group.x + group.originX + cos * group.originX;
        p.startY = p.positionY = group.y + group.originY + sin * group.originY;

        p.decay = e_2.random(0.4f, 1.0f);
        p.initialRotation = e_2.random() * 360;

        p.scaleSpeed = config.scaleStep;
        p.distanceTravelled = 0;

        float speed = e_2.random(config.minSpeed, config.maxSpeed);
        p.speedX = cos * speed;
        p.speedY = sin * speed;

        // kind must be set before this call. Otherwise no tint is applied.
        if (p.kind == Particle.ParticleKind.DISC) {
            p.setColor(e_2.randomBoolean() ? ThemeColors.bannerTextColor : ThemeColors.labelColor);
        }
        if (p.kind == Particle.ParticleKind.STAR) {
            p.setColor(e_2.randomBoolean() ? ThemeColors.ribbonColor : ThemeColors.labelColor);
        }
        if (p.kind == Particle.ParticleKind.STRIPE) {
            p.setColor(e_2.randomBoolean() ? ThemeColors.ribbonTextColor : b.b.a.q.a_2.WHITE);
        }
    }

}
