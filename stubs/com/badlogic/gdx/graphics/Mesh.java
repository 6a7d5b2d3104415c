// Stands in for libGDX's Mesh: counts its renders; render draws nothing.
package com.badlogic.gdx.graphics;

public class Mesh {
  public com.badlogic.gdx.graphics.glutils.VertexData vertices;
  public boolean autoBind = true;
  public int renders;
  public Mesh(boolean isStatic, int maxVertices, int maxIndices, com.badlogic.gdx.graphics.VertexAttribute... attributes) { vertices = new Vertices(); }
  public void render(com.badlogic.gdx.graphics.glutils.ShaderProgram shader, int primitiveType, int offset, int count, boolean autoBind) { if (autoBind) shader.bind(); renders++; }
  public void dispose() { }
  /** The vertex buffer: the vertices set go nowhere. */
  public static class Vertices implements com.badlogic.gdx.graphics.glutils.VertexData {
    public void setVertices(float[] vertices, int offset, int count) { }
  }
}
