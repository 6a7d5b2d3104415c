package app.evtelor.board;

import app.locale.AssetRegistry;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import a.d.a.ActorFactory;

public class AnimatedIcon extends com.badlogic.gdx.scenes.scene2d.Actor {
   public com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion> frames;
   public float loopTime;
   public float stateTime;

   public AnimatedIcon() {
      this.frames = new com.badlogic.gdx.graphics.g2d.Animation<>(0.07F, AssetRegistry.iconFrames);
      // Sized to the first frame of iconFrames, which must not be empty.
      this.setSize(AssetRegistry.iconFrames.get(0).packedWidth, AssetRegistry.iconFrames.get(0).packedHeight);
   }

   @Override
   public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch = (com.badlogic.gdx.graphics.g2d.SpriteBatch)batch;
      // Batch colour is set to opaque white on each draw, so parentAlpha does not change the icon.
      spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      TextureRegion frame;
      // After the animation has played, the first frame is held for five seconds before it restarts.
      if(this.frames.isAnimationFinished(this.stateTime)) {
         frame = this.frames.getKeyFrame(0.0F);
         // loopTime grows only while the animation is finished. Both timers reset together after
         // five seconds.
         float loop = ((com.badlogic.gdx.backends.android.AndroidGraphics)ActorFactory.graphics).getDeltaTime() + this.loopTime;
         this.loopTime = loop;
         if(loop >= 5.0F) {
            this.loopTime = 0.0F;
            this.stateTime = 0.0F;
         }
      } else {
         frame = this.frames.getKeyFrame(this.stateTime);
      }

      // stateTime advances after the frame is picked, so each draw shows the frame for the
      // previous time.
      this.stateTime = ((com.badlogic.gdx.backends.android.AndroidGraphics)ActorFactory.graphics).getDeltaTime() + this.stateTime;
      if(frame != null) {
         float x = this.x;
         float width = this.width;
         int frameWidth = frame.regionWidth;
         float scaleX = this.scaleX;
         float y = this.y;
         float height = this.height;
         int frameHeight = frame.regionHeight;
         float scaleY = this.scaleY;
         // The frame is centred within the actor, with offsets scaled by scaleX and scaleY.
         spriteBatch.draw(frame, x + (width - (float)frameWidth) * scaleX * 0.5F, (height - (float)frameHeight) * scaleY * 0.5F + y, this.originX, this.originY, (float)frameWidth, (float)frameHeight, scaleX, scaleY, this.rotation);
      }

   }
}
