// Stand-in for libGDX scene2d.utils.NinePatchDrawable: min size is the patch's total size.
package com.badlogic.gdx.scenes.scene2d.utils;

public class NinePatchDrawable implements com.badlogic.gdx.scenes.scene2d.utils.Drawable {
  public com.badlogic.gdx.graphics.g2d.NinePatch patch;

  public NinePatchDrawable(com.badlogic.gdx.graphics.g2d.NinePatch patch) { this.patch = patch; }

  public float getMinHeight() { return patch.getTotalHeight(); }
  public float getMinWidth() { return patch.getTotalWidth(); }
}
