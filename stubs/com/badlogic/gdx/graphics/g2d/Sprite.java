// Stands in for libGDX's Sprite: a region with position, size, origin, rotation, scale and colour.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends com.badlogic.gdx.graphics.g2d.TextureRegion {
  public Sprite(com.badlogic.gdx.graphics.g2d.TextureRegion p0) { c(p0); setBounds(0, 0, p0.regionWidth, p0.regionHeight); setOrigin(width / 2, height / 2); }
  public Sprite() { }
  public com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
  public float r, s, originX, originY, scaleY = 1;
  public float width;
  public float height;
  public float x;
  public float scaleX = 1;
  /** setRegion(region) */
  public void c(com.badlogic.gdx.graphics.g2d.TextureRegion p0) { setRegion(p0); }
  public void draw(com.badlogic.gdx.graphics.g2d.Batch p0) { p0.draw(this, r, s, originX, originY, width, height, scaleX, scaleY, x); }
  public com.badlogic.gdx.graphics.Color getColor() { return color; }
  public void setAlpha(float p0) { color.a = p0; }
  public void setColor(com.badlogic.gdx.graphics.Color p0) { color.set(p0); }
  public void setPosition(float p0, float p1) { r = p0; s = p1; }
  public void setRotation(float p0) { x = p0; }
  public void setScale(float p0) { scaleX = scaleY = p0; }
  public void setScale(float p0, float p1) { scaleX = p0; scaleY = p1; }
  public void setX(float p0) { r = p0; }
  public void setY(float p0) { s = p0; }
  public void setColor(float p0, float p1, float p2, float p3) { color.set(p0, p1, p2, p3); }
  public void setBounds(float p0, float p1, float p2, float p3) { r = p0; s = p1; width = p2; height = p3; }
  public void setOrigin(float p0, float p1) { originX = p0; originY = p1; }
}
