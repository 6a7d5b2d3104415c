// Stand-in for libGDX ApplicationListener: create, resize, render, pause, resume, dispose.
package com.badlogic.gdx;

public interface ApplicationListener {
  void create();
  void resize(int width, int height);
  void render();
  void pause();
  void resume();
  void dispose();
}
