// Stand-in for libGDX Screen/ScreenAdapter: a(delta) calls render(delta), show calls create; resize and hide do nothing.
package com.badlogic.gdx;

public class Screen {
  public void a(float delta) { render(delta); }
  public void resize(int width, int height) { }
  public void show() { create(); }
  public void render(float delta) { }
  public void hide() { }
  public void create() { }
}
