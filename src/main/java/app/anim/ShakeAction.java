package app.anim;

import app.game.effects.SymbolTile;

public class ShakeAction extends b.b.a.u.a.j.e_2 {

    public SymbolTile target;
    public float baseX;
    public float amplitude;
    public float maxAmplitude;

    @Override
    public void g(float percent) {
        // Clamped so amplitude and rotation never overshoot their final values.
        if (percent > 1) {
            percent = 1;
        }
        float interpolation = b.a.b.a.LayoutHelper.interpolate(target.elapsed - WobbleAction.wobbleAmount, target.elapsed, percent, target.elapsed);

        // Grows opposite to WobbleAction, from 0 at the start to maxAmplitude at the end.
        amplitude = maxAmplitude * percent;
        target.e0(baseX + b.b.a.s.e_2.c(interpolation) * amplitude - target.v);
        target.f0(baseX + b.b.a.s.e_2.k(interpolation) * amplitude - target.w);
        // Ends at -380 degrees, 20 past a full turn.
        target.a0(percent * -380);
    }
}
