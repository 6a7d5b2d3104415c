// Stand-in for libGDX MoveToAction: moves the target's position to (endX, endY); ScaleTo and SizeTo run another pair the same way.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveToAction extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {
  public float endX;
  public float endY;
  public float startX, startY;
  public void begin() {
    startX = target.x;
    startY = target.y;
  }
  public void update(float percent) { set(startX + (endX - startX) * percent, startY + (endY - startY) * percent); }
  void set(float x, float y) { target.setPosition(x, y); }
}
