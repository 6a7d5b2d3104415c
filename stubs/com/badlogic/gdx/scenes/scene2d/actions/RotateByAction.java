// Stand-in for libGDX RotateByAction: turns the target by amount degrees.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateByAction extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {
  public float amount;
  public float last;
  public void begin() { last = 0; }
  public void update(float percent) {
    target.setRotation(target.rotation + amount * (percent - last));
    last = percent;
  }
}
