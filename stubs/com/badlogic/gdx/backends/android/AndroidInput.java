// Stand-in for libGDX AndroidInput (Gdx.input): turns the view's MotionEvents and the activity's key events into calls on the processor; Back etc. in keysToCatch are kept from the system.
package com.badlogic.gdx.backends.android;

public class AndroidInput implements android.view.View.OnTouchListener {
  public com.badlogic.gdx.InputProcessor processor;
  public com.badlogic.gdx.utils.IntSetLike keysToCatch = new com.badlogic.gdx.utils.IntSetLike();
  public int[] touchX = new int[20];
  public int[] touchY = new int[20];
  public boolean[] touched = new boolean[20];
  /**
   * Events reach the processor at once on the UI thread, while libGDX queues them and hands them
   * over on the render thread at the next frame.
   */
  public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
    int action = event.getActionMasked();
    if (action == android.view.MotionEvent.ACTION_MOVE) {
      for (int i = 0; i < event.getPointerCount(); i++) {
        int pointer = event.getPointerId(i);
        if (pointer >= touchX.length) continue;
        touchX[pointer] = (int) event.getX(i);
        touchY[pointer] = (int) event.getY(i);
        com.badlogic.gdx.InputProcessor processor = processor();
        if (processor != null) processor.touchDragged(touchX[pointer], touchY[pointer], pointer);
      }
      return true;
    }
    int index = event.getActionIndex();
    int pointer = event.getPointerId(index);
    if (pointer >= touchX.length) return true;
    touchX[pointer] = (int) event.getX(index);
    touchY[pointer] = (int) event.getY(index);
    com.badlogic.gdx.InputProcessor processor = processor();
    switch (action) {
      case android.view.MotionEvent.ACTION_DOWN:
      case android.view.MotionEvent.ACTION_POINTER_DOWN:
        touched[pointer] = true;
        if (processor != null) processor.touchDown(touchX[pointer], touchY[pointer], pointer, 0);
        break;
      case android.view.MotionEvent.ACTION_UP:
      case android.view.MotionEvent.ACTION_POINTER_UP:
      case android.view.MotionEvent.ACTION_CANCEL:
        touched[pointer] = false;
        if (processor != null) processor.touchUp(touchX[pointer], touchY[pointer], pointer, 0);
        break;
      default:
    }
    return true;
  }
  private synchronized com.badlogic.gdx.InputProcessor processor() { return processor; }
  /** A key press: the processor gets keyDown; true when the key is one the game catches. */
  public boolean keyDown(int keycode) {
    com.badlogic.gdx.InputProcessor processor = processor();
    if (processor != null) processor.keyDown(keycode);
    return keysToCatch.contains(keycode);
  }
}
