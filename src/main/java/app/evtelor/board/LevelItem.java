package app.evtelor.board;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.config2.Presets;
import app.crossword.Cell;
import app.game.wheel.ui.SparkleGroup;
import app.locale.GameUtils;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * A board cell whose visuals follow cell.state. Equality and hash use only the cell's row and
 * column.
 */
public class LevelItem extends com.badlogic.gdx.scenes.scene2d.Group implements Pool.Poolable {
   public static com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle styleActive;
   public static com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle styleDone;
   public static float labelScale;
   public com.badlogic.gdx.scenes.scene2d.actions.DelayAction endDelay;
   public com.badlogic.gdx.scenes.scene2d.actions.DelayAction pulseDelay;
   public ScaleToAction scaleInAction;
   public ScaleToAction scaleOutAction;
   public SequenceAction popupSequence;
   public RunnableAction callbackAction, endRunnable;
   public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction appearFade;
   public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction revealFade;
   public SequenceAction appearSequence;
   public com.badlogic.gdx.scenes.scene2d.actions.DelayAction appearDelay;
   public com.badlogic.gdx.math.Vector2 tmpVector = new com.badlogic.gdx.math.Vector2();
   public com.badlogic.gdx.graphics.Color pooledEffect;
   public SparkleGroup effects;
   public com.badlogic.gdx.scenes.scene2d.ui.Image background;
   public com.badlogic.gdx.scenes.scene2d.ui.Image activeRing;
   public com.badlogic.gdx.scenes.scene2d.ui.Label letterLabel;
   public com.badlogic.gdx.scenes.scene2d.Actor animatedIcon;
   public LevelStage board;
   public LevelNode bomb;
   public GoldCounter goldPack;
   public UfoStage ufo;
   public boolean animating;
   public com.badlogic.gdx.graphics.Color tint;
   public com.badlogic.gdx.graphics.Color selectionTint;
   public AssetPaths levelAssets;
   public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable drawableLocked;
   public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable drawableUnlocked;
   public com.badlogic.gdx.utils.Array<SparkParticle> sparks = new com.badlogic.gdx.utils.Array<>();
   public Cell cell;
   /** Takes the bomb off this cell once it has faded. */
   public Runnable onRemoved = new Runnable() {
      @Override
      public void run() {
         if(LevelItem.this.bomb != null) {
            LevelItem.this.bomb.remove();
            LevelItem.this.bomb = null;
         }
      }
   };

   /**
    * Both drawables are built before showBase, which needs drawableLocked for the background.
    */
   public LevelItem() {
      if(this.drawableLocked == null) {
         this.drawableLocked = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.boardCell);
      }

