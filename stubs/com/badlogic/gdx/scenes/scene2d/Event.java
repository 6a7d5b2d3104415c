// Stand-in for libGDX scene2d Event: stage, target and the propagation state of one fired event.
package com.badlogic.gdx.scenes.scene2d;

public class Event implements com.badlogic.gdx.utils.Pool.Poolable {
  public com.badlogic.gdx.scenes.scene2d.Stage stage;
  public com.badlogic.gdx.scenes.scene2d.Actor target;
  /** the actor whose listener is being notified */
  public com.badlogic.gdx.scenes.scene2d.Actor listenerActor;
  public boolean bubbles = true, handled, stopped, cancelled;
  /** called when back in a pool */
  public void reset() {
    stage = null;
    target = listenerActor = null;
    handled = stopped = cancelled = false;
    bubbles = true;
  }
}
