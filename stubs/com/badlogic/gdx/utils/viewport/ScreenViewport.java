// Stand-in for libGDX ScreenViewport: the screen size times unitsPerPixel is the world size; screen <-> stage with y flipped.
package com.badlogic.gdx.utils.viewport;

public class ScreenViewport {
  public com.badlogic.gdx.graphics.OrthographicCamera camera;
  public float worldWidth;
  public float worldHeight;
  public float unitsPerPixel = 1;
  public int screenWidth, screenHeight;
  /** update(centerCamera): takes the size of Gdx.graphics */
  public void update(boolean centerCamera) {
    com.badlogic.gdx.backends.android.AndroidGraphics g = (com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics;
    screenWidth = g.width;
    screenHeight = g.height;
    worldWidth = screenWidth * unitsPerPixel;
    worldHeight = screenHeight * unitsPerPixel;
    camera = new com.badlogic.gdx.graphics.OrthographicCamera(worldWidth, worldHeight);
    apply();
  }
  /** apply(): updates the camera */
  public void apply() { if (camera != null) camera.update(); }
  /** unproject(screen point): to stage coordinates, y up */
  public com.badlogic.gdx.math.Vector2 unproject(com.badlogic.gdx.math.Vector2 v) {
    v.x = v.x * unitsPerPixel;
    v.y = (screenHeight - v.y) * unitsPerPixel;
    return v;
  }
  /** project(stage point): to screen coordinates, y down */
  public com.badlogic.gdx.math.Vector2 project(com.badlogic.gdx.math.Vector2 v) {
    v.x = v.x / unitsPerPixel;
    v.y = screenHeight - v.y / unitsPerPixel;
    return v;
  }
}
