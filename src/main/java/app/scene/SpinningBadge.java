/*
 * Sparkle that twinkles at random spots in a loop. A cycle begins when elapsed is zero: draw picks
 * a random wait of up to 1.2 s and a random centre, then grows elapsed by the frame delta until
 * the wait is reached. It then advances pulseTime through a one-second scale pulse and zeroes both
 * counters to start over. All of this runs from draw, so the badge only animates while drawn.
 */
package app.scene;

import app.locale.AssetRegistry;
import app.locale.GameUtils;

public class SpinningBadge extends com.badlogic.gdx.scenes.scene2d.Actor {
   /**
    * The badge centre lands between startX and startX plus spreadX, and likewise on y.
    */
   public float startX;
   public float startY;
   public float spreadX;
   public float spreadY;
   public boolean active;
   public float elapsed;
   public float pulseThreshold;
   public float pulseTime;

   public SpinningBadge(float startX, float startY, float spreadX, float spreadY) {
      // While active is false nothing is drawn and elapsed and pulseTime stay frozen.
      this.active = true;
      this.startX = startX;
      this.startY = startY;
      this.spreadX = spreadX;
      this.spreadY = spreadY;
      com.badlogic.gdx.graphics.g2d.TextureRegion region = AssetRegistry.sparkleRegion;
      this.setSize(region.regionWidth, region.regionHeight);
      this.setOrigin(1);
   }

   @Override
   public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      if (this.active) {
         // a new cycle starts at a random spot inside the spread area
         if (this.elapsed == 0.0F) {
            this.pulseThreshold = com.badlogic.gdx.math.MathUtils.random() * 1.2F;
            // Half the width is subtracted so the random point is the centre: startX 50, spreadX
            // 100 and width 20 put x between 40 and 140.
            this.setX(com.badlogic.gdx.math.MathUtils.random() * this.spreadX + this.startX - this.width * 0.5F);
            this.setY(com.badlogic.gdx.math.MathUtils.random() * this.spreadY + this.startY - this.height * 0.5F);
         }

         // Until the wait passes, scale keeps its last value: the actor's starting scale in the
         // first cycle, and the pulse's final value after that.
         if (this.elapsed >= this.pulseThreshold) {
            // grows during the first 0.2 of the pulse, then shrinks back to zero
            this.pulseTime += ((com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).getDeltaTime();
            float scale;
            if (this.pulseTime < 0.2F) {
               scale = GameUtils.mapRange(this.pulseTime, 0.0F, 0.2F, 0.0F, 1.0F);
            } else {
               scale = GameUtils.mapRange(this.pulseTime, 0.2F, 1.0F, 1.0F, 0.0F);
            }

            this.scaleX = scale;
            this.scaleY = scale;
            if (this.pulseTime >= 1.0F) {
               this.pulseTime = 0.0F;
               this.elapsed = 0.0F;
            }
         } else {
            this.elapsed += ((com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).getDeltaTime();
         }

         com.badlogic.gdx.graphics.Color color = this.color;
         com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch = (com.badlogic.gdx.graphics.g2d.SpriteBatch) batch;
         spriteBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
         spriteBatch.draw(AssetRegistry.sparkleRegion, this.x, this.y, this.originX, this.originY, this.width, this.height, this.scaleX, this.scaleY, this.rotation);
         spriteBatch.setColor(color.r, color.g, color.b, 1.0F);
      }
   }
}
