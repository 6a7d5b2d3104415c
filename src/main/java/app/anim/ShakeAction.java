/*
 * Swings a SymbolTile around its base point with a radius that grows with progress, while spinning
 * it to -380 degrees. The angle range comes from LayoutHelper.interpolate and is sized by the
 * shared WobbleAction.wobbleAmount.
 */
package app.anim;

import app.game.effects.SymbolTile;

public class ShakeAction extends com.badlogic.gdx.scenes.scene2d.actions.FloatAction {

    public SymbolTile target;
    public float baseX;
    public float amplitude;
    public float maxAmplitude;

    @Override
    public void update(float percent) {
        // Percent is capped at 1, so the radius never exceeds maxAmplitude and the rotation stops
        // at -380.
        if (percent > 1) {
            percent = 1;
        }
        float interpolation = b.a.b.a.LayoutHelper.interpolate(target.elapsed - WobbleAction.wobbleAmount, target.elapsed, percent, target.elapsed);

        // The radius grows linearly; at percent 0.5 it is half of maxAmplitude.
        amplitude = maxAmplitude * percent;
        target.setX(baseX + com.badlogic.gdx.math.MathUtils.cos(interpolation) * amplitude - target.originX);
        target.setY(baseX + com.badlogic.gdx.math.MathUtils.sin(interpolation) * amplitude - target.originY);
        target.setRotation(percent * -380);
    }
}
