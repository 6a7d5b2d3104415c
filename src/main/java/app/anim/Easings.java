/*
 * Defines interpolation curves that map progress t in 0 to 1 to eased values for libGDX actions.
 * Most start at 0 and end at 1, and the back variants leave that range in between.
 */
package app.anim;

public class Easings {

    public static final com.badlogic.gdx.math.Interpolation EASE_IN_CUBIC = new com.badlogic.gdx.math.Interpolation() {
        @Override
        public float apply(float t) {
            return t * t * t;
        }
    };

    public static final com.badlogic.gdx.math.Interpolation EASE_OUT_CUBIC = new com.badlogic.gdx.math.Interpolation() {
        @Override
        public float apply(float t) {
            // t is shifted to t - 1 first, so t = 0.5 gives -0.125 + 1 = 0.875.
            return (t -= 1.0f) * t * t + 1.0f;
        }
    };


    public static final com.badlogic.gdx.math.Interpolation EASE_IN_OUT_CUBIC = new com.badlogic.gdx.math.Interpolation() {
        @Override
        public float apply(float t) {
            // The two halves meet at t = 0.5 with value 0.5; t = 0.25 gives 0.0625 and t = 0.75
            // gives 0.9375.
            if (t < 0.5f) return 4 * t * t * t;
            else return 1 + 0.5f * (float) Math.pow(2 * t - 2, 3);
        }
    };

    // mirror of EASE_IN_BACK
    public static final com.badlogic.gdx.math.Interpolation EASE_OUT_BACK = new com.badlogic.gdx.math.Interpolation() {
        @Override
        public float apply(float t) {
            float inverse = 1 - t;
            double pow = Math.pow(inverse, 1.3f);
            double wave = com.badlogic.gdx.math.MathUtils.sin((float) Math.PI * inverse) * inverse;
            // Equals 1 - EASE_IN_BACK(1 - t), so at t = 0.5 it overshoots to about 1.094 before
            // settling at 1.
            return 1 - (float) (pow - wave);
        }
    };

    public static final com.badlogic.gdx.math.Interpolation EASE_IN_BACK = new com.badlogic.gdx.math.Interpolation() {
        @Override
        public float apply(float t) {
            // The sine term pulls the value below zero mid-way: at t = 0.5 it is about 0.406 - 0.5
            // = -0.094, and at t = 1 it returns to about 1.
            return (float) Math.pow(t, 1.3f) - (t * com.badlogic.gdx.math.MathUtils.sin(t * (float) Math.PI));
        }
    };

    /** The lucky wheel's spin: fast at first, slowing smoothly to a stop (1 - (1 - t)^4). */
    public static final com.badlogic.gdx.math.Interpolation spin = new com.badlogic.gdx.math.Interpolation() {
        @Override
        public float apply(float t) {
            float rest = 1.0f - t;
            // At t = 0.5 this is already 0.9375, so most of the turn happens early.
            return 1.0f - rest * rest * rest * rest;
        }
    };
}
