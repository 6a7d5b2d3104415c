// Stand-in for libGDX ScaleToAction: scales the target to (endX, endY), MoveToAction's pair.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleToAction extends MoveToAction {
  public void begin() {
    startX = target.scaleX;
    startY = target.scaleY;
  }
  void set(float x, float y) {
    target.scaleX = x;
    target.scaleY = y;
  }
}
