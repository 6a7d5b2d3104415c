package game.model;

public class Wanderer
{
    public float turnRate;
    public float angle;
    public float baseAngle;
    public float heading;
    public float speed;
    public b.b.a.s.k velocity = new b.b.a.s.k();
    public boolean active = false;

    public void reset()
    {
        this.angle = this.baseAngle;
        this.active = false;
        // 6.283185 is two pi, so a unit random value spans a full turn.
        this.heading = b.b.a.s.e_2.a.nextFloat() * 6.283185f;
        this.velocity.i = 0.0f;
        this.velocity.j = 0.0f;
    }
}
