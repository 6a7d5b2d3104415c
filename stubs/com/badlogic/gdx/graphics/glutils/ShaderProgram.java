// Stands in for libGDX's ShaderProgram: compiles nothing, reports compiled and keeps the uniforms it is given.
package com.badlogic.gdx.graphics.glutils;

public class ShaderProgram {
  public ShaderProgram(String vertexShader, String fragmentShader) { source = vertexShader + "\n" + fragmentShader; }
  /** pedantic: a uniform the shader doesn't declare throws */
  public static boolean pedantic = true;
  public boolean isCompiled = true;
  public String source = "";
  /** The uniforms set so far: Float, float[] {x, y} or float[16] for a matrix. */
  public java.util.Map<String, Object> uniforms = new java.util.HashMap<>();
  public java.lang.String getLog() { return ""; }
  public void bind() { }
  public void setUniformMatrix(java.lang.String name, com.badlogic.gdx.math.Matrix4 matrix) { set(name, matrix.val == null ? null : matrix.val.clone()); }
  public void setUniformf(java.lang.String name, float value) { set(name, value); }
  public void setUniformf(java.lang.String name, float value1, float value2) { set(name, new float[] {value1, value2}); }
  void set(String name, Object value) {
    if (pedantic && !source.contains(name)) throw new IllegalArgumentException("No uniform with name '" + name + "' in shader");
    uniforms.put(name, value);
  }
}
