package ui.tutorial;

import app.screen.GameScreen;

/**
 * Starts transparent and fades in on every showText. The text is centred horizontally at half of
 * viewport.worldHeight vertically.
 */
public class LabelTutorial extends TutorialActor {
  public LabelTutorial(GameScreen screen) {
    super(screen);
    super.color.a = 0.0F;
  }

  @Override
  public void showText(String str) {
    super.showText(str);
    this.container.setX((this.screen.uiStage.viewport.worldWidth - this.container.width) * 0.5F);
    this.container.setY(this.screen.uiStage.viewport.worldHeight * 0.5F);
    this.fadeIn(null);
  }
}
