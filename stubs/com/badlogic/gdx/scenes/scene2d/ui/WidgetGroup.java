// Stand-in for libGDX scene2d.ui.WidgetGroup: a Group that lays out its children when validated.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class WidgetGroup extends com.badlogic.gdx.scenes.scene2d.Group implements Layout {
  public void childrenChanged() { invalidateHierarchy(); }
  public void act(float delta) { validate(); super.act(delta); }
  public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) { validate(); super.draw(batch, parentAlpha); }
}
