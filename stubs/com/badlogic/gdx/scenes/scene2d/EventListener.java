// Stand-in for libGDX scene2d EventListener: handle(event) is called by Actor.fire for each listener.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
  /** true if the listener handled it */
  default boolean handle(com.badlogic.gdx.scenes.scene2d.Event event) { return false; }
}
