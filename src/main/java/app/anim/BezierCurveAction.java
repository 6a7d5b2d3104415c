package app.anim;

import b.b.a.u.a.j.r;

public class BezierCurveAction extends r {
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
    public void g(float percent) {
        // The endpoints are assigned exactly so float rounding in the polynomial cannot leave the
        // actor off its start or end.
        if (percent == 0) {
            curveX = startX;
            curveY = startY;
        } else if (percent == 1) {
            curveX = endX;
            curveY = endY;
        } else {
            // cubic bezier through start, both control points and end
            float percent1 = 1 - percent;
            float percent2 = percent * percent;
            float percent3 = percent1 * percent1;
            float percent4 = percent3 * percent1;
            float percent5 = percent2 * percent;

            // percent4 is (1-t)³, percent3 is (1-t)², percent2 is t² and percent5 is t³. At t =
            // 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
            curveX = percent4 * startX;
            curveX += 3 * percent3 * percent * controlX1;
            curveX += 3 * percent1 * percent2 * controlX2;
            curveX += percent5 * endX;

            curveY = percent4 * startY;
            curveY += 3 * percent3 * percent * controlY1;
            curveY += 3 * percent1 * percent2 * controlY2;
            curveY += percent5 * endY;
        }
        j.Z(curveX, curveY, 12);

    }
}
