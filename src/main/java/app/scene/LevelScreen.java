package app.scene;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.AssetPaths;
import app.screen.GameScreen;
import app.config.ThemeColors;
import app.locale.GameUtils;
import b.b.a.u.a.j.r;
import b.b.a.v.y;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LevelScreen extends b.b.a.u.a.e_2 {
   public b.b.a.u.a.j.i popInAction;
   public b.b.a.u.a.j.o growAction;
   public b.b.a.u.a.j.o settleAction;
   public b.b.a.u.a.j.a_2 fadeInAction;
   public b.b.a.u.a.j.a_2 fadeOutAction;
   public b.b.a.u.a.j.c_2 waitAction;
   public b.b.a.u.a.j.n finishAction;
   public b.b.a.u.a.j.p sequenceAction;
   /**
    * Assigned to finishAction in arrange. Clears p, which arrange sets to true just before starting
    * sequenceAction, then calls T.
    */
   public Runnable onFinished = new Runnable() {
      @Override
      public void run() {
         LevelScreen.this.p = false;
         LevelScreen.this.T();
      }
   };
   public b.b.a.u.a.k.f_2 background;
   public List<String> tips;
   public b.b.a.u.a.k.i.a_2 tipStyle;
   public b.b.a.u.a.k.i tipLabel;
   public int tipIndex;

   public LevelScreen(GameScreen screen) {
      this.p = false;
      b.b.a.q.q.f_2 patch = GameUtils.feedback;
      this.j0(this.background = new b.b.a.u.a.k.f_2(patch));
      b.b.a.u.a.b_2 backgroundActor = this.background;
      this.b0(backgroundActor.t, backgroundActor.u);
      this.X(1);
      // Both start at zero; arrange sets them to 0.5 before animating.
      this.x_2 = 0.0F;
      this.y_2 = 0.0F;
      // The translated "feedback" entry is a comma-separated list. It is shuffled once per screen,
      // so tips.get(0) varies between screens.
      String[] entries = GameUtils.translate("feedback").split(",");
      Collections.shuffle(this.tips = Arrays.asList(entries));
      String fontPath = AssetPaths.fontLarge;
      this.tipStyle = new b.b.a.u.a.k.i.a_2(screen.game.assets.b(fontPath, b.b.a.q.q.c_2.class), ThemeColors.fieldTextColor);
      // Entries keep any space after a comma, so the first one is trimmed.
      this.tipLabel = new b.b.a.u.a.k.i(this.tips.get(0).trim(), this.tipStyle);
      this.tipLabel.m0(1.2F);
      this.j0(this.tipLabel);
      this.o = Touchable.disabled;
   }

   /**
    * Sizes the panel to fit text and centres it horizontally in i_3.i_3, then restarts the
    * animation chain. Each action is created on the first call and reset with e() on later calls,
    * so repeated calls reuse the same objects.
    */
   public void arrange(b.b.a.q.a_2 color, String text) {
      this.background.A.e(color);
      this.tipLabel.o0(text);
      // Taken with y.c and handed back with y.a only after its j and k are read.
      b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);
      layout.b(this.tipStyle.a, this.tipLabel.G);
      b.b.a.u.a.b_2 backgroundActor = this.background;
      b.b.a.q.q.f_2 padding = GameUtils.preview;
      float paddingWidth = padding.k_2 + padding.l;
      // Width is the text width plus 10%, plus both sides of the padding patch. For example, text
      // 200 with padding 20 and 20 gives 260.
      backgroundActor.d0(layout.j * 1.1F + paddingWidth);
      this.d0(this.background.t);
      this.X(1);
      // With a parent 480 wide and a panel 260 wide, x is 110.
      this.e0((this.i_3.i_3.b_4 - this.t) * 0.5F);
      b.b.a.u.a.k.i label = this.tipLabel;
      // Uses the label's scaled text size (O and P) to centre it inside the panel.
      label.e0((this.t - layout.j * label.O) * 0.5F);
      label = this.tipLabel;
      label.f0((this.u - layout.k * label.P) * 0.5F);
      y.a(layout);
      this.x_2 = 0.5F;
      this.y_2 = 0.5F;
      // Alpha starts at zero so the fadeInAction to 1.0 has something to show.
      this.A.d = 0.0F;
      r action;
      if ((action = this.growAction) == null) {
         this.growAction = new b.b.a.u.a.j.o();
      } else {
         action.e();
      }

      b.b.a.u.a.j.o scale = this.growAction;
      scale.s = 1.05F;
      scale.t = 1.05F;
      scale.l = 0.3F;
      b.b.a.s.d_2 interpolation = b.b.a.s.d_2.h;
      scale.n = interpolation;
      b.b.a.u.a.j.a_2 fade;
      if ((fade = this.fadeInAction) == null) {
         this.fadeInAction = new b.b.a.u.a.j.a_2();
      } else {
         fade.e();
      }

      (fade = this.fadeInAction).r = 1.0F;
      fade.l = 0.3F;
      fade.n = interpolation;
      b.b.a.u.a.j.i parallel = this.popInAction;
      if (parallel == null) {
         this.popInAction = new b.b.a.u.a.j.i();
      } else {
         parallel.e();
      }

      this.popInAction.f(this.growAction);
      this.popInAction.f(this.fadeInAction);
      if ((action = this.settleAction) == null) {
         this.settleAction = new b.b.a.u.a.j.o();
      } else {
         action.e();
      }

      scale = this.settleAction;
      scale.s = 1.0F;
      scale.t = 1.0F;
      scale.l = 0.1F;
      scale.n = b.b.a.s.d_2.f;
      if ((fade = this.fadeOutAction) == null) {
         this.fadeOutAction = new b.b.a.u.a.j.a_2();
      } else {
         fade.e();
      }

      (fade = this.fadeOutAction).r = 0.0F;
      fade.l = 0.3F;
      b.b.a.u.a.j.d_2 delegate = this.waitAction;
      if (delegate == null) {
         this.waitAction = new b.b.a.u.a.j.c_2();
      } else {
         delegate.e();
      }

      this.waitAction.m = 0.5F;
      b.b.a.u.a.j.n runnable;
      if ((runnable = this.finishAction) == null) {
         this.finishAction = new b.b.a.u.a.j.n();
      } else {
         runnable.e();
      }

      this.finishAction.l = this.onFinished;
      parallel = this.sequenceAction;
      if (parallel == null) {
         this.sequenceAction = new b.b.a.u.a.j.p();
      } else {
         parallel.e();
      }

      // Order of steps: popInAction (1.05 scale and fade in, 0.3 s each), settleAction (scale back to 1
      // in 0.1 s), waitAction, fadeOutAction to alpha 0, then finishAction running onFinished.
      this.sequenceAction.f(this.popInAction);
      this.sequenceAction.f(this.settleAction);
      this.sequenceAction.f(this.waitAction);
      this.sequenceAction.f(this.fadeOutAction);
      this.sequenceAction.f(this.finishAction);
      this.p = true;
      this.z(this.sequenceAction);
   }
}
