package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.screen.GameScreen;
import app.config.ThemeColors;
import app.locale.GameUtils;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Pools;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LevelScreen extends com.badlogic.gdx.scenes.scene2d.Group {
   public com.badlogic.gdx.scenes.scene2d.actions.ParallelAction popInAction;
   public com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction growAction;
   public com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction settleAction;
   public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeInAction;
   public com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOutAction;
   public com.badlogic.gdx.scenes.scene2d.actions.DelayAction waitAction;
   public com.badlogic.gdx.scenes.scene2d.actions.RunnableAction finishAction;
   public com.badlogic.gdx.scenes.scene2d.actions.SequenceAction sequenceAction;
   /**
    * Assigned to finishAction in arrange. Clears visible, which arrange sets to true just before
    * starting sequenceAction, then calls remove.
    */
   public Runnable onFinished = new Runnable() {
      @Override
      public void run() {
         LevelScreen.this.visible = false;
         LevelScreen.this.remove();
      }
   };
   public com.badlogic.gdx.scenes.scene2d.ui.Image background;
   public List<String> tips;
   public com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle tipStyle;
   public com.badlogic.gdx.scenes.scene2d.ui.Label tipLabel;
   public int tipIndex;

   public LevelScreen(GameScreen screen) {
      this.visible = false;
      com.badlogic.gdx.graphics.g2d.NinePatch patch = GameUtils.feedback;
      this.addActor(this.background = new com.badlogic.gdx.scenes.scene2d.ui.Image(patch));
      com.badlogic.gdx.scenes.scene2d.Actor backgroundActor = this.background;
      this.setSize(backgroundActor.width, backgroundActor.height);
      this.setOrigin(1);
      // Both start at zero; arrange sets them to 0.5 before animating.
      this.scaleX = 0.0F;
      this.scaleY = 0.0F;
      // The translated "feedback" entry is a comma-separated list. It is shuffled once per screen,
      // so tips.get(0) varies between screens.
      String[] entries = GameUtils.translate("feedback").split(",");
      Collections.shuffle(this.tips = Arrays.asList(entries));
      String fontPath = AssetPaths.fontLarge;
      this.tipStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(screen.game.assets.get(fontPath, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.fieldTextColor);
      // Entries keep any space after a comma, so the first one is trimmed.
      this.tipLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(this.tips.get(0).trim(), this.tipStyle);
      this.tipLabel.setFontScale(1.2F);
      this.addActor(this.tipLabel);
      this.touchable = Touchable.disabled;
   }

   /**
    * Sizes the panel to fit text and centres it horizontally in stage.viewport, then restarts the
    * animation chain. Each action is created on the first call and reset with restart() on later
    * calls, so repeated calls reuse the same objects.
    */
   public void arrange(com.badlogic.gdx.graphics.Color color, String text) {
      this.background.color.set(color);
      this.tipLabel.setText(text);
      // Taken with Pools.obtain and handed back with Pools.free only after its width and height
      // are read.
      com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
      layout.setText(this.tipStyle.font, this.tipLabel.text);
      com.badlogic.gdx.scenes.scene2d.Actor backgroundActor = this.background;
      com.badlogic.gdx.graphics.g2d.NinePatch padding = GameUtils.preview;
      float paddingWidth = padding.leftWidth + padding.rightWidth;
      // Width is the text width plus 10%, plus both sides of the padding patch. For example, text
      // 200 with padding 20 and 20 gives 260.
      backgroundActor.setWidth(layout.width * 1.1F + paddingWidth);
      this.setWidth(this.background.width);
      this.setOrigin(1);
      // With a parent 480 wide and a panel 260 wide, x is 110.
      this.setX((this.stage.viewport.worldWidth - this.width) * 0.5F);
      com.badlogic.gdx.scenes.scene2d.ui.Label label = this.tipLabel;
      // Uses the label's scaled text size (fontScaleX and fontScaleY) to centre it inside the
      // panel.
      label.setX((this.width - layout.width * label.fontScaleX) * 0.5F);
      label = this.tipLabel;
      label.setY((this.height - layout.height * label.fontScaleY) * 0.5F);
      Pools.free(layout);
      this.scaleX = 0.5F;
      this.scaleY = 0.5F;
      // Alpha starts at zero so the fadeInAction to 1.0 has something to show.
      this.color.a = 0.0F;
      TemporalAction action;
      if ((action = this.growAction) == null) {
         this.growAction = new com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction();
      } else {
         action.restart();
      }

      com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction scale = this.growAction;
      scale.endX = 1.05F;
      scale.endY = 1.05F;
      scale.duration = 0.3F;
      com.badlogic.gdx.math.Interpolation interpolation = com.badlogic.gdx.math.Interpolation.slowFast;
      scale.interpolation = interpolation;
      com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fade;
      if ((fade = this.fadeInAction) == null) {
         this.fadeInAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
      } else {
         fade.restart();
      }

      (fade = this.fadeInAction).end = 1.0F;
      fade.duration = 0.3F;
      fade.interpolation = interpolation;
      com.badlogic.gdx.scenes.scene2d.actions.ParallelAction parallel = this.popInAction;
      if (parallel == null) {
         this.popInAction = new com.badlogic.gdx.scenes.scene2d.actions.ParallelAction();
      } else {
         parallel.restart();
      }

      this.popInAction.addAction(this.growAction);
      this.popInAction.addAction(this.fadeInAction);
      if ((action = this.settleAction) == null) {
         this.settleAction = new com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction();
      } else {
         action.restart();
      }

      scale = this.settleAction;
      scale.endX = 1.0F;
      scale.endY = 1.0F;
      scale.duration = 0.1F;
      scale.interpolation = com.badlogic.gdx.math.Interpolation.pow2;
      if ((fade = this.fadeOutAction) == null) {
         this.fadeOutAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
      } else {
         fade.restart();
      }

      (fade = this.fadeOutAction).end = 0.0F;
      fade.duration = 0.3F;
      com.badlogic.gdx.scenes.scene2d.actions.DelegateAction delegate = this.waitAction;
      if (delegate == null) {
         this.waitAction = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
      } else {
         delegate.restart();
      }

      this.waitAction.duration = 0.5F;
      com.badlogic.gdx.scenes.scene2d.actions.RunnableAction runnable;
      if ((runnable = this.finishAction) == null) {
         this.finishAction = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
      } else {
         runnable.restart();
      }

      this.finishAction.runnable = this.onFinished;
      parallel = this.sequenceAction;
      if (parallel == null) {
         this.sequenceAction = new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction();
      } else {
         parallel.restart();
      }

      // Order of steps: popInAction (1.05 scale and fade in, 0.3 s each), settleAction (scale back to 1
      // in 0.1 s), waitAction, fadeOutAction to alpha 0, then finishAction running onFinished.
      this.sequenceAction.addAction(this.popInAction);
      this.sequenceAction.addAction(this.settleAction);
      this.sequenceAction.addAction(this.waitAction);
      this.sequenceAction.addAction(this.fadeOutAction);
      this.sequenceAction.addAction(this.finishAction);
      this.visible = true;
      this.addAction(this.sequenceAction);
   }
}
