// Stand-in for libGDX Screen/ScreenAdapter: show calls create; render, resize and hide do nothing.
package com.badlogic.gdx;

public class Screen {
  public void resize(int width, int height) { }
  public void show() { create(); }
  public void render(float delta) { }
  public void hide() { }
  public void create() { }
}
