/*
 * Actor that draws AssetRegistry.glowRegion in its color only while its own visible field is true,
 * turning it 4 degrees on each draw call, so spin speed follows frame rate.
 */
package app.scene;

import app.locale.AssetRegistry;

public class ShowableGroup extends com.badlogic.gdx.scenes.scene2d.Actor {
   public boolean visible;

   @Override
   public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      if (this.visible) {
         com.badlogic.gdx.graphics.Color color = this.color;
         com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch = (com.badlogic.gdx.graphics.g2d.SpriteBatch) batch;
         spriteBatch.setColor(color);
         // turns a little further on every frame
         this.setRotation(this.rotation + 4.0F);
         com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion region = AssetRegistry.glowRegion;
         float x = this.x;
         float width = this.width;
         float y = this.y;
         float height = this.height;
         // Subtracting half of width and height makes x, y the glow's centre rather than its
         // corner.
         spriteBatch.draw(region, x - width * 0.5F, y - 0.5F * height, this.originX, this.originY, width, height, this.scaleX, this.scaleY, this.rotation);
      }
   }
}
