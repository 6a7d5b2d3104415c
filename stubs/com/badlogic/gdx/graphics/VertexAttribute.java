// Stands in for libGDX's VertexAttribute: nothing reads its usage, component count, alias or unit.
package com.badlogic.gdx.graphics;

public class VertexAttribute {
  public VertexAttribute(int p0, int p1, java.lang.String p2, int p3) { }
}
