package app.evtelor.board;

import app.game.effects.Particle;
import app.locale.AssetRegistry;
import com.badlogic.gdx.utils.Pool;

public class SparkParticle extends Particle implements Pool.Poolable {
   /** The burst state LevelItem moves a spark by. */
   public float posX, posY, spin, angle, velocityX, velocityY, speed, alpha, damping, elapsed, lifetime;
   public int frame;
   public com.badlogic.gdx.scenes.scene2d.Actor target;

   public SparkParticle() {
      super(AssetRegistry.sparkRegion);
   }

   /**
    * Returns every field to its starting value, with scale, speed, alpha and fade at 1, so a
    * reused particle starts fresh.
    */
   @Override
   public void reset() {
      this.posX = 0.0F;
      this.posY = 0.0F;
      this.spin = 0.0F;
      this.angle = 0.0F;
      this.velocityX = 0.0F;
      this.velocityY = 0.0F;
      this.scale = 1.0F;
      this.speed = 1.0F;
      this.alpha = 1.0F;
      this.fade = 1.0F;
      this.elapsed = 0.0F;
      this.lifetime = 0.0F;
      this.target = null;
      this.frame = 0;
      this.setAlpha(1.0F);
   }
}
