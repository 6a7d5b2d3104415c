package app.anim;

public class CurveHeadingAction extends BezierCurveAction {

     public float lastX;
     public float lastY;
     public boolean firstFrame = true;

     @Override
     public void g(float percent) {
          super.g(percent);
          // On the first frame the previous point is the actor's own position, so the first
          // heading is measured from where it stands.
          if (firstFrame) {
               b.b.a.u.a.b_2 actor = this.j;
               lastX = actor.r_2;
               lastY = actor.s;
          }
          // rotate the actor to face along the curve
          float angle = b.b.a.s.e_2.a(curveY - lastY, curveX - lastX);
          // 57.295776 is 180/π, converting the angle from radians to degrees.
          this.j.a0(angle * 57.295776F);
          lastX = curveX;
          lastY = curveY;
          firstFrame = false;
     }
}
