package app.scene;

import app.config.ThemeColors;
import app.locale.GameUtils;

/**
 * Covers the given width and height with whitePixel tinted overlayColor.
 */
public class ParticleSprite extends b.b.a.u.a.e_2 {
   public ParticleSprite(float width, float height) {
      this.setSize(width, height);
      b.b.a.u.a.b_2 overlay;
      (overlay = new b.b.a.u.a.k.f_2(GameUtils.whitePixel)).setSize(width, height);
      b.b.a.q.a_2 color = ThemeColors.overlayColor;
      overlay.color.set(color);
      this.addActor(overlay);
   }
}
