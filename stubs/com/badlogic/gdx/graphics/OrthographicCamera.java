// Stands in for libGDX's OrthographicCamera: position, viewport size and zoom give the combined matrix and project().
package com.badlogic.gdx.graphics;

public class OrthographicCamera {
  public OrthographicCamera(float width, float height) { viewportWidth = width; viewportHeight = height; position.x = width / 2; position.y = height / 2; update(); }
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
  public com.badlogic.gdx.math.Vector3 project(com.badlogic.gdx.math.Vector3 worldCoords) {
    com.badlogic.gdx.backends.android.AndroidGraphics g = (com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics;
    float w = viewportWidth * zoom, h = viewportHeight * zoom;
    worldCoords.x = ((worldCoords.x - position.x) / w + 0.5f) * g.width;
    worldCoords.y = ((worldCoords.y - position.y) / h + 0.5f) * g.height;
    return worldCoords;
  }
}
