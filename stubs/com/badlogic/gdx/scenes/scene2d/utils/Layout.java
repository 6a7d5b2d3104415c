// Stand-in for libGDX scene2d.utils.Layout: what Widget and WidgetGroup share (pref size, invalidate, validate, pack).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface Layout {
  default void invalidate() { ((Actor) this).needsLayout = true; }
  default float getPrefWidth() { return 0; }
  default float getPrefHeight() { return 0; }
  default void layout() { }

  // lays out when invalidated or resized since the last layout
  default void validate() {
    Actor a = (Actor) this;
    if (!a.needsLayout && a.lastWidth == a.width && a.lastHeight == a.height) return;
    a.needsLayout = false;
    a.lastWidth = a.width;
    a.lastHeight = a.height;
    layout();
  }

  default void invalidateHierarchy() {
    invalidate();
    Object p = ((Actor) this).parent;
    if (p instanceof Layout) ((Layout) p).invalidateHierarchy();
  }

  // sizes to the pref size and validates, twice, since a wrapped label knows its pref height only once it has its width
  default void pack() {
    Actor a = (Actor) this;
    a.setSize(getPrefWidth(), getPrefHeight());
    validate();
    a.setSize(getPrefWidth(), getPrefHeight());
    validate();
  }

  static float prefWidth(Actor a) { return a == null ? 0 : a instanceof Layout ? ((Layout) a).getPrefWidth() : a.width; }
  static float prefHeight(Actor a) { return a == null ? 0 : a instanceof Layout ? ((Layout) a).getPrefHeight() : a.height; }
  static float minWidth(Drawable d) { return d == null ? 0 : d.getMinWidth(); }
  static float minHeight(Drawable d) { return d == null ? 0 : d.getMinHeight(); }

  static void setBounds(Actor a, float x, float y, float w, float h) {
    a.setPosition(x, y);
    a.setSize(w, h);
    if (a instanceof Layout) ((Layout) a).validate();
  }
}
