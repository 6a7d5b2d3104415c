// Stands in for libGDX's OrthographicCamera: position, viewport size and zoom give the combined matrix and project().
package com.badlogic.gdx.graphics;

public class OrthographicCamera {
  public OrthographicCamera(float p0, float p1) { viewportWidth = p0; viewportHeight = p1; position.x = p0 / 2; position.y = p1 / 2; update(); }
  public float viewportWidth, viewportHeight, zoom = 1;
  public com.badlogic.gdx.math.Vector3 position = new com.badlogic.gdx.math.Vector3();
  /** combined (projection times view) */
  public com.badlogic.gdx.math.Matrix4 combined = new com.badlogic.gdx.math.Matrix4();
  /** update(): an orthographic view of the rectangle around position */
  public void update() {
    float w = viewportWidth * zoom, h = viewportHeight * zoom;
    combined.setToOrtho2D(position.x - w / 2, position.y - h / 2, w, h);
  }
  /** project(world): world coordinates to screen pixels, origin bottom left */
  public com.badlogic.gdx.math.Vector3 project(com.badlogic.gdx.math.Vector3 p0) {
    com.badlogic.gdx.backends.android.AndroidGraphics g = (com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics;
    float w = viewportWidth * zoom, h = viewportHeight * zoom;
    p0.x = ((p0.x - position.x) / w + 0.5f) * g.width;
    p0.y = ((p0.y - position.y) / h + 0.5f) * g.height;
    return p0;
  }
}
