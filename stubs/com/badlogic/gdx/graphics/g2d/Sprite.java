// Stands in for libGDX's Sprite: a region with position, size, origin, rotation, scale and colour.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends com.badlogic.gdx.graphics.g2d.TextureRegion {
  public Sprite(com.badlogic.gdx.graphics.g2d.TextureRegion region) { c(region); setBounds(0, 0, region.regionWidth, region.regionHeight); setOrigin(width / 2, height / 2); }
  public Sprite() { }
  public com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
  public float r, s, originX, originY, scaleY = 1;
  public float width;
  public float height;
  public float x;
  public float scaleX = 1;
  /** setRegion(region) */
  public void c(com.badlogic.gdx.graphics.g2d.TextureRegion region) { setRegion(region); }
  /**
   * The region and its transform go to the batch, while libGDX's Sprite computes its own 20 vertex
   * floats and draws those.
   */
  public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) { batch.draw(this, r, s, originX, originY, width, height, scaleX, scaleY, x); }
  public com.badlogic.gdx.graphics.Color getColor() { return color; }
  public void setAlpha(float a) { color.a = a; }
  public void setColor(com.badlogic.gdx.graphics.Color tint) { color.set(tint); }
  public void setPosition(float x, float y) { r = x; s = y; }
  public void setRotation(float degrees) { x = degrees; }
  public void setScale(float scaleXY) { scaleX = scaleY = scaleXY; }
  public void setScale(float sx, float sy) { scaleX = sx; scaleY = sy; }
  public void setX(float x) { r = x; }
  public void setY(float y) { s = y; }
  public void setColor(float r, float g, float b, float a) { color.set(r, g, b, a); }
  public void setBounds(float x, float y, float w, float h) { r = x; s = y; width = w; height = h; }
  public void setOrigin(float ox, float oy) { originX = ox; originY = oy; }
}
