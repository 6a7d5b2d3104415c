// Stand-in for libGDX SizeToAction: sizes the target to width s and height t.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SizeToAction extends MoveToAction {
  public void begin() {
    startX = target.width;
    startY = target.height;
  }
  void set(float width, float height) { target.setSize(width, height); }
}
