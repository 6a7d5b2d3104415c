/*
 * Turns the animated actor to face from the previous curve point to the current one on each
 * update. ResultPanel's needsReset flag makes the first step measure from the actor's own
 * position.
 */
package app.scene;

import app.anim.BezierCurveAction;

public class ArrowAimer
extends BezierCurveAction {
    public float lastY;
    public final ResultPanel owner;
    public float lastX;

    public ArrowAimer(ResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public void update(float percent) {
        super.update(percent);
        if (this.owner.needsReset) {
            this.lastX = this.target.x;
            this.lastY = this.target.y;
        }
        // Turn the actor to face its direction of travel (radians to degrees).
        float angle = com.badlogic.gdx.math.MathUtils.atan2(this.curveY - this.lastY, this.curveX - this.lastX);
        if (angle == 0.0f) {
            angle = 1.4789445f;
        }
        this.target.setRotation(angle * 57.295776f - 90.0f);
        this.lastX = this.curveX;
        this.lastY = this.curveY;
        // Cleared here so later steps measure between successive curve points.
        this.owner.needsReset = false;
    }
}
