/*
 * Builds the overlay shown between levels and drives its exit. The constructor stacks a full-size
 * dim image, the extra-words nextButton when GameUtils.levelCache holds the current language code,
 * and the translated "next_level" button near the bottom. Pressing nextLevelButton runs
 * exitListener, which returns bonusWordGroup to levelPanel through restoreStage, blocks touch and
 * fades the parts in a staggered order. nextLevelButton's fade hands off to resetRunnable, which
 * fades this group, runs exitAction and frees the sparks. DelayedShake passes landedRunnable to
 * spawnWords, and the inner Particle actor spawns and moves sparks from backdrop's centre while
 * fadeTarget is set.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.host.GameHost;
import app.config2.Presets;
import app.scene.game.BonusOverlay;
import app.scene.reward.ResultView;
import app.evtelor.board.SparkParticle;
import app.screen.GameScreen;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Overlay between levels: a dim layer over the whole stage, an optional nextButton, the
 * "next_level" button nextLevelButton, and sparks around backdrop.
 */
public class GameStage extends com.badlogic.gdx.scenes.scene2d.Group {
   /**
    * Its centre is the start point of every spark: spawnParticle reads its x, y, width and height,
    * so it must be set before Particle draws.
    */
   public com.badlogic.gdx.scenes.scene2d.ui.Image backdrop;
   /**
    * Sparks taken from Presets.sparkPool; the list holds them until resetRunnable frees them back
    * to the pool.
    */
   public com.badlogic.gdx.utils.Array<SparkParticle> spawnedParticles;
   /**
    * Null unless the level cache has the current language code; exitListener then skips its fade,
    * and fadeTarget starts 0.1 s earlier.
    */
   public com.badlogic.gdx.scenes.scene2d.ui.ImageButton nextButton;
   public com.badlogic.gdx.scenes.scene2d.ui.Label rewardLabel;
   public com.badlogic.gdx.scenes.scene2d.ui.Image leftCup;
   public com.badlogic.gdx.scenes.scene2d.ui.Image rightCup;
   public com.badlogic.gdx.scenes.scene2d.ui.Image topFrame;
   /**
    * Besides being faded on exit, a non-null value is what lets Particle spawn and draw sparks.
    */
   public com.badlogic.gdx.scenes.scene2d.Group fadeTarget;
   public com.badlogic.gdx.scenes.scene2d.actions.RepeatAction leftMove;
   public com.badlogic.gdx.scenes.scene2d.actions.RepeatAction rightMove;
   public com.badlogic.gdx.scenes.scene2d.actions.RotateByAction leftTrack;
   public com.badlogic.gdx.scenes.scene2d.actions.RotateByAction rightTrack;
   public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOutAction;
   public com.badlogic.gdx.scenes.scene2d.actions.RunnableAction exitRunAction;
   public com.badlogic.gdx.scenes.scene2d.actions.SequenceAction exitSequence;
   /**
    * Hidden by restoreStage and faded by landedRunnable; exitListener fades it only when it is
    * non-null.
    */
   public com.badlogic.gdx.scenes.scene2d.Group rewardGroup;
   public TextButton nextLevelButton;
   /**
    * Optional; its fade starts 0.1 s after nextLevelButton's.
    */
   public com.badlogic.gdx.scenes.scene2d.Group videoGroup;
   public Particle particleLayer;

   /**
    * Supplies levelPanel with its bonusWordGroup, and the asset manager that holds the button
    * font.
    */
   public GameScreen owner;
   public GameHost host;
   /**
    * Position, in levelPanel's coordinates, where restoreStage puts bonusWordGroup back.
    */
   public float originX;
   public float originY;
   /**
    * Read each time resetRunnable runs and run after the 0.15 s fade, so it can be assigned any
    * time before then.
    */
   public Runnable exitAction;
   public Runnable landedRunnable;
   public Runnable resetRunnable;
   public com.badlogic.gdx.scenes.scene2d.utils.ChangeListener exitListener;

