// Stand-in for libGDX scene2d.utils.Layout: what Widget and WidgetGroup share (pref size, invalidate, validate, pack).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface Layout {
  // invalidate()
  default void c() { ((Actor) this).needsLayout = true; }
  // getPrefWidth(), getPrefHeight()
  default float i() { return 0; }
  default float o() { return 0; }
  default void layout() { }

  // validate(): lays out when invalidated or resized since the last layout
  default void validate() {
    Actor a = (Actor) this;
    if (!a.needsLayout && a.lastWidth == a.t && a.lastHeight == a.u) return;
    a.needsLayout = false;
    a.lastWidth = a.t;
    a.lastHeight = a.u;
    layout();
  }

  // invalidateHierarchy()
  default void g() {
    c();
    Object p = ((Actor) this).j_2;
    if (p instanceof Layout) ((Layout) p).g();
  }

  // pack(): twice, since a wrapped label knows its pref height only once it has its width
  default void pack() {
    Actor a = (Actor) this;
    a.b0(i(), o());
    validate();
    a.b0(i(), o());
    validate();
  }

  static float prefWidth(Actor a) { return a == null ? 0 : a instanceof Layout ? ((Layout) a).i() : a.t; }
  static float prefHeight(Actor a) { return a == null ? 0 : a instanceof Layout ? ((Layout) a).o() : a.u; }
  static float minWidth(Drawable d) { return d == null ? 0 : d.b(); }
  static float minHeight(Drawable d) { return d == null ? 0 : d.a(); }

  static void setBounds(Actor a, float x, float y, float w, float h) {
    a.Y(x, y);
    a.b0(w, h);
    if (a instanceof Layout) ((Layout) a).validate();
  }
}
