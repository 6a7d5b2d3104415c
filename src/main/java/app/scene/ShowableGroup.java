package app.scene;

import app.locale.AssetRegistry;

public class ShowableGroup extends b.b.a.u.a.b_2 {
   public boolean visible;

   @Override
   public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
      // While visible is false nothing is drawn and rotation does not advance.
      if (this.visible) {
         b.b.a.q.a_2 color = this.A;
         b.b.a.q.q.l spriteBatch = (b.b.a.q.q.l) batch;
         spriteBatch.p(color);
         // turns a little further on every frame
         this.a0(this.z + 4.0F);
         b.b.a.q.q.m.b_2 region = AssetRegistry.glowRegion;
         float x = this.r_2;
         float width = this.t;
         float y = this.s;
         float height = this.u;
         // The draw corner is shifted back by half the width and height.
         spriteBatch.g(region, x - width * 0.5F, y - 0.5F * height, this.v, this.w, width, height, this.x_2, this.y_2, this.z);
      }
   }
}
