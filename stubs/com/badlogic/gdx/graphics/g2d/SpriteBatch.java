// Stands in for libGDX's SpriteBatch: keeps its state, colour, matrices, shaders and vertex count; nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch implements com.badlogic.gdx.graphics.g2d.Batch {
  /** vertices: 1000 sprites of 20 floats */
  public float[] vertices = new float[20000];
  public int idx;
  public com.badlogic.gdx.graphics.Texture lastTexture;
  public boolean drawing;
  public com.badlogic.gdx.math.Matrix4 projectionMatrix = new com.badlogic.gdx.math.Matrix4();
  public com.badlogic.gdx.graphics.glutils.ShaderProgram shader = new com.badlogic.gdx.graphics.glutils.ShaderProgram("uniform mat4 u_projTrans;", "");
  public com.badlogic.gdx.graphics.glutils.ShaderProgram customShader;
  public com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
  public float colorPacked = color.toFloatBits();
  public int renderCalls;
  /** flush(): the queued vertices count as one render call */
  public void flush() { if (idx == 0) return; renderCalls++; idx = 0; }
  public void setupMatrices() { (customShader == null ? shader : customShader).setUniformMatrix("u_projTrans", projectionMatrix); }
  public void draw(com.badlogic.gdx.graphics.g2d.TextureRegion region, float x, float y, float width, float height) { put(region.texture); }
  public void draw(com.badlogic.gdx.graphics.g2d.TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) { put(region.texture); }
  public void setColor(float r, float g, float b, float a) { color.set(r, g, b, a); colorPacked = color.toFloatBits(); }
  public void setColor(com.badlogic.gdx.graphics.Color tint) { color.set(tint); colorPacked = color.toFloatBits(); }
  public void switchTexture(com.badlogic.gdx.graphics.Texture texture) { flush(); lastTexture = texture; }
  /** One quad of 20 floats is queued for the region's texture. */
  void put(com.badlogic.gdx.graphics.Texture tex) {
    if (tex != lastTexture) switchTexture(tex); else if (idx == vertices.length) flush();
    idx += 20;
  }
}
