// Stand-in for libGDX scene2d.utils.SpriteDrawable: min size is the sprite's size.
package com.badlogic.gdx.scenes.scene2d.utils;

public class SpriteDrawable implements com.badlogic.gdx.scenes.scene2d.utils.Drawable {
  public com.badlogic.gdx.graphics.g2d.Sprite sprite;

  public SpriteDrawable(com.badlogic.gdx.graphics.g2d.Sprite sprite) { this.sprite = sprite; }

  public float getMinHeight() { return sprite.height; }
  public float getMinWidth() { return sprite.width; }
}
