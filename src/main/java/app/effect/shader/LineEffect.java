package app.effect.shader;

import a.d.a.b_2;
import app.config.ThemeColors;
import b.b.a.d_2;
import b.b.a.o.a.l;
import b.b.a.q.s.m;

public class LineEffect extends ShaderEffect {
    public b.b.a.q.a_2 color;

    public float pointAX, pointAY;
    public float pointBX, pointBY;

    public int level;

    @Override
    public void applyUniforms() {
        super.applyUniforms();

        d_2 app = b_2.f;
        float height = ((l) app).c;
        float aspect = (height / ((l) app).b_4);
        b.b.a.q.a_2 defaultColor = ThemeColors.defaultColor;

        // Levels up to 5 use base 10, later levels 8, divided by aspect: height 1920 over 1080
        // gives 1.78, so base 10 becomes about 5.6 times s.
        shader.x("thickness", ((l) app).s * ((level <= 5) ? 10F : 8F) / aspect);
        shader.x("r", color.a);
        shader.x("g", color.b_4);
        shader.x("b", color.c);
        shader.y("pointA", pointAX, pointAY);
        shader.y("pointB", pointBX, pointBY);
    }

    public LineEffect(m shader) {
        super(shader);
    }
}
