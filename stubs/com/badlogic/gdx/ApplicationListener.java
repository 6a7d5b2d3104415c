// Stand-in for libGDX ApplicationListener: create o, resize n, render p, pause e, resume m, dispose f.
package com.badlogic.gdx;

public interface ApplicationListener {
  void create();
  void resize(int width, int height);
  void render();
  void pause();
  void resume();
  void dispose();
}
