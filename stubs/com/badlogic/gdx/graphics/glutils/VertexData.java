// Stands in for libGDX's VertexData (the Mesh's vertex buffer).
package com.badlogic.gdx.graphics.glutils;

public interface VertexData {
  void setVertices(float[] vertices, int offset, int count);
}
