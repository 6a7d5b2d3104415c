/*
 * Group of the given size holding one white-pixel image stretched over all of it and tinted
 * ThemeColors.overlayColor, so it reads as a flat coloured overlay.
 */
package app.scene;

import app.config.ThemeColors;
import app.locale.GameUtils;

public class ParticleSprite extends com.badlogic.gdx.scenes.scene2d.Group {
   public ParticleSprite(float width, float height) {
      this.setSize(width, height);
      com.badlogic.gdx.scenes.scene2d.Actor overlay;
      (overlay = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.whitePixel)).setSize(width, height);
      com.badlogic.gdx.graphics.Color color = ThemeColors.overlayColor;
      overlay.color.set(color);
      this.addActor(overlay);
   }
}
