package ui.tutorial;

import app.screen.GameScreen;

/**
 * Starts transparent and fades in on every showText. The text is centred horizontally at half of
 * viewport.c vertically.
 */
public class LabelTutorial extends TutorialActor {
  public LabelTutorial(GameScreen screen) {
    super(screen);
    super.A.d = 0.0F;
  }

  @Override
  public void showText(String str) {
    super.showText(str);
    this.container.e0((this.screen.uiStage.i_3.b_4 - this.container.t) * 0.5F);
    this.container.f0(this.screen.uiStage.i_3.c * 0.5F);
    this.fadeIn(null);
  }
}
