/*
 * Extends the Bezier move so the actor also turns to face the direction of travel, using the step
 * from the previous point to the new curve point.
 */
package app.anim;

public class CurveHeadingAction extends BezierCurveAction {

     public float lastX;
     public float lastY;
     public boolean firstFrame = true;

     @Override
     public void update(float percent) {
          super.update(percent);
          // On the first frame the actor's x and y, read after super.update has placed it, serve
          // as the previous point.
          if (firstFrame) {
               com.badlogic.gdx.scenes.scene2d.Actor actor = this.target;
               lastX = actor.x;
               lastY = actor.y;
          }
          // rotate the actor to face along the curve
          float angle = com.badlogic.gdx.math.MathUtils.atan2(curveY - lastY, curveX - lastX);
          // atan2 gives radians, and this factor converts them to the degrees setRotation expects.
          this.target.setRotation(angle * 57.295776F);
          lastX = curveX;
          lastY = curveY;
          firstFrame = false;
     }
}
