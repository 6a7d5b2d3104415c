// Stand-in for libGDX scene2d Stage: root group, viewport, batch, the pointer state GameScreen's inlined act reads, and input to InputEvents.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A fresh InputEvent is built for each input, where libGDX takes one from a pool and frees it
 * afterwards.
 */
public class Stage implements com.badlogic.gdx.InputProcessor {
  public Stage(com.badlogic.gdx.utils.viewport.ScreenViewport viewport) {
    this.viewport = viewport;
    viewport.update(true);
    batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
    root = new com.badlogic.gdx.scenes.scene2d.Group();
    root.setStage(this);
  }
  public static boolean debug;
  public com.badlogic.gdx.utils.viewport.ScreenViewport viewport;
  public com.badlogic.gdx.graphics.g2d.Batch batch;
  public com.badlogic.gdx.scenes.scene2d.Group root;
  public com.badlogic.gdx.math.Vector2 tempCoords = new com.badlogic.gdx.math.Vector2();
  public com.badlogic.gdx.scenes.scene2d.Actor[] pointerOverActors = new com.badlogic.gdx.scenes.scene2d.Actor[20];
  public boolean[] pointerTouched = new boolean[20];
  public int[] pointerScreenX = new int[20];
  public int[] pointerScreenY = new int[20];
  public int mouseScreenX;
  public int mouseScreenY;
  public com.badlogic.gdx.scenes.scene2d.Actor mouseOverActor;
  public com.badlogic.gdx.graphics.glutils.ShapeRenderer debugShapes;
  public com.badlogic.gdx.scenes.scene2d.ui.Table.Debug debugTableUnderMouse;
  public Actor keyboardFocus;
  /** The listeners that took a touch down, with their actors: they get that pointer's drag and up. */
  public final java.util.List<TouchFocus> touchFocuses = new java.util.ArrayList<>();

  public static class TouchFocus {
    public com.badlogic.gdx.scenes.scene2d.EventListener listener;
    public Actor listenerActor, target;
    public int pointer, button;
  }

