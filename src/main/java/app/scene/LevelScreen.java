package app.scene;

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
   public b.b.a.u.a.j.i content;
   public b.b.a.u.a.j.o highlight;
   public b.b.a.u.a.j.o background;
   public b.b.a.u.a.j.a_2 highlightFade;
   public b.b.a.u.a.j.a_2 backgroundFade;
   public b.b.a.u.a.j.c_2 particles;
   public b.b.a.u.a.j.n shakeAction;
   public b.b.a.u.a.j.p root;
   /**
    * Assigned to shakeAction in arrange. Clears p, which arrange sets to true just before starting
    * root, then calls T.
    */
   public Runnable onFinished = new Runnable() {
      @Override
      public void run() {
         LevelScreen.this.p = false;
         LevelScreen.this.T();
      }
   };
   public b.b.a.u.a.k.f_2 title;
   public List<String> words;
   public b.b.a.u.a.k.i.a_2 wordStyle;
   public b.b.a.u.a.k.i wordLabel;
   public int level;

   public LevelScreen(GameScreen screen) {
      this.p = false;
      b.b.a.q.q.f_2 patch = GameUtils.feedback;
      this.j0(this.title = new b.b.a.u.a.k.f_2(patch));
      b.b.a.u.a.b_2 titleActor = this.title;
      this.b0(titleActor.t, titleActor.u);
      this.X(1);
      // Both start at zero; arrange sets them to 0.5 before animating.
      this.x_2 = 0.0F;
      this.y_2 = 0.0F;
      // The translated "feedback" entry is a comma-separated list. It is shuffled once per screen,
      // so words.get(0) varies between screens.
      String[] entries = GameUtils.translate("feedback").split(",");
      Collections.shuffle(this.words = Arrays.asList(entries));
      String fontPath = AssetPaths.fontLarge;
      this.wordStyle = new b.b.a.u.a.k.i.a_2(screen.game.assets.b(fontPath, b.b.a.q.q.c_2.class), ThemeColors.fieldTextColor);
      // Entries keep any space after a comma, so the first one is trimmed.
      this.wordLabel = new b.b.a.u.a.k.i(this.words.get(0).trim(), this.wordStyle);
      this.wordLabel.m0(1.2F);
      this.j0(this.wordLabel);
      this.o = b.b.a.u.a.i.disabled;
   }

   /**
    * Sizes the panel to fit text and centres it horizontally in i_3.i_3, then restarts the
    * animation chain. Each action is created on the first call and reset with e() on later calls,
    * so repeated calls reuse the same objects.
    */
   public void arrange(b.b.a.q.a_2 color, String text) {
      this.title.A.e(color);
      this.wordLabel.o0(text);
      // Taken with y.c and handed back with y.a only after its j and k are read.
      b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);
      layout.b(this.wordStyle.a, this.wordLabel.G);
      b.b.a.u.a.b_2 titleActor = this.title;
      b.b.a.q.q.f_2 padding = GameUtils.preview;
      float paddingWidth = padding.k_2 + padding.l;
      // Width is the text width plus 10%, plus both sides of the padding patch. For example, text
      // 200 with padding 20 and 20 gives 260.
      titleActor.d0(layout.j * 1.1F + paddingWidth);
      this.d0(this.title.t);
      this.X(1);
      // With a parent 480 wide and a panel 260 wide, x is 110.
      this.e0((this.i_3.i_3.b_4 - this.t) * 0.5F);
      b.b.a.u.a.k.i label = this.wordLabel;
      // Uses the label's scaled text size (O and P) to centre it inside the panel.
      label.e0((this.t - layout.j * label.O) * 0.5F);
      label = this.wordLabel;
      label.f0((this.u - layout.k * label.P) * 0.5F);
      y.a(layout);
      this.x_2 = 0.5F;
      this.y_2 = 0.5F;
      // Alpha starts at zero so the highlightFade to 1.0 has something to show.
      this.A.d = 0.0F;
      r action;
      if ((action = this.highlight) == null) {
         this.highlight = new b.b.a.u.a.j.o();
      } else {
         action.e();
      }

      b.b.a.u.a.j.o scale = this.highlight;
      scale.s = 1.05F;
      scale.t = 1.05F;
      scale.l = 0.3F;
      b.b.a.s.d_2 interpolation = b.b.a.s.d_2.h;
      scale.n = interpolation;
      b.b.a.u.a.j.a_2 fade;
      if ((fade = this.highlightFade) == null) {
         this.highlightFade = new b.b.a.u.a.j.a_2();
      } else {
         fade.e();
      }

      (fade = this.highlightFade).r = 1.0F;
      fade.l = 0.3F;
      fade.n = interpolation;
      b.b.a.u.a.j.i parallel = this.content;
      if (parallel == null) {
         this.content = new b.b.a.u.a.j.i();
      } else {
         parallel.e();
      }

      this.content.f(this.highlight);
      this.content.f(this.highlightFade);
      if ((action = this.background) == null) {
         this.background = new b.b.a.u.a.j.o();
      } else {
         action.e();
      }

      scale = this.background;
      scale.s = 1.0F;
      scale.t = 1.0F;
      scale.l = 0.1F;
      scale.n = b.b.a.s.d_2.f;
      if ((fade = this.backgroundFade) == null) {
         this.backgroundFade = new b.b.a.u.a.j.a_2();
      } else {
         fade.e();
      }

      (fade = this.backgroundFade).r = 0.0F;
      fade.l = 0.3F;
      b.b.a.u.a.j.d_2 delegate = this.particles;
      if (delegate == null) {
         this.particles = new b.b.a.u.a.j.c_2();
      } else {
         delegate.e();
      }

      this.particles.m = 0.5F;
      b.b.a.u.a.j.n runnable;
      if ((runnable = this.shakeAction) == null) {
         this.shakeAction = new b.b.a.u.a.j.n();
      } else {
         runnable.e();
      }

      this.shakeAction.l = this.onFinished;
      parallel = this.root;
      if (parallel == null) {
         this.root = new b.b.a.u.a.j.p();
      } else {
         parallel.e();
      }

      // Order of steps: content (1.05 scale and fade in, 0.3 s each), background (scale back to 1
      // in 0.1 s), particles, backgroundFade to alpha 0, then shakeAction running onFinished.
      this.root.f(this.content);
      this.root.f(this.background);
      this.root.f(this.particles);
      this.root.f(this.backgroundFade);
      this.root.f(this.shakeAction);
      this.p = true;
      this.z(this.root);
   }
}
