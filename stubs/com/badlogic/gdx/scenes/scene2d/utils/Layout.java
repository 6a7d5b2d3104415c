// Stand-in for libGDX scene2d.utils.Layout: what Widget and WidgetGroup share (pref size, invalidate, validate, pack).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface Layout {
  void c();          // invalidate()
  float i();         // getPrefWidth()
  float o();         // getPrefHeight()
  void layout();
  void validate();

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
