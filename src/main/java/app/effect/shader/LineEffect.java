/*
 * Draws a colored line segment between two points as a shader effect. Each draw adds thickness,
 * color and both endpoints to the base uniforms, scaling thickness by screen density and aspect.
 */
package app.effect.shader;

import a.d.a.b_2;
import app.config.ThemeColors;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class LineEffect extends ShaderEffect {
    public com.badlogic.gdx.graphics.Color color;

    public float pointAX, pointAY;
    public float pointBX, pointBY;

    public int level;

    @Override
    public void applyUniforms() {
        super.applyUniforms();

        Graphics app = b_2.graphics;
        float height = ((AndroidGraphics) app).height;
        // Aspect is height over width, so at equal density taller screens get thinner lines.
        float aspect = (height / ((AndroidGraphics) app).width);
        com.badlogic.gdx.graphics.Color defaultColor = ThemeColors.defaultColor;

        // Levels up to 5 use base 10, later levels 8, divided by aspect: height 1920 over 1080
        // gives 1.78, so base 10 becomes about 5.6 times density.
        shader.setUniformf("thickness", ((AndroidGraphics) app).density * ((level <= 5) ? 10F : 8F) / aspect);
        shader.setUniformf("r", color.r);
        shader.setUniformf("g", color.g);
        shader.setUniformf("b", color.b);
        // Endpoints are passed as the fields hold them, with no conversion here.
        shader.setUniformf("pointA", pointAX, pointAY);
        shader.setUniformf("pointB", pointBX, pointBY);
    }

    public LineEffect(ShaderProgram shader) {
        super(shader);
    }
}
