// Stand-in for libGDX RepeatAction: runs its action repeatCount times (-1: forever), restarting it after each run.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RepeatAction extends com.badlogic.gdx.scenes.scene2d.actions.DelegateAction {
  /** repeatCount; done counts the runs so far (libGDX's executedCount) */
  public int repeatCount;
  public int done;
  public boolean act(float delta) {
    if (done == repeatCount) return true;
    if (action.act(delta)) {
      if (actor == null) return true;
      if (repeatCount > 0) done++;
      if (done == repeatCount) return true;
      action.restart();
    }
    return false;
  }
  public void restart() {
    super.restart();
    done = 0;
  }
}
