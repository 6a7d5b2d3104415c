// Stand-in for libGDX scene2d.ui.Widget (never named in the project): base of Image and Label, lays out when validated.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class Widget extends com.badlogic.gdx.scenes.scene2d.Actor implements Layout {
  public void sizeChanged() { invalidate(); }

  public void act(float delta) { validate(); super.act(delta); }
  public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) { validate(); super.draw(batch, parentAlpha); }
}
