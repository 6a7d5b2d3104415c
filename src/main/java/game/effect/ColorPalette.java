/*
 * Builds a fixed number of particles at construction and gives each random starting values through
 * initParticle, which picks one of eight colour pairs from PALETTES and places the particle at the
 * centre of the width by height area. Speed and drift ranges come from the pixel size of the
 * AndroidGraphics object, and scale from its density and aspect ratio. initParticle is public, so
 * it can also reset a particle after construction.
 */
package game.effect;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.MathUtils;

public class ColorPalette {

    /**
     * Eight pairs, every colour with alpha 1.0; the first of each pair becomes topColor and the
     * second bottomColor.
     */
    public static final ColorPair[] PALETTES = new ColorPair[] {

            new ColorPair(
                    new com.badlogic.gdx.graphics.Color(1.0f, 0.0f, 0.0f, 1.0f),
                    new com.badlogic.gdx.graphics.Color(
                            0.8627451f,
                            0.078431375f,
                            0.23529412f,
                            1.0f)),

            new ColorPair(
                    new com.badlogic.gdx.graphics.Color(
                            0.5647059f,
                            0.93333334f,
                            0.5647059f,
                            1.0f),
                    new com.badlogic.gdx.graphics.Color(
                            0.23529412f,
                            0.7019608f,
                            0.44313726f,
                            1.0f)),

            new ColorPair(
                    new com.badlogic.gdx.graphics.Color(0.0f, 0.0f, 1.0f, 1.0f),
                    new com.badlogic.gdx.graphics.Color(
                            0.0f,
                            0.0f,
                            0.54509807f,
                            1.0f)),

            new ColorPair(
                    new com.badlogic.gdx.graphics.Color(
                            1.0f,
                            1.0f,
                            0.8784314f,
                            1.0f),
                    new com.badlogic.gdx.graphics.Color(1.0f, 1.0f, 0.0f, 1.0f)),

            new ColorPair(
                    new com.badlogic.gdx.graphics.Color(
                            1.0f,
                            0.64705884f,
                            0.0f,
                            1.0f),
                    new com.badlogic.gdx.graphics.Color(
                            1.0f,
                            0.54901963f,
                            0.0f,
                            1.0f)),

            new ColorPair(
                    new com.badlogic.gdx.graphics.Color(
                            1.0f,
                            0.7529412f,
                            0.79607844f,
                            1.0f),
                    new com.badlogic.gdx.graphics.Color(
                            1.0f,
                            0.4117647f,
                            0.7058824f,
                            1.0f)),

            new ColorPair(
                    new com.badlogic.gdx.graphics.Color(1.0f, 0.0f, 1.0f, 1.0f),
                    new com.badlogic.gdx.graphics.Color(
                            0.85490197f,
                            0.4392157f,
                            0.8392157f,
                            1.0f)),

            new ColorPair(
                    new com.badlogic.gdx.graphics.Color(
                            0.2509804f,
                            0.8784314f,
                            0.8156863f,
                            1.0f),
                    new com.badlogic.gdx.graphics.Color(
                            0.0f,
                            0.80784315f,
                            0.81960785f,
                            1.0f))
    };

    public boolean active;

    /**
     * Size of the area the particles start in; initParticle places each one at half of each, so
     * 400 by 300 gives a start of (200, 150).
     */
    public float width;
    public float height;
    /**
     * One slot per particleCount, each filled in the constructor; a count of 0 gives an empty
     * array, and a negative count fails when the array is created.
     */
    public Particle[] segments;
    public float scale;

    public ColorPalette(final float width, final float height, final int particleCount) {
        this.width = width;
        this.height = height;
        this.segments = new Particle[particleCount];
        final AndroidGraphics graphics = (AndroidGraphics) a.d.a.b_2.graphics;
        final float aspectRatio = ((float)graphics.height / (float)graphics.width);
        // For density 2 and an aspect ratio of 0.5625, scale is 16 / 0.5625, about 28.44.
        this.scale = (graphics.density * 8.0f) / aspectRatio;
        for (int i = 0; i < particleCount; ++i) {
            final Particle colorSegment = new Particle();
            initParticle(colorSegment);
            this.segments[i] = colorSegment;
        }
    }

    // Gives the particle a random palette, speed and spin, starting from the centre.
    public final void initParticle(final Particle particle) {
        // Both bounds are inclusive, so each of the eight pairs from index 0 to 7 can be picked.
        particle.colors = ColorPalette.PALETTES[MathUtils.random(0, ColorPalette.PALETTES.length - 1)];
        final AndroidGraphics graphics = (AndroidGraphics) a.d.a.b_2.graphics;
        // The Y range is scaled by width and the X range by height. With width at 1920, the Y
        // bounds are 48 and 96.
        particle.fallSpeed = MathUtils.random(graphics.width * 0.025f, graphics.width * 0.050f);
        particle.driftX = MathUtils.random(graphics.height * 0.025f, graphics.height * 0.050f);
        particle.posX = this.width * 0.50f;
        particle.posY = this.height * 0.50f;
        // random() returns a value from 0 up to but not including 1, so the angle falls in [0,
        // 360).
        particle.angle = MathUtils.random() * 360.0f;
        // Integer overload, so spin is a whole number from -25 to 25, both ends included.
        particle.spin = MathUtils.random(-25, 25);
        // The range is given high end first; the result lies between 0 and height * 0.05, and the
        // negation below makes it non-positive, so height 1080 gives a drift between -54 and 0.
        particle.drift = MathUtils.random(graphics.height * 0.05f, 0.0f);
        particle.drift *= -1.0f;
        // Cleared so a particle passed in for reuse no longer carries the finished flag from its
        // earlier run.
        particle.finished = false;
    }

}
