// Stand-in for libGDX SizeToAction: sizes the target to width endX and height endY, MoveToAction's pair.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SizeToAction extends MoveToAction {
  public void begin() {
    startX = target.width;
    startY = target.height;
  }
  void set(float width, float height) { target.setSize(width, height); }
}
