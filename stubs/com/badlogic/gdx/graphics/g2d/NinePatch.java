// Stands in for libGDX's NinePatch: the nine parts' sizes and the colour; nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
  public NinePatch(com.badlogic.gdx.graphics.g2d.TextureRegion p0, int p1, int p2, int p3, int p4) {
    region = p0; leftWidth = p1; rightWidth = p2; middleWidth = p0.regionWidth - p1 - p2; topHeight = p3; bottomHeight = p4; middleHeight = p0.regionHeight - p3 - p4;
  }
  public NinePatch(com.badlogic.gdx.graphics.g2d.NinePatch p0, com.badlogic.gdx.graphics.Color p1) {
    region = p0.region; leftWidth = p0.leftWidth; rightWidth = p0.rightWidth; middleWidth = p0.middleWidth; topHeight = p0.topHeight; bottomHeight = p0.bottomHeight;
    middleHeight = p0.middleHeight; padLeft = p0.padLeft; padRight = p0.padRight; padTop = p0.padTop; padBottom = p0.padBottom;
    color.set(p1);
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
