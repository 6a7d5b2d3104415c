package ui.tutorial;

import b.b.a.q.q.f_2;
import b.b.a.u.a.k.s;
import b.b.a.u.a.l.j;
import b.b.a.v.y;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.GameUtils;
import app.screen.GameScreen;

/**
 * The text is centred horizontally below the highlighted target. It relies on anchor and target,
 * so highlight must run before showText.
 */
public class TextTutorial extends TutorialActor {
  public s textLabel;
  public b.b.a.q.a_2 dimColor;

  public TextTutorial(GameScreen screen) {
    super(screen);
    this.scaleX = 1.005F;
  }

  @Override
  public void showText(String str) {
    super.showText(str);
    this.container.e0((this.screen.uiStage.i_3.b_4 - this.container.t) * 0.5F);
    this.container.f0(this.anchor.j - this.target.u * this.target.y_2 - this.container.u * 1.1F);
  }

  public void buildLabel(String str) {
    s.a_2 titleStyle = new s.a_2();
    titleStyle.e = this.screen.game.assets.b(AssetPaths.fontMain, b.b.a.q.q.c_2.class);
    titleStyle.f = ThemeColors.buttonTextColor;
    b.b.a.q.a_2 shadowColor = ThemeColors.buttonColor;
    GameUtils.buttonPatch.s.e(shadowColor);
    f_2 shadowFrame = new f_2(GameUtils.buttonPatch, GameUtils.buttonPatch.s);
    // dimColor is 90% of each button colour channel with alpha 1. For example, a channel of 0.5
    // becomes 0.45. T passes it to y.a only when it was set.
    this.dimColor = y.c(b.b.a.q.a_2.class);
    this.dimColor.d(shadowColor.a * 0.9F, shadowColor.b_4 * 0.9F, shadowColor.c * 0.9F, 1.0F);
    shadowFrame.s.e(this.dimColor);
    titleStyle.a = new j(GameUtils.buttonPatch);
    titleStyle.b = new j(shadowFrame);
    this.textLabel = new s(str, titleStyle);
    // Padding is 30% of the text width, added to both sides. A label 200 wide grows by 60 in width
    // and height.
    float padding = 0.3F * this.textLabel.t;
    this.textLabel.d0(this.textLabel.t + padding);
    this.textLabel.W(this.textLabel.u + padding);
    this.textLabel.e0((this.screen.uiStage.i_3.b_4 - this.textLabel.t) * 0.5F);
    this.textLabel.f0(this.container.s - this.textLabel.u * 1.5F);
    this.j0(this.textLabel);
  }

  @Override
  public boolean T() {
    if(this.dimColor != null) {
      y.a(this.dimColor);
    }

    return super.T();
  }
}
