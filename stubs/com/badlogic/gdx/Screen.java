// Stand-in for libGDX Screen/ScreenAdapter: render a (calls render), resize b, show c (calls create).
package com.badlogic.gdx;

public class Screen {
  public void a(float delta) { render(delta); }
  public void resize(int width, int height) { }
  public void show() { create(); }
  public void render(float delta) { }
  public void hide() { }
  public void create() { }
}
