// Stands in for libGDX's TextureRegion: texture, u/v corners and size in pixels.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
  public TextureRegion(com.badlogic.gdx.graphics.Texture texture) { setRegion(texture, 0, 0, texture.width, texture.height); }
  public TextureRegion() { }
  public com.badlogic.gdx.graphics.Texture texture;
  public float u;
  public float v;
  public float u2;
  public float v2;
  public int regionWidth;
  public int regionHeight;
  public int regionX, regionY;
  public void setRegion(com.badlogic.gdx.graphics.Texture tex, int x, int y, int w, int h) {
    texture = tex; regionX = x; regionY = y; regionWidth = Math.abs(w); regionHeight = Math.abs(h);
    // A texture with zero width or height is divided by 1 here, a guard that libGDX lacks.
    float tw = tex.width == 0 ? 1 : tex.width, th = tex.height == 0 ? 1 : tex.height;
    u = x / tw; v = y / th; u2 = (x + w) / tw; v2 = (y + h) / th;
  }
  public void setRegion(TextureRegion r) { texture = r.texture; regionX = r.regionX; regionY = r.regionY; u = r.u; v = r.v; u2 = r.u2; v2 = r.v2; regionWidth = r.regionWidth; regionHeight = r.regionHeight; }
}
