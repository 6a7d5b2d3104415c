// Stand-in for libGDX Vector2: x, y.
package com.badlogic.gdx.math;

public class Vector2 {
  public float x;
  public float y;
  public Vector2() { }
  public Vector2(float x, float y) { this.x = x; this.y = y; }
}
