// Stand-in for libGDX ColorAction: moves the target's colour to the end colour.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ColorAction extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {
  public com.badlogic.gdx.graphics.Color end;
  public float startR, startG, startB, startA;
  public com.badlogic.gdx.graphics.Color color;
  /**
   * Always uses the target's colour; libGDX keeps a colour set beforehand.
   */
  public void begin() {
    color = target.getColor();
    startR = color.r;
    startG = color.g;
    startB = color.b;
    startA = color.a;
  }
  public void update(float p) {
    color.r = startR + (end.r - startR) * p;
    color.g = startG + (end.g - startG) * p;
    color.b = startB + (end.b - startB) * p;
    color.a = startA + (end.a - startA) * p;
  }
}
