package app.fx;

/**
 * Screen shake state: while active, offset wobbles around zero with a strength that starts at
 * intensity and fades to nothing over DURATION seconds.
 */
public class Shaker {
    public static final float DURATION = 0.4F;
    public float intensity;
    public float time;
    public float angle;
    public com.badlogic.gdx.math.Vector2 offset = new com.badlogic.gdx.math.Vector2();
    public boolean active;

    /** Starts the shake from a random direction. */
    public void begin() {
        angle = com.badlogic.gdx.math.MathUtils.random() * 360.0F;
    }

    /** Advances the shake by delta seconds; the offset is zero once it has ended. */
    public void update(float delta) {
        if (!active) return;
        time += delta;
        if (time >= DURATION) {
            active = false;
            offset.x = offset.y = 0.0F;
            return;
        }
        // The direction turns by roughly half a circle each step, so the screen jitters back and forth.
        angle += 180.0F + (com.badlogic.gdx.math.MathUtils.random() - 0.5F) * 60.0F;
        float strength = intensity * (1.0F - time / DURATION);
        offset.x = (float) Math.cos(Math.toRadians(angle)) * strength;
        offset.y = (float) Math.sin(Math.toRadians(angle)) * strength;
    }
}
