// Stands in for libGDX's ShapeRenderer: keeps its matrix and flags; nothing is drawn.
package com.badlogic.gdx.graphics.glutils;

public class ShapeRenderer {
  public boolean autoShapeType;
  public boolean matrixDirty;
  public com.badlogic.gdx.math.Matrix4 projectionMatrix = new com.badlogic.gdx.math.Matrix4();
  public void begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType type) { matrixDirty = false; }
  public void end() { }
  public enum ShapeType {
    Line;
  }
}
