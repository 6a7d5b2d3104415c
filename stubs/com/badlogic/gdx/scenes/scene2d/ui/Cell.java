// Stand-in for libGDX scene2d.ui.Cell: one Table cell; a null field takes the default (actor's size, no pad, centre).
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell implements com.badlogic.gdx.utils.Pool.Poolable {
  public static java.lang.Integer lefti = 8; // Align.left
  public com.badlogic.gdx.scenes.scene2d.Actor actor;
  public int column, row;
  public boolean endRow;
  public Value minWidth, minHeight, prefWidth, prefHeight, maxWidth, maxHeight;
  public Value spaceTop, spaceLeft, spaceBottom, spaceRight;
  public Value padTop, padLeft, padBottom, padRight;
  public java.lang.Float fillX, fillY;
  public java.lang.Integer align;
  public java.lang.Integer expandX, expandY;
  public java.lang.Integer colspan;
  public java.lang.Boolean uniformX, uniformY;


  public Cell width(float width) { minWidth = prefWidth = maxWidth = Value.Fixed.valueOf(width); return this; }

  // takes every value the row defaults set
  public void merge(Cell d) {
    if (d.minWidth != null) minWidth = d.minWidth; if (d.minHeight != null) minHeight = d.minHeight; if (d.prefWidth != null) prefWidth = d.prefWidth;
    if (d.prefHeight != null) prefHeight = d.prefHeight; if (d.maxWidth != null) maxWidth = d.maxWidth; if (d.maxHeight != null) maxHeight = d.maxHeight;
    if (d.spaceTop != null) spaceTop = d.spaceTop; if (d.spaceLeft != null) spaceLeft = d.spaceLeft; if (d.spaceBottom != null) spaceBottom = d.spaceBottom; if (d.spaceRight != null) spaceRight = d.spaceRight;
    if (d.padTop != null) padTop = d.padTop; if (d.padLeft != null) padLeft = d.padLeft; if (d.padBottom != null) padBottom = d.padBottom; if (d.padRight != null) padRight = d.padRight;
    if (d.fillX != null) fillX = d.fillX; if (d.fillY != null) fillY = d.fillY; if (d.align != null) align = d.align;
    if (d.expandX != null) expandX = d.expandX; if (d.expandY != null) expandY = d.expandY; if (d.colspan != null) colspan = d.colspan;
    if (d.uniformX != null) uniformX = d.uniformX; if (d.uniformY != null) uniformY = d.uniformY;
  }

  /**
   * Nulls every value, which Table reads as a default; libGDX's reset copies the global cell
   * defaults instead.
   */
  public void reset() {
    actor = null; endRow = false; column = row = 0;
    minWidth = minHeight = prefWidth = prefHeight = maxWidth = maxHeight = spaceTop = spaceLeft = spaceBottom = spaceRight = padTop = padLeft = padBottom = padRight = null;
    fillX = fillY = null; align = expandX = expandY = colspan = null; uniformX = uniformY = null;
  }

  int span() { return colspan == null ? 1 : Math.max(1, colspan); }
  static float get(Value value, com.badlogic.gdx.scenes.scene2d.Actor a) { return value == null ? 0 : value.get(a); }
}
