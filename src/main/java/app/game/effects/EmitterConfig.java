/*
 * Shared particle settings: the count limit, the launch speed range and the per-call scale factor.
 */
package app.game.effects;

public class EmitterConfig {

    public int maxParticles;
    public float minSpeed = 0, maxSpeed = 0,  scaleStep = 0;
}
