// Stand-in for libGDX scene2d.ui.Value: a size a Table cell reads for its actor.
package com.badlogic.gdx.scenes.scene2d.ui;

public abstract class Value {
  public abstract float get(com.badlogic.gdx.scenes.scene2d.Actor context);

  public static class Fixed extends com.badlogic.gdx.scenes.scene2d.ui.Value {
    public float value;
    protected Fixed() { }
    public float get(com.badlogic.gdx.scenes.scene2d.Actor context) { return value; }
    public static com.badlogic.gdx.scenes.scene2d.ui.Value.Fixed valueOf(float v) { Fixed f = new Fixed(); f.value = v; return f; }
  }
}
