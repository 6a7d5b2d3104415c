package app.scene;

/**
 * Draws backSprite in full, then frontSprite limited to clipBounds. clipBounds.k starts at 0 and l
 * at the actor height u.
 */
public class DualBarActor extends b.b.a.u.a.e_2 {
   public b.b.a.s.j bounds = new b.b.a.s.j();
   public b.b.a.s.j clipBounds = new b.b.a.s.j(0.0F, 0.0F, 0.0F, 0.0F);
   public b.b.a.q.q.m.b_2 backSprite;
   public b.b.a.q.q.m.b_2 frontSprite;

   public DualBarActor(b.b.a.q.q.m.b_2 back, b.b.a.q.q.m.b_2 front) {
      this.backSprite = back;
      this.frontSprite = front;
      this.b0(back.n, back.o);
      b.b.a.s.j clip;
      (clip = this.clipBounds).k = 0.0F;
      clip.l = this.u;
   }

   @Override
   public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
      b.b.a.q.a_2 color = this.A;
      float red = color.a;
      float green = color.b_4;
      float blue = color.c;
      float alpha = color.d * parentAlpha;
      b.b.a.q.q.l spriteBatch = (b.b.a.q.q.l) batch;
      spriteBatch.o(red, green, blue, alpha);
      spriteBatch.g(this.backSprite, this.r_2, this.s, this.v, this.w, this.t, this.u, this.x_2, this.y_2, this.z);
      spriteBatch.i();
      // the front sprite is only drawn inside the clip bounds
      this.i_3.w(this.clipBounds, this.bounds);
      if (b.b.a.u.a.l.k.b(this.bounds)) {
         spriteBatch.g(this.frontSprite, this.r_2, this.s, this.v, this.w, this.t, this.u, this.x_2, this.y_2, this.z);
         spriteBatch.i();
         // Called only inside the if, pairing with a successful k.b.
         b.b.a.u.a.l.k.a();
      }

      // Alpha goes back to 1 so later draws do not keep parentAlpha.
      spriteBatch.o(color.a, color.b_4, color.c, 1.0F);
   }

   @Override
   public void e0(float x) {
      if (this.r_2 != x) {
         this.r_2 = x;
      }

      // Updated on every call, even when x is unchanged, so clipBounds.i always follows the actor
      // position.
      this.clipBounds.i = x;
   }

   @Override
   public void f0(float y) {
      if (this.s != y) {
         this.s = y;
      }

      // Same as e0: clipBounds.j always follows y.
      this.clipBounds.j = y;
   }
}
