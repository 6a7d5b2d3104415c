package app.evtelor.board;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.config2.Presets;
import app.crossword.Cell;
import app.game.wheel.ui.SparkleGroup;
import app.locale.GameUtils;
import b.b.a.u.a.j.n;
import b.b.a.u.a.j.o;
import b.b.a.u.a.j.p;
import b.b.a.u.a.j.r;
import b.b.a.v.x;
import b.b.a.v.y;

/**
 * A board cell whose visuals follow cell.state. Equality and hash use only the cell's row and
 * column.
 */
public class LevelItem extends b.b.a.u.a.e_2 implements x.a_2 {
   public static b.b.a.u.a.k.i.a_2 styleActive;
   public static b.b.a.u.a.k.i.a_2 styleDone;
   public static float labelScale;
   public b.b.a.u.a.j.c_2 endDelay;
   public b.b.a.u.a.j.c_2 pulseDelay;
   public o scaleInAction;
   public o scaleOutAction;
   public p popupSequence;
   public n callbackAction, endRunnable;
   public b.b.a.u.a.j.a_2 appearFade;
   public b.b.a.u.a.j.a_2 revealFade;
   public p appearSequence;
   public b.b.a.u.a.j.c_2 appearDelay;
   public b.b.a.s.k tmpVector = new b.b.a.s.k();
   public b.b.a.q.a_2 pooledEffect;
   public SparkleGroup effects;
   public b.b.a.u.a.k.f_2 background;
   public b.b.a.u.a.k.f_2 activeRing;
   public b.b.a.u.a.k.i letterLabel;
   public b.b.a.u.a.b_2 animatedIcon;
   public LevelStage board;
   public LevelNode bomb;
   public GoldCounter goldPack;
   public UfoStage ufo;
   public boolean animating;
   public b.b.a.q.a_2 tint;
   public b.b.a.q.a_2 selectionTint;
   public AssetPaths levelAssets;
   public b.b.a.u.a.l.j drawableLocked;
   public b.b.a.u.a.l.j drawableUnlocked;
   public b.b.a.v.a_2<SparkParticle> sparks = new b.b.a.v.a_2<>();
   public Cell cell;
   /** Takes the bomb off this cell once it has faded. */
   public Runnable onRemoved = new Runnable() {
      @Override
      public void run() {
         if(LevelItem.this.bomb != null) {
            LevelItem.this.bomb.T();
            LevelItem.this.bomb = null;
         }
      }
   };

   /**
    * Both drawables are built before showBase, which needs drawableLocked for the background.
    */
   public LevelItem() {
      if(this.drawableLocked == null) {
         this.drawableLocked = new b.b.a.u.a.l.j(GameUtils.boardCell);
      }

      if(this.drawableUnlocked == null) {
         this.drawableUnlocked = new b.b.a.u.a.l.j(GameUtils.boardCellSolved);
      }

      this.showBase();
   }

   /**
    * One action object is kept per item and reset with e() on reuse. A second call therefore
    * changes the same instance already placed in popupSequence.
    */
   public o createScaleInAction(float scaleX, float scaleY, float duration, b.b.a.s.d_2 interpolation) {
      r action = this.scaleInAction;
      if(action == null) {
         this.scaleInAction = new o();
      } else {
         action.e();
      }

      o scaleIn = this.scaleInAction;
      scaleIn.s = scaleX;
      scaleIn.t = scaleY;
      scaleIn.l = duration;
      if(interpolation != null) {
         scaleIn.n = interpolation;
      }

      return scaleIn;
   }

   public o createScaleOutAction(float scaleX, float scaleY, float duration, b.b.a.s.d_2 interpolation) {
      r action = this.scaleOutAction;
      if(action == null) {
         this.scaleOutAction = new o();
      } else {
         action.e();
      }

      o scaleOut = this.scaleOutAction;
      scaleOut.s = scaleX;
      scaleOut.t = scaleY;
      scaleOut.l = duration;
      if(interpolation != null) {
         scaleOut.n = interpolation;
      }

      return scaleOut;
   }

   /**
    * Scales up to 1.2 in 0.15 seconds, back to 1.0 in 0.3 seconds, then runs callback if one is
    * given.
    */
   public void showPopup(Runnable callback) {
      b.b.a.u.a.j.i sequence = this.popupSequence;
      if(sequence == null) {
         this.popupSequence = new p();
      } else {
         sequence.e();
      }

      this.createScaleInAction(1.2F, 1.2F, 0.15F, b.b.a.s.d_2.f);
      this.createScaleOutAction(1.0F, 1.0F, 0.3F, b.b.a.s.d_2.h);
      this.popupSequence.f(this.scaleInAction);
      this.popupSequence.f(this.scaleOutAction);
      if(callback != null) {
         n runnable = this.callbackAction;
         if(runnable == null) {
            this.callbackAction = new n();
         } else {
            runnable.e();
         }

         n action = this.callbackAction;
         action.l = callback;
         p popup = this.popupSequence;
         // The callback step is added after both scale steps so it runs last. It is bound to the
         // sequence's actor only when that actor is already set.
         popup.l.a(action);
         b.b.a.u.a.b_2 actor = popup.i;
         if(actor != null) {
            action.c(actor);
         }
      }

      this.z(this.popupSequence);
   }

