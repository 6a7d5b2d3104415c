package app.scene;

import app.config.ThemeColors;
import app.locale.GameUtils;

/**
 * Covers the given width and height with whitePixel tinted overlayColor.
 */
public class ParticleSprite extends b.b.a.u.a.e_2 {
   public ParticleSprite(float width, float height) {
      this.b0(width, height);
      b.b.a.u.a.b_2 overlay;
      (overlay = new b.b.a.u.a.k.f_2(GameUtils.whitePixel)).b0(width, height);
      b.b.a.q.a_2 color = ThemeColors.overlayColor;
      overlay.A.e(color);
      this.j0(overlay);
   }
}
