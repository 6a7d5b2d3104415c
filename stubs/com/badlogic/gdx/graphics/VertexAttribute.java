// Stands in for libGDX's VertexAttribute: nothing reads its usage, component count, alias or unit.
package com.badlogic.gdx.graphics;

public class VertexAttribute {
  public VertexAttribute(int usage, int numComponents, java.lang.String alias, int unit) { }
}
