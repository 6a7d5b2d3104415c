// Stand-in for libGDX IntAction: value runs from start to end.
package com.badlogic.gdx.scenes.scene2d.actions;

public class IntAction extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {
  public int start;
  public int end;
  public int value;
  public void begin() { value = start; }
  public void update(float percent) { value = percent == 1 ? end : (int) (start + (end - start) * percent); }
}
