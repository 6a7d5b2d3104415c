// Stand-in for libGDX scene2d.ui.Widget (never named in the project): base of Image and Label, lays out when validated.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class Widget extends b.b.a.u.a.b_2 implements Layout {
  protected boolean needsLayout = true;
  protected float lastWidth = -1, lastHeight = -1;

  public void c() { needsLayout = true; }
  public float i() { return 0; }
  public float o() { return 0; }
  public void layout() { }
  public void sizeChanged() { c(); }
  public void h0() { sizeChanged(); }

  public void validate() {
    if (!needsLayout && lastWidth == t && lastHeight == u) return;
    needsLayout = false;
    lastWidth = t;
    lastHeight = u;
    layout();
  }

  public void y(float delta) { validate(); super.y(delta); }
  public void G(b.b.a.q.q.b_2 batch, float parentAlpha) { validate(); super.G(batch, parentAlpha); }
}
