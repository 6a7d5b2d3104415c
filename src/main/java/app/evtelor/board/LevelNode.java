package app.evtelor.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.crossword.App;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.screen.LevelScreen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Pools;
import a.d.a.ActorFactory;

/**
 * A level node whose size, origin and label follow from the node region. It pulses while its count
 * is positive and can play a burst animation and a selection ring.
 */
public class LevelNode extends com.badlogic.gdx.scenes.scene2d.Group {
   public com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> animation;
   public com.badlogic.gdx.scenes.scene2d.ui.Image background;
   public LevelScreen world;
   public LevelItem parentItem;
   public com.badlogic.gdx.scenes.scene2d.ui.Image glowImage;
   public com.badlogic.gdx.scenes.scene2d.ui.Image selectionRing;
   public int moves;
   public float idleScale;
   public float activeScale;
   public boolean animating;
   public float animTime;
   public com.badlogic.gdx.scenes.scene2d.ui.Label movesLabel;
   public AssetPaths assets;
   public float ringTime;
   public Runnable onFinish;
   public boolean pendingReset;

   public LevelNode(LevelScreen screen) {
      this.world = screen;
      this.assets = screen.game.assets;
      com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion nodeRegion = AssetRegistry.bomb;
      this.background = new com.badlogic.gdx.scenes.scene2d.ui.Image(nodeRegion);
      // Height is 72% of the background's, e.g. a 100 by 100 region gives a 100 by 72 node.
      this.setSize(this.background.width, this.background.height * 0.72F);
      float originX = this.width * 0.5F;
      float originY = this.height * 0.5F;
      // originX and originY are set to half the node's size. selectMoves centres the ring on this
      // point.
      this.originX = originX;
      this.originY = originY;
      this.addActor(this.background);
      com.badlogic.gdx.graphics.g2d.BitmapFont font = this.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
      com.badlogic.gdx.graphics.Color color = com.badlogic.gdx.graphics.Color.WHITE;
      com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, color);
      this.movesLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", style);
      this.movesLabel.setOrigin(12);
      this.movesLabel.setAlignment(12, 12);
      this.addActor(this.movesLabel);
      this.touchable = Touchable.disabled;
      com.badlogic.gdx.utils.Array frames = AssetRegistry.explosion;
      com.badlogic.gdx.graphics.g2d.Animation.PlayMode mode = com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL;
      com.badlogic.gdx.graphics.g2d.Animation burst = new com.badlogic.gdx.graphics.g2d.Animation<>(0.033333F, frames);
      burst.playMode = mode;
      this.animation = burst;
   }

   /**
    * Order matters: scale and label colour are reset before the pulse is added, and a zero count
    * gets no pulse at all.
    */
   public void setMoves(int count) {
      this.moves = count;
      this.setMovesText(count);
      float scale = this.idleScale;
      this.scaleY = scale;
      this.scaleX = scale;
      this.clearActions();
      this.movesLabel.clearActions();
      com.badlogic.gdx.scenes.scene2d.Actor label = this.movesLabel;
      com.badlogic.gdx.graphics.Color color = com.badlogic.gdx.graphics.Color.WHITE;
      label.color.set(color);
      App.saveBombMoves(count);
      this.showHighlight();
      this.resetIdle();
      if(count > 0) {
         float activeScale = this.activeScale;
         float idleScale = this.idleScale;
         // Pulses endlessly between the active and the idle scale.
         this.addAction(ActorFactory.forever(ActorFactory.sequence(ActorFactory.scaleBetween(activeScale, idleScale, 1.3F, com.badlogic.gdx.math.Interpolation.pow2), ActorFactory.scaleBetween(this.idleScale, this.activeScale, 1.3F, com.badlogic.gdx.math.Interpolation.pow2))));
      }

      // The glow only belongs to a count of exactly one, so other counts hide it. showHighlight
      // only creates or shows it when moves is 1.
      if(count != 1) {
         com.badlogic.gdx.scenes.scene2d.Actor glow = this.glowImage;
         if(glow != null) {
            glow.visible = false;
         }
      }

   }

   /**
    * Only zero moves are reset here. Nodes with moves left keep their actions and scale.
    */
   public final void resetIdle() {
      if(this.moves == 0) {
         this.clearActions();
         this.movesLabel.clearActions();
         com.badlogic.gdx.scenes.scene2d.Actor label = this.movesLabel;
         com.badlogic.gdx.graphics.Color color = com.badlogic.gdx.graphics.Color.WHITE;
         label.color.set(color);
         float scale = this.idleScale;
         this.scaleY = scale;
         this.scaleX = scale;
      }

   }

   @Override
   public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      com.badlogic.gdx.scenes.scene2d.Actor ring = this.selectionRing;
      if(ring != null && ring.visible) {
         // Expanding ring that fades out during the second half of its second.
         float time = ((com.badlogic.gdx.backends.android.AndroidGraphics)ActorFactory.graphics).getDeltaTime() + this.ringTime;
         this.ringTime = time;
         com.badlogic.gdx.scenes.scene2d.Actor ringActor = this.selectionRing;
         // Dividing by the node's own scale keeps the ring's growth independent of it. At time
         // 0.25 grow is 1.0, and with a node scale of 0.5 the ring scale becomes 2.0.
         float grow = 4.0F * time;
         float scaleX = 1.0F / this.scaleX * grow;
         float scaleY = 1.0F / this.scaleY * grow;
         ringActor.scaleX = scaleX;
         ringActor.scaleY = scaleY;
         if(time > 0.499F) {
            // e.g. time 0.75 maps to alpha 0.5.
            ringActor.color.a = GameUtils.mapRange(time, 0.5F, 1.0F, 1.0F, 0.0F);
         }

         // Hiding the ring and clearing ringTime lets the next selectMoves start the effect from
         // zero.
         if(this.ringTime >= 1.0F) {
            this.selectionRing.visible = false;
            this.ringTime = 0.0F;
         }
      }

      if(this.animating) {
         float time = ((com.badlogic.gdx.backends.android.AndroidGraphics)ActorFactory.graphics).getDeltaTime() + this.animTime;
         this.animTime = time;
         TextureRegion frame = this.animation.getKeyFrame(time, false);
         float x = this.x;
         int frameWidth = frame.regionWidth;
         // e.g. a 40-pixel-wide frame is drawn 120 wide, starting 60 left of the node's scaled
         // centre.
         float drawX = this.width * this.scaleX * 0.5F + (x - (float)frameWidth * 3.0F * 0.5F);
         float y = this.y;
         int frameHeight = frame.regionHeight;
         float drawY = this.height * this.scaleY * 0.5F + (y - (float)frameHeight * 3.0F * 0.5F);
         // The burst frames are drawn at three times their size, centred on the node.
         ((com.badlogic.gdx.graphics.g2d.SpriteBatch)batch).draw(frame, drawX, drawY, (float)frameWidth * 3.0F, 3.0F * (float)frameHeight);
         // animating is cleared before the callback so it runs once. onFinish must be set whenever
         // animating is turned on.
         if(this.animation.isAnimationFinished(this.animTime)) {
            this.animating = false;
            this.onFinish.run();
         }
      }

   }

   /**
    * The glow is created once and afterwards only shown again. Its x is 70% of the background's
    * scaled width, and its vertical middle sits on the background's top.
    */
   public final void showHighlight() {
      if(this.moves == 1) {
         if(this.glowImage == null) {
            this.glowImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.glowRegion);
            com.badlogic.gdx.scenes.scene2d.Actor glow = this.glowImage;
            com.badlogic.gdx.scenes.scene2d.Actor base = this.background;
            glow.setX(base.width * base.scaleX * 0.7F);
            glow = this.glowImage;
            base = this.background;
            glow.setY(base.height * base.scaleY - glow.height * 0.5F);
            this.addActor(this.glowImage);
         } else {
            this.glowImage.visible = true;
         }

         // The label colour cycles with one second each way, two seconds per loop.
         com.badlogic.gdx.scenes.scene2d.actions.ColorAction toHighlight = ActorFactory.colorTo(com.badlogic.gdx.graphics.Color.RED, 1.0F);
         com.badlogic.gdx.scenes.scene2d.actions.ColorAction toNormal = ActorFactory.colorTo(com.badlogic.gdx.graphics.Color.WHITE, 1.0F);
         this.movesLabel.clearActions();
         this.movesLabel.addAction(ActorFactory.forever(new SequenceAction(toHighlight, toNormal)));
      }

   }

   /**
    * Unlike setMoves, this adds no pulse. It shows the selection ring, which draw then expands and
    * fades over one second.
    */
   public void selectMoves(int count) {
      this.moves = count;
      this.setMovesText(count);
      App.saveBombMoves(count);
      if(this.selectionRing == null) {
         this.selectionRing = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.find("ring_region"));
         this.selectionRing.setOrigin(1);
         this.addActor(this.selectionRing);
      }

      // The ring is re-centred on every call, since draw may have hidden and rescaled it.
      com.badlogic.gdx.scenes.scene2d.Actor ring = this.selectionRing;
      ring.setX(this.originX - ring.width * 0.5F);
      ring = this.selectionRing;
      ring.setY(this.originY - ring.height * 0.5F);
      this.selectionRing.visible = true;
      this.selectionRing.color.a = 1.0F;
      this.showHighlight();
      this.resetIdle();
   }

   public void setMovesText(int value) {
      this.movesLabel.setText(value);
      com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
      layout.setText(this.movesLabel.style.font, Integer.toString(value));
      com.badlogic.gdx.scenes.scene2d.ui.Label label = this.movesLabel;
      // x is half of width minus layout.width, e.g. width 100 and layout.width 30 gives 35. y is a
      // quarter of the node's height.
      label.setX((this.width - layout.width) * 0.5F);
      this.movesLabel.setY(this.height * 0.25F);
      // layout comes from Pools.obtain and goes back through Pools.free once measured, so it is
      // not kept.
      Pools.free(layout);
   }
}
