// Stand-in for libGDX DelayAction: waits duration seconds, then runs its wrapped action if any.
package com.badlogic.gdx.scenes.scene2d.actions;

public class DelayAction extends com.badlogic.gdx.scenes.scene2d.actions.DelegateAction {
  public float duration;
  public float time;
  public boolean act(float delta) {
    if (time < duration) {
      time += delta;
      if (time < duration) return false;
      delta = time - duration;
    }
    return super.act(delta);
  }
  public void restart() {
    super.restart();
    time = 0;
  }
}