   /**
    * Places eight sparks at a random angle over a full turn, at up to 1.5 times width from the
    * centre. G then moves them outward along that angle.
    */
   public void spawnParticles() {
      for(int i = 0; i < 8; ++i) {
         SparkParticle particle = (SparkParticle)Presets.sparkPool.d();
         float angle = b.b.a.s.e_2.f() * 6.2831855F;
         float width = this.t;
         float distance = b.b.a.s.e_2.f() * 1.5F * width;
         particle.n(ThemeColors.sliderColor);
         float x = this.r_2;
         float centerX = this.t * 0.5F + x - particle.t * 0.5F;
         particle.posX = b.b.a.s.e_2.c(angle) * distance + centerX;
         float y = this.s;
         float centerY = this.u * 0.5F + y - particle.u * 0.5F;
         particle.posY = b.b.a.s.e_2.k(angle) * distance + centerY;
         particle.scale = b.b.a.s.e_2.g(0.7F, 1.0F);
         particle.angle = angle;
         particle.speed = b.b.a.s.e_2.g(2.0F, 4.0F);
         // With damping 0.97, a speed of 4 falls to about 2.95 after ten draws.
         particle.damping = 0.97F;
         particle.alpha = b.b.a.s.e_2.g(0.7F, 1.0F);
         this.sparks.a(particle);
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
         b.b.a.u.a.b_2 ring = this.activeRing;
         if(ring == null) {
            this.activeRing = new b.b.a.u.a.k.f_2(this.drawableUnlocked);
            this.j0(this.activeRing);
            this.activeRing.g0(1);
         } else {
            ring.p = true;
         }

         // The ring is a square 85% of width, centred, e.g. 100 wide gives an 85 by 85 ring offset
         // by 7.5.
         float ringSize = this.t * 0.85F;
         this.activeRing.b0(ringSize, ringSize);
         b.b.a.u.a.k.f_2 ringImage = this.activeRing;
         ringImage.f0((this.u - ringImage.u) * 0.5F);
         this.activeRing.A.e(this.selectionTint);
         ringImage = this.activeRing;
         ringImage.e0((this.t - ringImage.t) * 0.5F);
         this.activeRing.X(1);
         this.updateLabel();
         this.letterLabel.n0(styleActive);
         break;
      case 2:
         this.showBase();
         this.updateLabel();
         this.letterLabel.n0(styleDone);
         break;
      case 3:
      case 7:
      default:
         break;
      case 4:
         this.showBase();
         if(this.animatedIcon == null) {
            b.b.a.u.a.b_2 icon = new AnimatedIcon();
            this.animatedIcon = icon;
            float iconWidth = icon.t;
            // Scaled so the icon spans 75% of width, e.g. item 100 and icon 50 give scale 1.5.
            float iconScale = 0.75F * this.t / iconWidth;
            icon.x_2 = iconScale;
            icon.y_2 = iconScale;
            icon.e0((this.t - iconWidth * iconScale) * 0.5F);
            icon = this.animatedIcon;
            icon.f0((this.u - icon.u * icon.y_2) * 0.5F);
            this.j0(this.animatedIcon);
         }
         break;
      case 5:
         this.showBase();
         if(this.bomb == null) {
            this.bomb = new LevelNode(this.board.game);
            LevelNode node = this.bomb;
            float nodeHeight = node.u;
            // Idle scale fills 75% of the item's height and the pulse peaks at 90%. The node is
            // also registered as board.countdown and points back through parentItem.
            float nodeScale = 0.75F * this.u / nodeHeight;
            node.x_2 = nodeScale;
            node.y_2 = nodeScale;
            node.idleScale = nodeScale;
            node.activeScale = this.u * 0.9F / nodeHeight;
            node.e0((this.t - node.t) * 0.5F);
            node = this.bomb;
            node.f0((this.u - node.u) * 0.5F);
            this.j0(this.bomb);
            this.board.countdown = this.bomb;
            this.bomb.parentItem = this;
         }
         break;
      case 6:
         this.showBase();
         if(this.goldPack == null) {
            this.goldPack = new GoldCounter(this.levelAssets);
            GoldCounter counter = this.goldPack;
            float counterWidth = counter.t;
            // Scaled to 75% of width like the icon, and registered as board.goldPack.
            float counterScale = 0.75F * this.t / counterWidth;
            counter.x_2 = counterScale;
            counter.y_2 = counterScale;
            counter.e0((this.t - counterWidth * counterScale) * 0.5F);
            counter = this.goldPack;
            counter.f0((this.u - counter.u * counter.y_2) * 0.5F);
            this.j0(this.goldPack);
            this.board.goldPack = this.goldPack;
         }
         break;
      case 8:
         this.showBase();
         // The monster is added to the board, not to the item, so its position includes r_2 and s.
         // Only the first item reaching this case per board creates it.
         if(this.board.monster == null) {
            this.board.monster = new PlayerSprite();
            b.b.a.u.a.b_2 monster = this.board.monster;
            float width = this.t;
            float monsterWidth = monster.t;
            float monsterScale = width / monsterWidth;
            monster.x_2 = monsterScale;
            monster.y_2 = monsterScale;
            monster.e0(width * 0.5F - monsterWidth * monsterScale * 0.407051F + this.r_2);
            monster = this.board.monster;
            monster.f0(this.u * 0.1F + this.s);
            this.board.j0(this.board.monster);
            this.animating = true;
            this.board.monster.currentItem = this;
         }
      }

   }

