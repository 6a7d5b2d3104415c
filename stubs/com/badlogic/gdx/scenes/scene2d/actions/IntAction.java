// Stand-in for libGDX IntAction: s runs from q to r.
package com.badlogic.gdx.scenes.scene2d.actions;

public class IntAction extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {
  /** start, end, value */
  public int start;
  public int end;
  public int value;
  public void begin() { value = start; }
  public void update(float percent) { value = percent == 1 ? end : (int) (start + (end - start) * percent); }
}
