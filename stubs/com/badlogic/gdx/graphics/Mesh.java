// Stands in for libGDX's Mesh: counts its renders; render draws nothing.
package com.badlogic.gdx.graphics;

public class Mesh {
  public com.badlogic.gdx.graphics.glutils.VertexData vertices;
  public boolean autoBind = true;
  public int renders;
  public Mesh(boolean p0, int p1, int p2, com.badlogic.gdx.graphics.VertexAttribute... p3) { vertices = new Vertices(); }
  /** render(shader, primitiveType, offset, count, autoBind) */
  public void render(com.badlogic.gdx.graphics.glutils.ShaderProgram p0, int p1, int p2, int p3, boolean p4) { if (p4) p0.bind(); renders++; }
  public void dispose() { }
  /** The vertex buffer: the vertices set go nowhere. */
  public static class Vertices implements com.badlogic.gdx.graphics.glutils.VertexData {
    public void setVertices(float[] p0, int p1, int p2) { }
  }
}
