// Stand-in for libGDX MoveByAction: moves the target by (amountX, amountY).
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveByAction extends com.badlogic.gdx.scenes.scene2d.actions.TemporalAction {
  public float amountX;
  public float amountY;
  public float last;
  public void begin() { last = 0; }
  public void update(float percent) {
    float d = percent - last;
    last = percent;
    target.setPosition(target.x + amountX * d, target.y + amountY * d);
  }
}
