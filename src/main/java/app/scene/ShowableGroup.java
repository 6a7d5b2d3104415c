package app.scene;

import app.locale.AssetRegistry;

public class ShowableGroup extends b.b.a.u.a.b_2 {
   public boolean visible;

   @Override
   public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
      // While visible is false nothing is drawn and rotation does not advance.
      if (this.visible) {
         b.b.a.q.a_2 color = this.color;
         com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch = (com.badlogic.gdx.graphics.g2d.SpriteBatch) batch;
         spriteBatch.setColor(color);
         // turns a little further on every frame
         this.setRotation(this.rotation + 4.0F);
         b.b.a.q.q.m.b_2 region = AssetRegistry.glowRegion;
         float x = this.x;
         float width = this.width;
         float y = this.y;
         float height = this.height;
         // The draw corner is shifted back by half the width and height.
         spriteBatch.draw(region, x - width * 0.5F, y - 0.5F * height, this.originX, this.originY, width, height, this.scaleX, this.scaleY, this.rotation);
      }
   }
}