   public GameStage(GameScreen screen, float width, float height) {
      this.spawnedParticles = new com.badlogic.gdx.utils.Array<>();
      this.exitListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
         @Override
         public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
            GameStage.this.owner.levelPanel.bonusWordGroup.setActive(true);
            // Does nothing unless bonusWordGroup is still a child of this stage.
            GameStage.this.restoreStage();
            // Disables touch on the whole stage root, not just this group, so no actor takes input
            // while the fades run.
            GameStage.this.stage.root.touchable = Touchable.disabled;
            ResultView.words = null;
            com.badlogic.gdx.scenes.scene2d.ui.ImageButton button;
            // With every optional part present, fades start at 0.1 (nextButton), 0.2 (fadeTarget), 0.3
            // (rewardGroup), 0.4 (nextLevelButton) and 0.5 (videoGroup). Only nextLevelButton's fade
            // carries resetRunnable.
            float delay = 0.0F;
            if ((button = GameStage.this.nextButton) != null) {
               GameUtils.runFadeOutAnimation(button, 0.1F, 0.0F, null);
               delay = 0.1F;
            }

            // each element fades out 0.1 s after the previous one
            float next = delay + 0.1F;
            // Without nextButton, delay stays 0, so fadeTarget fades at 0.1 and nextLevelButton at
            // 0.2, or at 0.3 when rewardGroup is present.
            GameUtils.runFadeOutAnimation(GameStage.this.fadeTarget, next, 0.0F, null);
            com.badlogic.gdx.scenes.scene2d.Group group;
            if ((group = GameStage.this.rewardGroup) != null) {
               next += 0.1F;
               GameUtils.runFadeOutAnimation(group, next, 0.0F, null);
            }

            next += 0.1F;
            // Only this fade carries resetRunnable, so teardown follows nextLevelButton even
            // though videoGroup's fade begins later.
            GameUtils.runFadeOutAnimation(GameStage.this.nextLevelButton, next, 0.0F, GameStage.this.resetRunnable);
            if ((group = GameStage.this.videoGroup) != null) {
               GameUtils.runFadeOutAnimation(group, next + 0.1F, 0.0F, null);
            }

         }
      };
      this.landedRunnable = new Runnable() {
         @Override
         public void run() {
            com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOut = a.d.a.b_2.fadeOut(0.3F);
            com.badlogic.gdx.scenes.scene2d.actions.RunnableAction restore = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
            restore.runnable = new Runnable() {
               @Override
               public void run() {
                  GameStage.this.restoreStage();
               }
            };
            // restoreStage runs only after the first action of the sequence ends, and it sets the
            // group's alpha back to 1 itself.
            GameStage.this.owner.levelPanel.bonusWordGroup.addAction(new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(fadeOut, restore));
            // rewardGroup's action runs alongside the sequence on bonusWordGroup, not after it.
            GameStage.this.rewardGroup.addAction(a.d.a.b_2.fadeOut(0.3F));
         }
      };
      // Runs after nextLevelButton's fade. It adds fadeOutAction (alpha 0 over 0.15) together with
      // exitAction. Actions are reused by resetting them with restart().
      this.resetRunnable = new Runnable() {
         @Override
         public void run() {
            if (GameStage.this.fadeOutAction == null) {
               GameStage.this.fadeOutAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
            } else {
               GameStage.this.fadeOutAction.restart();
            }

            GameStage.this.fadeOutAction.end = 0.0F;
            GameStage.this.fadeOutAction.duration = 0.15F;
            if (GameStage.this.exitRunAction == null) {
               GameStage.this.exitRunAction = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
            } else {
               GameStage.this.exitRunAction.restart();
            }

            GameStage.this.exitRunAction.runnable = GameStage.this.exitAction;
            if (GameStage.this.exitSequence == null) {
               GameStage.this.exitSequence = new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction();
            } else {
               GameStage.this.exitSequence.restart();
            }

            GameStage.this.exitSequence.addAction(GameStage.this.fadeOutAction);
            GameStage.this.exitSequence.addAction(GameStage.this.exitRunAction);
            // Added to this group, so the alpha fade covers the dim layer, the buttons and every
            // other child.
            GameStage.this.addAction(GameStage.this.exitSequence);
            // topFrame is optional, and it is detached rather than faded.
            if (GameStage.this.topFrame != null) {
               GameStage.this.topFrame.remove();
            }

            // Clears any running actions on both cups so nothing keeps animating them during the
            // exit fade.
            GameStage.this.leftCup.clearActions();
            GameStage.this.rightCup.clearActions();
            // Every spark goes back to Presets.sparkPool before the list is emptied, so the next
            // Particle draw starts again from zero sparks.
            com.badlogic.gdx.utils.Array.ArrayIterator<SparkParticle> iterator = GameStage.this.spawnedParticles.iterator();

            while(iterator.hasNext()) {
               SparkParticle particle = iterator.next();
               Presets.sparkPool.free(particle);
            }

            GameStage.this.spawnedParticles.clear();
         }
      };
      // Size is set first because the dim image and both buttons are laid out from width and
      // height.
      this.setSize(width, height);
      this.owner = screen;
      com.badlogic.gdx.scenes.scene2d.Actor dim;
      (dim = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.whitePixel)).setSize(this.width, this.height);
      com.badlogic.gdx.graphics.Color dimColor = ThemeColors.dimColor;
      dim.color.set(dimColor);
      this.addActor(dim);
      // The extra-words button is built only when GameUtils.levelCache holds the current language
      // code.
      if (this.nextButton == null && GameUtils.levelCache.containsKey(GameUtils.languageSettings.code)) {
         this.nextButton = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.extraWordsUp), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.extraWordsDown));
         this.nextButton.setOrigin(1);
         com.badlogic.gdx.scenes.scene2d.ui.ImageButton button;
         (button = this.nextButton).transform = true;
         // Zero scale around a centred origin hides it until something grows it; transform must be
         // true for a Group's scale to take effect when it is drawn.
         button.scaleX = 0.0F;
         button.scaleY = 0.0F;
         button.setX((this.width - button.width) * 0.5F);
         com.badlogic.gdx.scenes.scene2d.Actor buttonActor;
         (buttonActor = this.nextButton).setY(this.height - buttonActor.height - this.owner.levelPanel.bonusWordGroup.y);
         this.addActor(this.nextButton);
         this.nextButton.addListener(new ExitListener(this));
      }

      String text = GameUtils.translate("next_level");
      com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable up = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.buttonUp);
      com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable down = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.buttonDown);
      TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
      String fontPath = AssetPaths.fontBold;
      // The font must already be loaded in the asset manager under AssetPaths.fontBold, since
      // AssetManager.get throws otherwise.
      style.font = this.owner.game.assets.get(fontPath, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
      style.up = up;
      style.down = down;
      (this.nextLevelButton = new TextButton(text, style)).label.setFontScale(1.0F);
      // Width is 66% of the stage on narrow screens and 72% otherwise, so a stage 480 wide gives
      // 316.8 or 345.6.
      this.nextLevelButton.setWidth(this.width * (GameUtils.isNarrowScreen() ? 0.55F : 0.6F) * 1.2F);
      com.badlogic.gdx.scenes.scene2d.Actor nextActor;
      (nextActor = this.nextLevelButton).setX((this.width - nextActor.width) * 0.5F);
      // Bottom edge at 10% of the stage height.
      this.nextLevelButton.setY(this.height * 0.1F);
      TextButton levelButton = this.nextLevelButton;
      levelButton.transform = true;
      levelButton.setOrigin(1);
      this.addActor(this.nextLevelButton);
      this.nextLevelButton.addListener(this.exitListener);
   }

   /**
    * Acts only when bonusWordGroup's parent is this stage. It then returns the group to levelPanel at
    * originX, originY with alpha 1.
    */
   public void restoreStage() {
      com.badlogic.gdx.scenes.scene2d.Actor group;
      // Checked so that a second call, or a call after the group has moved elsewhere, changes
      // nothing.
      if ((group = this.owner.levelPanel.bonusWordGroup).parent == this) {
         group.remove();
         // Set before the group is added back; the values are read in levelPanel's coordinates.
         this.owner.levelPanel.bonusWordGroup.setPosition(this.originX, this.originY);
         BonusOverlay panel;
         (panel = this.owner.levelPanel).addActor(panel.bonusWordGroup);
         // Alpha is forced back to 1, undoing any fade applied while the group was away.
         this.owner.levelPanel.bonusWordGroup.color.a = 1.0F;
         // rewardGroup is hidden only when the group actually came back.
         this.rewardGroup.visible = false;
      }

   }

   /**
    * Sparks advance inside draw, so they move one step per rendered frame and their speed depends
    * on frame rate.
    */
   public class Particle extends com.badlogic.gdx.scenes.scene2d.Actor {
      @Override
      public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
         if (GameStage.this.fadeTarget != null) {
            // keep up to seven sparks alive
            if (GameStage.this.spawnedParticles.size < 7) {
               // A new spark joins the list each frame until the cap is reached.
               SparkParticle spark = (SparkParticle) Presets.sparkPool.obtain();
               spark.setColor(ThemeColors.rowColor);
               this.spawnParticle(spark);
               GameStage.this.spawnedParticles.add(spark);
            }

            for(int index = 0; index < GameStage.this.spawnedParticles.size; ++index) {
               app.game.effects.Particle sprite = GameStage.this.spawnedParticles.get(index);
               // Position moves by speedX and speedY each frame; distanceTravelled is the
               // straight-line distance from the spawn point.
               float x = sprite.positionX += sprite.speedX;
               float y = sprite.positionY += sprite.speedY;
               float dx = x - sprite.startX;
               float dy = y - sprite.startY;
               sprite.distanceTravelled = (float)Math.sqrt(dy * dy + dx * dx);
               sprite.scale *= sprite.scaleSpeed;
               // Drawn size comes from decay, which shrinks 0.5% per frame: starting from 1.0 it
               // is about 0.61 after 100 frames.
               sprite.decay *= 0.995F;
               sprite.setPosition(sprite.positionX, sprite.positionY);
               sprite.setScale(sprite.decay);
               // rotation is set once in spawnParticle from the travel angle, so each spark stays
               // pointed along its path.
               sprite.setRotation(sprite.rotation);
               sprite.setAlpha(0.7F);
               sprite.draw(batch);
               // sparks that drift too far start over from the backdrop centre
               if (sprite.distanceTravelled > this.stage.viewport.worldWidth * 0.4F) {
                  // The same object is reset in place and stays in the list, so the count never
                  // drops.
                  this.spawnParticle(sprite);
               }
            }

         }
      }

      /**
       * With worldWidth 480, speed is 0.48 to 1.44 per frame and the respawn distance is 192,
       * reached after about 400 to 133 frames.
       */
      public final void spawnParticle(app.game.effects.Particle sprite) {
         float angle = com.badlogic.gdx.math.MathUtils.random() * 6.283185F;
         float cos = com.badlogic.gdx.math.MathUtils.cos(angle);
         float sin = com.badlogic.gdx.math.MathUtils.sin(angle);
         // Converts the radian angle to degrees, so the drawn rotation matches the direction of
         // travel.
         sprite.rotation = angle * 57.295776F;
         com.badlogic.gdx.scenes.scene2d.Actor source = GameStage.this.backdrop;
         float left = source.x;
         sprite.positionX = sprite.startX = source.width * 0.5F + left;
         float bottom = source.y;
         sprite.positionY = sprite.startY = source.height * 0.5F + bottom;
         // decay sets the starting drawn scale, from 0.6 to 1.2.
         sprite.decay = com.badlogic.gdx.math.MathUtils.random(0.6F, 1.2F);
         sprite.initialRotation = com.badlogic.gdx.math.MathUtils.random() * 360.0F;
         sprite.scaleSpeed = 0.98F;
         sprite.distanceTravelled = 0.0F;
         float worldWidth = this.stage.viewport.worldWidth;
         float speed = com.badlogic.gdx.math.MathUtils.random(0.001F * worldWidth, worldWidth * 0.003F);
         sprite.speedX = cos * speed;
         sprite.speedY = sin * speed;
         sprite.setColor(ThemeColors.rowColor);
      }
   }
}
