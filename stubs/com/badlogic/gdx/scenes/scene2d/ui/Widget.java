// Stand-in for libGDX scene2d.ui.Widget (never named in the project): base of Image and Label, lays out when validated.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class Widget extends b.b.a.u.a.b_2 implements Layout {
  public void sizeChanged() { invalidate(); }
  public void h0() { sizeChanged(); }

  public void act(float delta) { validate(); super.act(delta); }
  public void G(b.b.a.q.q.b_2 batch, float parentAlpha) { validate(); super.G(batch, parentAlpha); }
}
