// Stand-in for libGDX InputMultiplexer: hands each event to its processors in order until one handles it.
package com.badlogic.gdx;

public class InputMultiplexer implements com.badlogic.gdx.InputProcessor {
  public final java.util.List<com.badlogic.gdx.InputProcessor> processors = new java.util.ArrayList<>();
  public InputMultiplexer(com.badlogic.gdx.InputProcessor... processors) { this.processors.addAll(java.util.Arrays.asList(processors)); }
  public boolean keyDown(int keycode) {
    // Changing the list during dispatch throws ConcurrentModificationException here; libGDX's
    // multiplexer dispatches over a snapshot and allows it.
    for (com.badlogic.gdx.InputProcessor p : processors) if (p.keyDown(keycode)) return true;
    return false;
  }
  public boolean touchDown(int x, int y, int pointer, int button) {
    for (com.badlogic.gdx.InputProcessor p : processors) if (p.touchDown(x, y, pointer, button)) return true;
    return false;
  }
  public boolean touchDragged(int x, int y, int pointer) {
    for (com.badlogic.gdx.InputProcessor p : processors) if (p.touchDragged(x, y, pointer)) return true;
    return false;
  }
  public boolean touchUp(int x, int y, int pointer, int button) {
    for (com.badlogic.gdx.InputProcessor p : processors) if (p.touchUp(x, y, pointer, button)) return true;
    return false;
  }
}
