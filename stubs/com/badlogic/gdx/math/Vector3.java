// Stand-in for libGDX Vector3: x, y (nothing reads z); set.
package com.badlogic.gdx.math;

public class Vector3 {
  public float x;
  public float y;
  public com.badlogic.gdx.math.Vector3 set(float x, float y, float z) { this.x = x; this.y = y; return this; }
}
