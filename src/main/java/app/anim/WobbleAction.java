/*
 * Swings a SymbolTile around its base point with a radius that shrinks from maxAmplitude to zero,
 * turning it one full clockwise circle over the action.
 */
package app.anim;

import app.game.effects.SymbolTile;

public class WobbleAction extends com.badlogic.gdx.scenes.scene2d.actions.FloatAction {
    /**
     * Static and shared by every instance; ShakeAction reads it to size its own angle range.
     */
    public static float wobbleAmount;

    public float amplitude;
    public SymbolTile target;
    public float baseX;
    public float maxAmplitude;

    @Override
    public void update(float percent) {
        // The range handed to LayoutHelper.interpolate spans a full turn, from elapsed minus
        // 6.283184 up to elapsed.
        float interpolation = b.a.b.a.LayoutHelper.interpolate(target.elapsed - 6.283184F, target.elapsed, percent, target.elapsed);
        // The radius decays linearly; at percent 0.25 it is three quarters of maxAmplitude, and it
        // reaches zero at the end.
        amplitude = maxAmplitude * (1 - percent);
        target.setX(baseX + com.badlogic.gdx.math.MathUtils.cos(interpolation) * amplitude - target.originX);
        target.setY(baseX + com.badlogic.gdx.math.MathUtils.sin(interpolation) * amplitude - target.originY);
        target.setRotation(percent * -360);
    }
}
