// Stand-in for libGDX scene2d.ui.ImageButton: a Button holding an Image that shows the style's image for its state.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButton extends com.badlogic.gdx.scenes.scene2d.ui.Button {
  public com.badlogic.gdx.scenes.scene2d.ui.Image image;

  public ImageButton(com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle style) {
    super(style);
    image = new com.badlogic.gdx.scenes.scene2d.ui.Image(null, com.badlogic.gdx.utils.Scaling.fit, 1);
    image.setDrawable(image());
    content = image;
    addActor(image);
    setSize(getPrefWidth(), getPrefHeight());
  }

  public ImageButton(Drawable imageUp, Drawable imageDown) { this(new ImageButtonStyle(null, null, null, imageUp, imageDown, null)); }

  private Drawable image() {
    // No disabled or hover images here, unlike libGDX's ImageButton.
    ImageButtonStyle s = (ImageButtonStyle) style;
    if (pressed && s.imageDown != null) return s.imageDown;
    if (checked && s.imageChecked != null) return s.imageChecked;
    return s.imageUp;
  }

  /**
   * libGDX's ImageButton swaps the image in draw instead.
   */
  public void act(float delta) {
    if (image != null) image.setDrawable(image());
    super.act(delta);
  }

  public static class ImageButtonStyle extends com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle {
    public Drawable imageUp, imageDown, imageChecked;

    public ImageButtonStyle() { }

    public ImageButtonStyle(Drawable up, Drawable down, Drawable checked, Drawable imageUp, Drawable imageDown, Drawable imageChecked) {
      this.up = up;
      this.down = down;
      this.checked = checked;
      this.imageUp = imageUp;
      this.imageDown = imageDown;
      this.imageChecked = imageChecked;
    }
  }
}
