// Stands in for libGDX's VertexData (the Mesh's vertex buffer).
package com.badlogic.gdx.graphics.glutils;

public interface VertexData {
  /** setVertices(vertices, offset, count) */
  void setVertices(float[] p0, int p1, int p2);
}
