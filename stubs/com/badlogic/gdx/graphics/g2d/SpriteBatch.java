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
  public void draw(com.badlogic.gdx.graphics.g2d.TextureRegion p0, float p1, float p2, float p3, float p4) { put(p0.texture); }
  public void draw(com.badlogic.gdx.graphics.g2d.TextureRegion p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9) { put(p0.texture); }
  public void setColor(float p0, float p1, float p2, float p3) { color.set(p0, p1, p2, p3); colorPacked = color.toFloatBits(); }
  public void setColor(com.badlogic.gdx.graphics.Color p0) { color.set(p0); colorPacked = color.toFloatBits(); }
  /** switchTexture(texture) */
  public void switchTexture(com.badlogic.gdx.graphics.Texture p0) { flush(); lastTexture = p0; }
  /** One quad of 20 floats is queued for the region's texture. */
  void put(com.badlogic.gdx.graphics.Texture tex) {
    if (tex != lastTexture) switchTexture(tex); else if (idx == vertices.length) flush();
    idx += 20;
  }
}
