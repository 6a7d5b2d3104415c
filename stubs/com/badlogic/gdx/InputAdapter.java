// Stand-in for libGDX InputAdapter: an InputProcessor that handles nothing unless overridden.
package com.badlogic.gdx;

public class InputAdapter implements com.badlogic.gdx.InputProcessor {
  public boolean keyDown(int keycode) { return false; }
}