      if(this.drawableUnlocked == null) {
         this.drawableUnlocked = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.boardCellSolved);
      }

      this.showBase();
   }

   /**
    * One action object is kept per item and reset with restart() on reuse. A second call therefore
    * changes the same instance already placed in popupSequence.
    */
   public ScaleToAction createScaleInAction(float scaleX, float scaleY, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
      TemporalAction action = this.scaleInAction;
      if(action == null) {
         this.scaleInAction = new ScaleToAction();
      } else {
         action.restart();
      }

      ScaleToAction scaleIn = this.scaleInAction;
      scaleIn.endX = scaleX;
      scaleIn.endY = scaleY;
      scaleIn.duration = duration;
      if(interpolation != null) {
         scaleIn.interpolation = interpolation;
      }

      return scaleIn;
   }

   public ScaleToAction createScaleOutAction(float scaleX, float scaleY, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
      TemporalAction action = this.scaleOutAction;
      if(action == null) {
         this.scaleOutAction = new ScaleToAction();
      } else {
         action.restart();
      }

      ScaleToAction scaleOut = this.scaleOutAction;
      scaleOut.endX = scaleX;
      scaleOut.endY = scaleY;
      scaleOut.duration = duration;
      if(interpolation != null) {
         scaleOut.interpolation = interpolation;
      }

      return scaleOut;
   }

   /**
    * Scales up to 1.2 in 0.15 seconds, back to 1.0 in 0.3 seconds, then runs callback if one is
    * given.
    */
   public void showPopup(Runnable callback) {
      com.badlogic.gdx.scenes.scene2d.actions.ParallelAction sequence = this.popupSequence;
      if(sequence == null) {
         this.popupSequence = new SequenceAction();
      } else {
         sequence.restart();
      }

      this.createScaleInAction(1.2F, 1.2F, 0.15F, com.badlogic.gdx.math.Interpolation.pow2);
      this.createScaleOutAction(1.0F, 1.0F, 0.3F, com.badlogic.gdx.math.Interpolation.slowFast);
      this.popupSequence.addAction(this.scaleInAction);
      this.popupSequence.addAction(this.scaleOutAction);
      if(callback != null) {
         RunnableAction runnable = this.callbackAction;
         if(runnable == null) {
            this.callbackAction = new RunnableAction();
         } else {
            runnable.restart();
         }

         RunnableAction action = this.callbackAction;
         action.runnable = callback;
         SequenceAction popup = this.popupSequence;
         // The callback step is added after both scale steps so it runs last. It is bound to the
         // sequence's actor only when that actor is already set.
         popup.actions.add(action);
         com.badlogic.gdx.scenes.scene2d.Actor actor = popup.actor;
         if(actor != null) {
            action.setActor(actor);
         }
      }

      this.addAction(this.popupSequence);
   }

   /**
    * Places eight sparks at a random angle over a full turn, at up to 1.5 times width from the
    * centre. draw then moves them outward along that angle.
    */
   public void spawnParticles() {
      for(int i = 0; i < 8; ++i) {
         SparkParticle particle = (SparkParticle)Presets.sparkPool.obtain();
         float angle = com.badlogic.gdx.math.MathUtils.random() * 6.2831855F;
         float width = this.width;
         float distance = com.badlogic.gdx.math.MathUtils.random() * 1.5F * width;
         particle.setColor(ThemeColors.sliderColor);
         float x = this.x;
         float centerX = this.width * 0.5F + x - particle.width * 0.5F;
         particle.posX = com.badlogic.gdx.math.MathUtils.cos(angle) * distance + centerX;
         float y = this.y;
         float centerY = this.height * 0.5F + y - particle.height * 0.5F;
         particle.posY = com.badlogic.gdx.math.MathUtils.sin(angle) * distance + centerY;
         particle.scale = com.badlogic.gdx.math.MathUtils.random(0.7F, 1.0F);
         particle.angle = angle;
         particle.speed = com.badlogic.gdx.math.MathUtils.random(2.0F, 4.0F);
         // With damping 0.97, a speed of 4 falls to about 2.95 after ten draws.
         particle.damping = 0.97F;
         particle.alpha = com.badlogic.gdx.math.MathUtils.random(0.7F, 1.0F);
         this.sparks.add(particle);
      }

   }

   /**
    * A rocket passed over this cell: sparks fly and the cell pops.
    */
   public void reveal() {
      this.spawnParticles();
      this.showPopup(null);
   }

   // Rebuilds the cell's visuals for its current state.
   public void updateAppearance() {
      // Cases 3, 7 and unknown values leave the item as it is. Every other case first shows the
      // base.
      switch(this.cell.state) {
      case 0:
         this.showBase();
         break;
      case 1:
         this.showBase();
         com.badlogic.gdx.scenes.scene2d.Actor ring = this.activeRing;
         if(ring == null) {
            this.activeRing = new com.badlogic.gdx.scenes.scene2d.ui.Image(this.drawableUnlocked);
            this.addActor(this.activeRing);
            this.activeRing.setZIndex(1);
         } else {
            ring.visible = true;
         }

         // The ring is a square 85% of width, centred, e.g. 100 wide gives an 85 by 85 ring offset
         // by 7.5.
         float ringSize = this.width * 0.85F;
         this.activeRing.setSize(ringSize, ringSize);
         com.badlogic.gdx.scenes.scene2d.ui.Image ringImage = this.activeRing;
         ringImage.setY((this.height - ringImage.height) * 0.5F);
         this.activeRing.color.set(this.selectionTint);
         ringImage = this.activeRing;
         ringImage.setX((this.width - ringImage.width) * 0.5F);
         this.activeRing.setOrigin(1);
         this.updateLabel();
         this.letterLabel.setStyle(styleActive);
         break;
      case 2:
         this.showBase();
         this.updateLabel();
         this.letterLabel.setStyle(styleDone);
         break;
      case 3:
      case 7:
      default:
         break;
      case 4:
         this.showBase();
         if(this.animatedIcon == null) {
            com.badlogic.gdx.scenes.scene2d.Actor icon = new AnimatedIcon();
            this.animatedIcon = icon;
            float iconWidth = icon.width;
            // Scaled so the icon spans 75% of width, e.g. item 100 and icon 50 give scale 1.5.
            float iconScale = 0.75F * this.width / iconWidth;
            icon.scaleX = iconScale;
            icon.scaleY = iconScale;
            icon.setX((this.width - iconWidth * iconScale) * 0.5F);
            icon = this.animatedIcon;
            icon.setY((this.height - icon.height * icon.scaleY) * 0.5F);
            this.addActor(this.animatedIcon);
         }
         break;
      case 5:
         this.showBase();
         if(this.bomb == null) {
            this.bomb = new LevelNode(this.board.game);
            LevelNode node = this.bomb;
            float nodeHeight = node.height;
            // Idle scale fills 75% of the item's height and the pulse peaks at 90%. The node is
            // also registered as board.countdown and points back through parentItem.
            float nodeScale = 0.75F * this.height / nodeHeight;
            node.scaleX = nodeScale;
            node.scaleY = nodeScale;
            node.idleScale = nodeScale;
            node.activeScale = this.height * 0.9F / nodeHeight;
            node.setX((this.width - node.width) * 0.5F);
            node = this.bomb;
            node.setY((this.height - node.height) * 0.5F);
            this.addActor(this.bomb);
            this.board.countdown = this.bomb;
            this.bomb.parentItem = this;
         }
         break;
      case 6:
         this.showBase();
         if(this.goldPack == null) {
            this.goldPack = new GoldCounter(this.levelAssets);
            GoldCounter counter = this.goldPack;
            float counterWidth = counter.width;
            // Scaled to 75% of width like the icon, and registered as board.goldPack.
            float counterScale = 0.75F * this.width / counterWidth;
            counter.scaleX = counterScale;
            counter.scaleY = counterScale;
            counter.setX((this.width - counterWidth * counterScale) * 0.5F);
            counter = this.goldPack;
            counter.setY((this.height - counter.height * counter.scaleY) * 0.5F);
            this.addActor(this.goldPack);
            this.board.goldPack = this.goldPack;
         }
         break;
      case 8:
         this.showBase();
         // The monster is added to the board, not to the item, so its position includes x and y.
         // Only the first item reaching this case per board creates it.
         if(this.board.monster == null) {
            this.board.monster = new PlayerSprite();
            com.badlogic.gdx.scenes.scene2d.Actor monster = this.board.monster;
            float width = this.width;
            float monsterWidth = monster.width;
            float monsterScale = width / monsterWidth;
            monster.scaleX = monsterScale;
            monster.scaleY = monsterScale;
            monster.setX(width * 0.5F - monsterWidth * monsterScale * 0.407051F + this.x);
            monster = this.board.monster;
            monster.setY(this.height * 0.1F + this.y);
            this.board.addActor(this.board.monster);
            this.animating = true;
            this.board.monster.currentItem = this;
         }
      }

   }

   @Override
   public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      int index = 0;

      while(true) {
         com.badlogic.gdx.utils.Array<SparkParticle> particles = this.sparks;
         if(index >= particles.size) {
            return;
         }

         SparkParticle particle = particles.get(index);
         float x = particle.posX;
         float speed = particle.speed;
         particle.posX = com.badlogic.gdx.math.MathUtils.cos(particle.angle) * speed + x;
         float y = particle.posY;
         speed = particle.speed;
         y = com.badlogic.gdx.math.MathUtils.sin(particle.angle) * speed + y;
         particle.posY = y;
         particle.speed *= particle.damping;
         // Scale shrinks by 2% per draw, e.g. from 1.0 to about 0.30 after sixty draws.
         particle.scale *= 0.98F;
         particle.setPosition(particle.posX, y);
         float scale = particle.scale;
         particle.setScale(scale, scale);
         particle.setRotation(particle.x);
         // Once particle.scaleX is below 0.3, alpha drops 0.01 per draw, so from 1.0 it takes a hundred
         // draws to reach zero.
         if(particle.scaleX < 0.3F) {
            float alpha = particle.alpha - 0.01F;
            particle.alpha = alpha;
            particle.setAlpha(alpha);
         }

         particle.draw(batch);
         // Finished sparks are removed from the list and returned to sparkPool.
         if(particle.getColor().a <= 0.0F || particle.scaleX <= 0.0F) {
            this.sparks.removeIndex(index);
            Presets.sparkPool.free(particle);
            // The next spark has moved into this index.
            continue;
         }

         ++index;
      }
   }

   /**
    * Clears per-state content. Lazily built children are released with remove() and set to null so
    * updateAppearance builds them again; background, ring and label are only hidden for reuse.
    */
   @Override
   public void reset() {
      com.badlogic.gdx.scenes.scene2d.Actor child = this.bomb;
      if(child != null) {
         child.remove();
         this.bomb = null;
      }

      child = this.goldPack;
      if(child != null) {
         child.remove();
         this.goldPack = null;
      }

      child = this.ufo;
      if(child != null) {
         child.remove();
         this.ufo = null;
      }

      child = this.animatedIcon;
      if(child != null) {
         child.remove();
         this.animatedIcon = null;
      }

      this.animating = false;
      child = this.background;
      if(child != null) {
         child.visible = false;
      }

      child = this.activeRing;
      if(child != null) {
         child.visible = false;
      }

      child = this.letterLabel;
      if(child != null) {
         child.visible = false;
      }

      this.sparks.clear();
      com.badlogic.gdx.graphics.Color effect = this.pooledEffect;
      if(effect != null) {
         Pools.free(effect);
      }

      this.setRotation(0.0F);
   }

   @Override
   public boolean equals(Object other) {
      boolean same;
      if(other instanceof LevelItem) {
         LevelItem item = (LevelItem)other;
         Cell cell = this.cell;
         int row = cell.row;
         Cell otherCell = item.cell;
         // Equality uses row and column only, matching hashCode.
         if(row == otherCell.row && cell.column == otherCell.column) {
            same = true;
         } else {
            same = false;
         }
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public int hashCode() {
      Cell cell = this.cell;
      // Row sits above the low eight bits, e.g. row 2, column 5 gives 517.
      return cell.row << 8 | cell.column;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(this.cell.letter);
      builder.append(":");
      builder.append(this.cell.state);
      builder.append("]");
      return builder.toString();
   }

   /**
    * The label text is the cell's letter. The first call creates the label with styleActive.
    */
   public void updateLabel() {
      if(this.letterLabel == null) {
         this.addActor(this.letterLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(String.valueOf(this.cell.letter), styleActive));
      } else {
         this.letterLabel.setText(String.valueOf(this.cell.letter));
         this.letterLabel.visible = true;
      }

      this.letterLabel.setOrigin(1);
      com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
      com.badlogic.gdx.scenes.scene2d.ui.Label label = this.letterLabel;
      layout.setText(label.style.font, label.text);
      // The font scale makes layout.height fill 46.75% (0.85 times 0.55) of height, e.g. height
      // 100 and layout.height 40 give about 1.17. It is also stored in the static labelScale,
      // shared by all items.
      float fontScale = labelScale = this.height * 0.85F * 0.55F / layout.height;
      this.letterLabel.setFontScale(fontScale);
      label = this.letterLabel;
      label.setX((this.width - layout.width * label.fontScaleX) * 0.5F);
      com.badlogic.gdx.scenes.scene2d.Actor labelActor = this.letterLabel;
      labelActor.setY((this.height - labelActor.height) * 0.5F);
      Pools.free(layout);
   }

   public final void showBase() {
      com.badlogic.gdx.scenes.scene2d.Actor base = this.background;
      if(base == null) {
         this.addActor(this.background = new com.badlogic.gdx.scenes.scene2d.ui.Image(this.drawableLocked));
      } else {
         base.visible = true;
      }

      // The constructor calls this before board is set, so the first base is not tinted. Later
      // calls apply tint.
      if(this.board != null) {
         this.background.color.set(this.tint);
      }

      this.background.setSize(this.width, this.height);
      this.background.setOrigin(1);
   }

   /**
    * Always returns the same tmpVector, so a caller must read it before the next call.
    */
   public com.badlogic.gdx.math.Vector2 getPosition() {
      com.badlogic.gdx.math.Vector2 vector = this.tmpVector;
      vector.x = 0.0F;
      vector.y = 0.0F;
      this.localToStageCoordinates(vector);
      return vector;
   }
}
