package app.evtelor.board;

import app.anim.BezierCurveAction;
import app.locale.GameUtils;

/** Scales the panel from 1 to the end scale */
public class PulseScaleAction extends BezierCurveAction {
    public final WordPanel panel;
    public final float endScale;

    public PulseScaleAction(WordPanel panel, float endScale) {
        this.panel = panel;
        this.endScale = endScale;
    }

    @Override
    public void update(float percent) {
        super.update(percent);

        // This is the same mapping as ScaleActorAction with the start fixed at 1, which matches
        // the scaleX and scaleY that reset() restores.
        float scale = GameUtils.mapRange(percent, 0, 1, 1, endScale);

        panel.scaleY = panel.scaleX = scale;
    }
}
