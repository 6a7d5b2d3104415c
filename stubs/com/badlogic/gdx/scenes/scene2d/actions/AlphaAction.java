// Stand-in for libGDX AlphaAction: fades the target's colour alpha to end.
package com.badlogic.gdx.scenes.scene2d.actions;

public class AlphaAction extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {
  /** end alpha */
  public float end;
  public float start;
  public com.badlogic.gdx.graphics.Color color;
  public void begin() {
    color = target.getColor();
    start = color.a;
  }
  public void update(float percent) { color.a = start + (end - start) * percent; }
}
