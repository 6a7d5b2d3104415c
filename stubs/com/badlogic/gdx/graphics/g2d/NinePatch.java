// Stands in for libGDX's NinePatch: the nine parts' sizes and the colour; nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
  /**
   * Only the sizes are kept; libGDX also cuts the region into up to nine sub-regions and builds
   * their vertices.
   */
  public NinePatch(com.badlogic.gdx.graphics.g2d.TextureRegion textureRegion, int left, int right, int top, int bottom) {
    region = textureRegion; leftWidth = left; rightWidth = right; middleWidth = textureRegion.regionWidth - left - right; topHeight = top; bottomHeight = bottom; middleHeight = textureRegion.regionHeight - top - bottom;
  }
  public NinePatch(com.badlogic.gdx.graphics.g2d.NinePatch ninePatch, com.badlogic.gdx.graphics.Color tint) {
    region = ninePatch.region; leftWidth = ninePatch.leftWidth; rightWidth = ninePatch.rightWidth; middleWidth = ninePatch.middleWidth; topHeight = ninePatch.topHeight; bottomHeight = ninePatch.bottomHeight;
    middleHeight = ninePatch.middleHeight; padLeft = ninePatch.padLeft; padRight = ninePatch.padRight; padTop = ninePatch.padTop; padBottom = ninePatch.padBottom;
    color.set(tint);
  }
  public com.badlogic.gdx.graphics.g2d.TextureRegion region;
  public float leftWidth;
  public float rightWidth;
  public float middleWidth;
  public float topHeight, bottomHeight, middleHeight;
  /** Content padding; -1 means the border sizes. */
  public float padLeft = -1, padRight = -1, padTop = -1, padBottom = -1;
  public com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
  public float getTotalWidth() { return leftWidth + middleWidth + rightWidth; }
  public float getTotalHeight() { return topHeight + middleHeight + bottomHeight; }
}
