// Stand-in for libGDX DelegateAction: wraps action and hands it the actor.
package com.badlogic.gdx.scenes.scene2d.actions;

public abstract class DelegateAction extends com.badlogic.gdx.scenes.scene2d.Action {
  public com.badlogic.gdx.scenes.scene2d.Action action;
  /**
   * libGDX also detaches the pool while the wrapped action runs.
   */
  public boolean act(float delta) { return action == null || action.act(delta); }
  public void setActor(com.badlogic.gdx.scenes.scene2d.Actor actor) {
    if (action != null) action.setActor(actor);
    super.setActor(actor);
  }
  public void restart() { if (action != null) action.restart(); }
  public void reset() {
    super.reset();
    action = null;
  }
}