  public com.badlogic.gdx.math.Vector2 screenToStageCoordinates(com.badlogic.gdx.math.Vector2 v) { return viewport.unproject(v); }
  /** the actor now under the pointer, after firing exit and enter if it changed */
  public com.badlogic.gdx.scenes.scene2d.Actor fireEnterAndExit(Actor overLast, int screenX, int screenY, int pointer) {
    tempCoords.x = screenX;
    tempCoords.y = screenY;
    screenToStageCoordinates(tempCoords);
    com.badlogic.gdx.scenes.scene2d.Actor over = hit(tempCoords.x, tempCoords.y, true);
    if (over == overLast) return over;
    if (overLast != null) overLast.fire(event(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.exit, pointer, 0, over));
    if (over != null) over.fire(event(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.enter, pointer, 0, overLast));
    return over;
  }
  /** x, y in stage coordinates */
  public com.badlogic.gdx.scenes.scene2d.Actor hit(float x, float y, boolean touchable) {
    com.badlogic.gdx.math.Vector2 v = new com.badlogic.gdx.math.Vector2();
    v.x = x;
    v.y = y;
    root.parentToLocalCoordinates(v);
    return root.hit(v.x, v.y, touchable);
  }
  public void disableDebug(Actor actor, Actor except) {
    if (actor != except) actor.setDebug(false);
    if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group) for (Actor c : ((com.badlogic.gdx.scenes.scene2d.Group) actor).children()) disableDebug(c, except);
  }
  /** the stage area in screen pixels */
  public void calculateScissors(com.badlogic.gdx.math.Rectangle local, com.badlogic.gdx.math.Rectangle scissor) {
    float k = viewport.unitsPerPixel == 0 ? 1 : viewport.unitsPerPixel;
    scissor.x = local.x / k;
    scissor.y = local.y / k;
    scissor.width = local.width / k;
    scissor.height = local.height / k;
  }

  /** An InputEvent at the stage position held in tempCoords. */
  com.badlogic.gdx.scenes.scene2d.InputEvent event(com.badlogic.gdx.scenes.scene2d.InputEvent.Type type, int pointer, int button, Actor related) {
    com.badlogic.gdx.scenes.scene2d.InputEvent e = new com.badlogic.gdx.scenes.scene2d.InputEvent();
    e.type = type;
    e.stage = this;
    e.stageX = tempCoords.x;
    e.stageY = tempCoords.y;
    e.pointer = pointer;
    e.button = button;
    e.relatedActor = related;
    return e;
  }
  boolean pointer(int screenX, int screenY, int pointer) {
    if (pointer < 0 || pointer >= pointerOverActors.length) return false;
    pointerScreenX[pointer] = mouseScreenX = screenX;
    pointerScreenY[pointer] = mouseScreenY = screenY;
    tempCoords.x = screenX;
    tempCoords.y = screenY;
    screenToStageCoordinates(tempCoords);
    return true;
  }
  /**
   * A touch down outside the viewport is not dropped here as it is in libGDX; only a pointer
   * outside 0 to 19 is refused.
   */
  public boolean touchDown(int screenX, int screenY, int pointer, int button) {
    if (!pointer(screenX, screenY, pointer)) return false;
    pointerTouched[pointer] = true;
    com.badlogic.gdx.scenes.scene2d.InputEvent e = event(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown, pointer, button, null);
    Actor target = hit(tempCoords.x, tempCoords.y, true);
    if (target != null) target.fire(e);
    else if (root.touchable == com.badlogic.gdx.scenes.scene2d.Touchable.enabled) root.fire(e);
    return e.handled;
  }
  public boolean touchDragged(int screenX, int screenY, int pointer) {
    if (!pointer(screenX, screenY, pointer)) return false;
    com.badlogic.gdx.scenes.scene2d.InputEvent e = event(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDragged, pointer, 0, null);
    for (TouchFocus f : new java.util.ArrayList<>(touchFocuses)) {
      if (f.pointer != pointer || !touchFocuses.contains(f)) continue;
      notifyFocus(f, e);
    }
    return e.handled;
  }
  public boolean touchUp(int screenX, int screenY, int pointer, int button) {
    if (!pointer(screenX, screenY, pointer)) return false;
    pointerTouched[pointer] = false;
    com.badlogic.gdx.scenes.scene2d.InputEvent e = event(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp, pointer, button, null);
    for (TouchFocus f : new java.util.ArrayList<>(touchFocuses)) {
      if (f.pointer != pointer || f.button != button || !touchFocuses.remove(f)) continue;
      notifyFocus(f, e);
    }
    return e.handled;
  }
  void notifyFocus(TouchFocus f, com.badlogic.gdx.scenes.scene2d.InputEvent e) {
    e.target = f.target;
    e.listenerActor = f.listenerActor;
    if (f.listener.handle(e)) e.handled = true;
  }
  /** fired at the keyboard focus, else the root */
  public boolean keyDown(int keycode) {
    com.badlogic.gdx.scenes.scene2d.InputEvent e = event(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.keyDown, 0, 0, null);
    e.keyCode = keycode;
    (keyboardFocus != null ? keyboardFocus : root).fire(e);
    return e.handled;
  }
  public void addTouchFocus(com.badlogic.gdx.scenes.scene2d.EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
    TouchFocus f = new TouchFocus();
    f.listener = listener;
    f.listenerActor = listenerActor;
    f.target = target;
    f.pointer = pointer;
    f.button = button;
    touchFocuses.add(f);
  }
  /** drops the touch and keyboard focus held within a removed actor */
  public void unfocus(Actor actor) {
    touchFocuses.removeIf(f -> f.listenerActor != null && f.listenerActor.isDescendantOf(actor));
    if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) keyboardFocus = null;
  }
}
