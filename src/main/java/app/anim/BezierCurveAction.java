/*
 * Moves the target actor along a cubic Bezier curve from start through two control points to end
 * as the action's percent runs from 0 to 1. The computed point is kept in curveX and curveY so
 * subclasses can read it after update.
 */
package app.anim;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class BezierCurveAction extends TemporalAction {
    public float controlX1;
    public float endY;
    public float controlX2;
    public float controlY2;
    public float endX;
    public float controlY1;
    public float curveY;
    public float startY;
    public float curveX;
    public float startX;

    @Override
    public void update(float percent) {
        // The ends are assigned exactly, so the actor lands on the start and end points without
        // floating-point drift from the weighted sum.
        if (percent == 0) {
            curveX = startX;
            curveY = startY;
        } else if (percent == 1) {
            curveX = endX;
            curveY = endY;
        } else {
            // cubic bezier through start, both control points and end
            float inverse = 1 - percent;
            float percentSq = percent * percent;
            float inverseSq = inverse * inverse;
            float inverseCube = inverseSq * inverse;
            float percentCube = percentSq * percent;

            // At t = 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
            curveX = inverseCube * startX;
            // Each weight is a cubic Bernstein term; the four always add up to 1, so the point
            // stays inside the hull of the control points.
            curveX += 3 * inverseSq * percent * controlX1;
            curveX += 3 * inverse * percentSq * controlX2;
            curveX += percentCube * endX;

            curveY = inverseCube * startY;
            curveY += 3 * inverseSq * percent * controlY1;
            curveY += 3 * inverse * percentSq * controlY2;
            curveY += percentCube * endY;
        }
        // The position is set on every update, including the two exact ends.
        target.setPosition(curveX, curveY, 12);

    }
}
