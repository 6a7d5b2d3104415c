/*
 * Holds the steering state of a wandering mover. reset restores angle to baseAngle, deactivates
 * the mover, zeroes its velocity and picks a random heading from 0 up to 2π radians.
 */
package game.model;

public class Wanderer
{
    public float turnRate;
    public float angle;
    public float baseAngle;
    public float heading;
    public float speed;
    public com.badlogic.gdx.math.Vector2 velocity = new com.badlogic.gdx.math.Vector2();
    public boolean active = false;

    public void reset()
    {
        this.angle = this.baseAngle;
        this.active = false;
        this.heading = com.badlogic.gdx.math.MathUtils.random.nextFloat() * 6.283185f;
        this.velocity.x = 0.0f;
        this.velocity.y = 0.0f;
    }
}
