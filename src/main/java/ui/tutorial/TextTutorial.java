/*
 * Tutorial panel that places its text below a highlighted actor and can add a button-styled label
 * under that text. showText reads anchor and target, which highlight sets, and buildLabel reads
 * container, which the first showText creates. The button's pressed look uses a pooled colour,
 * which remove returns to the pool before the inherited removal.
 */
package ui.tutorial;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Pools;

import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.GameUtils;
import app.screen.GameScreen;

public class TextTutorial extends TutorialActor {
  public TextButton textLabel;
  public com.badlogic.gdx.graphics.Color dimColor;

  public TextTutorial(GameScreen screen) {
    super(screen);
    // Cutout width factor used by highlight; 1.005 keeps the cutout close to the actor's width
    // while the height factor keeps 1.2.
    this.scaleX = 1.005F;
  }

  @Override
  public void showText(String str) {
    super.showText(str);
    this.container.setX((this.screen.uiStage.viewport.worldWidth - this.container.width) * 0.5F);
    // Sets y to the anchor's y, minus the target's scaled height, minus 1.1 container heights. An
    // anchor y of 800, a target height of 100 at scale 1 and a container height of 150 give 535.
    this.container.setY(this.anchor.y - this.target.height * this.target.scaleY - this.container.height * 1.1F);
  }

  public void buildLabel(String str) {
    TextButton.TextButtonStyle titleStyle = new TextButton.TextButtonStyle();
    titleStyle.font = this.screen.game.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
    titleStyle.fontColor = ThemeColors.buttonTextColor;
    com.badlogic.gdx.graphics.Color shadowColor = ThemeColors.buttonColor;
    // Tints the shared button patch with the button colour. The up drawable uses this patch, and
    // the down frame is a copy tinted with dimColor.
    GameUtils.buttonPatch.color.set(shadowColor);
    NinePatch shadowFrame = new NinePatch(GameUtils.buttonPatch, GameUtils.buttonPatch.color);
    // dimColor is 90% of each button colour channel with alpha 1. For example, a channel of 0.5
    // becomes 0.45. remove passes it to Pools.free only when it was set.
    this.dimColor = Pools.obtain(com.badlogic.gdx.graphics.Color.class);
    this.dimColor.set(shadowColor.r * 0.9F, shadowColor.g * 0.9F, shadowColor.b * 0.9F, 1.0F);
    shadowFrame.color.set(this.dimColor);
    titleStyle.up = new NinePatchDrawable(GameUtils.buttonPatch);
    titleStyle.down = new NinePatchDrawable(shadowFrame);
    this.textLabel = new TextButton(str, titleStyle);
    // Padding is 30% of the button's initial width and is added to both width and height, so 200
    // by 60 becomes 260 by 120.
    float padding = 0.3F * this.textLabel.width;
    this.textLabel.setWidth(this.textLabel.width + padding);
    this.textLabel.setHeight(this.textLabel.height + padding);
    this.textLabel.setX((this.screen.uiStage.viewport.worldWidth - this.textLabel.width) * 0.5F);
    // Places the button 1.5 of its own heights below the text container.
    this.textLabel.setY(this.container.y - this.textLabel.height * 1.5F);
    this.addActor(this.textLabel);
  }

  @Override
  public boolean remove() {
    if(this.dimColor != null) {
      Pools.free(this.dimColor);
    }

    return super.remove();
  }
}
