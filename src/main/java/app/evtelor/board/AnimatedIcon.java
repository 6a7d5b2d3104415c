package app.evtelor.board;

import app.locale.AssetRegistry;
import b.b.a.q.q.n;
import a.d.a.ActorFactory;

public class AnimatedIcon extends b.b.a.u.a.b_2 {
   public b.b.a.q.q.a_2<b.b.a.q.q.m.b_2> frames;
   public float loopTime;
   public float stateTime;

   public AnimatedIcon() {
      this.frames = new b.b.a.q.q.a_2<>(0.07F, AssetRegistry.iconFrames);
      // Sized to the first frame of iconFrames, which must not be empty.
      this.b0(AssetRegistry.iconFrames.get(0).n, AssetRegistry.iconFrames.get(0).o);
   }

   @Override
   public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
      b.b.a.q.q.l spriteBatch = (b.b.a.q.q.l)batch;
      // Batch colour is set to opaque white on each draw, so parentAlpha does not change the icon.
      spriteBatch.o(1.0F, 1.0F, 1.0F, 1.0F);
      n frame;
      // After the animation has played, the first frame is held for five seconds before it restarts.
      if(this.frames.d(this.stateTime)) {
         frame = this.frames.a(0.0F);
         // loopTime grows only while the animation is finished. Both timers reset together after
         // five seconds.
         float loop = ((b.b.a.o.a.l)ActorFactory.graphics).b() + this.loopTime;
         this.loopTime = loop;
         if(loop >= 5.0F) {
            this.loopTime = 0.0F;
            this.stateTime = 0.0F;
         }
      } else {
         frame = this.frames.a(this.stateTime);
      }

      // stateTime advances after the frame is picked, so each draw shows the frame for the
      // previous time.
      this.stateTime = ((b.b.a.o.a.l)ActorFactory.graphics).b() + this.stateTime;
      if(frame != null) {
         float x = this.r_2;
         float width = this.t;
         int frameWidth = frame.n;
         float scaleX = this.x_2;
         float y = this.s;
         float height = this.u;
         int frameHeight = frame.o;
         float scaleY = this.y_2;
         // The frame is centred within the actor, with offsets scaled by x_2 and y_2.
         spriteBatch.g(frame, x + (width - (float)frameWidth) * scaleX * 0.5F, (height - (float)frameHeight) * scaleY * 0.5F + y, this.v, this.w, (float)frameWidth, (float)frameHeight, scaleX, scaleY, this.z);
      }

   }
}
