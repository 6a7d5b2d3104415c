package app.scene;

/**
 * Draws backSprite in full, then frontSprite limited to clipBounds. clipBounds.width starts at 0
 * and height at the actor height.
 */
public class DualBarActor extends com.badlogic.gdx.scenes.scene2d.Group {
   public com.badlogic.gdx.math.Rectangle bounds = new com.badlogic.gdx.math.Rectangle();
   public com.badlogic.gdx.math.Rectangle clipBounds = new com.badlogic.gdx.math.Rectangle(0.0F, 0.0F, 0.0F, 0.0F);
   public com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion backSprite;
   public com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion frontSprite;

   public DualBarActor(com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion back, com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion front) {
      this.backSprite = back;
      this.frontSprite = front;
      this.setSize(back.packedWidth, back.packedHeight);
      com.badlogic.gdx.math.Rectangle clip;
      (clip = this.clipBounds).width = 0.0F;
      clip.height = this.height;
   }

   @Override
   public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      com.badlogic.gdx.graphics.Color color = this.color;
      float red = color.r;
      float green = color.g;
      float blue = color.b;
      float alpha = color.a * parentAlpha;
      com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch = (com.badlogic.gdx.graphics.g2d.SpriteBatch) batch;
      spriteBatch.setColor(red, green, blue, alpha);
      spriteBatch.draw(this.backSprite, this.x, this.y, this.originX, this.originY, this.width, this.height, this.scaleX, this.scaleY, this.rotation);
      spriteBatch.flush();
      // the front sprite is only drawn inside the clip bounds
      this.stage.calculateScissors(this.clipBounds, this.bounds);
      if (com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(this.bounds)) {
         spriteBatch.draw(this.frontSprite, this.x, this.y, this.originX, this.originY, this.width, this.height, this.scaleX, this.scaleY, this.rotation);
         spriteBatch.flush();
         // Called only inside the if, pairing with a successful ScissorStack.pushScissors.
         com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();
      }

      // Alpha goes back to 1 so later draws do not keep parentAlpha.
      spriteBatch.setColor(color.r, color.g, color.b, 1.0F);
   }

   @Override
   public void setX(float x) {
      if (this.x != x) {
         this.x = x;
      }

      // Updated on every call, even when x is unchanged, so clipBounds.x always follows the actor
      // position.
      this.clipBounds.x = x;
   }

   @Override
   public void setY(float y) {
      if (this.y != y) {
         this.y = y;
      }

      // Same as setX: clipBounds.y always follows y.
      this.clipBounds.y = y;
   }
}