   @Override
   public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
      super.G(batch, parentAlpha);
      int index = 0;

      while(true) {
         b.b.a.v.a_2<SparkParticle> particles = this.sparks;
         if(index >= particles.j) {
            return;
         }

         SparkParticle particle = particles.get(index);
         float x = particle.posX;
         float speed = particle.speed;
         particle.posX = b.b.a.s.e_2.c(particle.angle) * speed + x;
         float y = particle.posY;
         speed = particle.speed;
         y = b.b.a.s.e_2.k(particle.angle) * speed + y;
         particle.posY = y;
         particle.speed *= particle.damping;
         // Scale shrinks by 2% per draw, e.g. from 1.0 to about 0.30 after sixty draws.
         particle.scale *= 0.98F;
         particle.p(particle.posX, y);
         float scale = particle.scale;
         particle.s(scale, scale);
         particle.q(particle.x);
         // Once particle.y is below 0.3, alpha drops 0.01 per draw, so from 1.0 it takes a hundred
         // draws to reach zero.
         if(particle.y < 0.3F) {
            float alpha = particle.alpha - 0.01F;
            particle.alpha = alpha;
            particle.k(alpha);
         }

         particle.d(batch);
         // Finished sparks are removed from the list and returned to sparkPool.
         if(particle.f().d <= 0.0F || particle.y <= 0.0F) {
            this.sparks.B(index);
            Presets.sparkPool.a(particle);
            // The next spark has moved into this index.
            continue;
         }

         ++index;
      }
   }

   /**
    * Clears per-state content. Lazily built children are released with T() and set to null so
    * updateAppearance builds them again; background, ring and label are only hidden for reuse.
    */
   @Override
   public void e() {
      b.b.a.u.a.b_2 child = this.bomb;
      if(child != null) {
         child.T();
         this.bomb = null;
      }

      child = this.goldPack;
      if(child != null) {
         child.T();
         this.goldPack = null;
      }

      child = this.ufo;
      if(child != null) {
         child.T();
         this.ufo = null;
      }

      child = this.animatedIcon;
      if(child != null) {
         child.T();
         this.animatedIcon = null;
      }

      this.animating = false;
      child = this.background;
      if(child != null) {
         child.p = false;
      }

      child = this.activeRing;
      if(child != null) {
         child.p = false;
      }

      child = this.letterLabel;
      if(child != null) {
         child.p = false;
      }

      this.sparks.clear();
      b.b.a.q.a_2 effect = this.pooledEffect;
      if(effect != null) {
         y.a(effect);
      }

      this.a0(0.0F);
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
         this.j0(this.letterLabel = new b.b.a.u.a.k.i(String.valueOf(this.cell.letter), styleActive));
      } else {
         this.letterLabel.o0(String.valueOf(this.cell.letter));
         this.letterLabel.p = true;
      }

      this.letterLabel.X(1);
      b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);
      b.b.a.u.a.k.i label = this.letterLabel;
      layout.b(label.D.a, label.G);
      // The font scale makes layout.k fill 46.75% (0.85 times 0.55) of height, e.g. u 100 and
      // layout.k 40 give about 1.17. It is also stored in the static labelScale, shared by all
      // items.
      float fontScale = labelScale = this.u * 0.85F * 0.55F / layout.k;
      this.letterLabel.m0(fontScale);
      label = this.letterLabel;
      label.e0((this.t - layout.j * label.O) * 0.5F);
      b.b.a.u.a.b_2 labelActor = this.letterLabel;
      labelActor.f0((this.u - labelActor.u) * 0.5F);
      y.a(layout);
   }

   public final void showBase() {
      b.b.a.u.a.b_2 base = this.background;
      if(base == null) {
         this.j0(this.background = new b.b.a.u.a.k.f_2(this.drawableLocked));
      } else {
         base.p = true;
      }

      // The constructor calls this before board is set, so the first base is not tinted. Later
      // calls apply tint.
      if(this.board != null) {
         this.background.A.e(this.tint);
      }

      this.background.b0(this.t, this.u);
      this.background.X(1);
   }

   /**
    * Always returns the same tmpVector, so a caller must read it before the next call.
    */
   public b.b.a.s.k getPosition() {
      b.b.a.s.k vector = this.tmpVector;
      vector.i = 0.0F;
      vector.j = 0.0F;
      this.P(vector);
      return vector;
   }
}
