// Stand-in for libGDX scene2d.utils.ScissorStack: a stack of clip rectangles, each cut to the one below.
package com.badlogic.gdx.scenes.scene2d.utils;

public class ScissorStack {
  private static final java.util.ArrayList<com.badlogic.gdx.math.Rectangle> scissors = new java.util.ArrayList<>();

  public static void popScissors() { scissors.remove(scissors.size() - 1); }

  public static boolean pushScissors(com.badlogic.gdx.math.Rectangle area) { // false when nothing of the area is left to show
    float x = area.x, y = area.y, right = area.x + area.width, top = area.y + area.height;
    if (!scissors.isEmpty()) {
      com.badlogic.gdx.math.Rectangle below = scissors.get(scissors.size() - 1);
      x = Math.max(x, below.x);
      y = Math.max(y, below.y);
      right = Math.min(right, below.x + below.width);
      top = Math.min(top, below.y + below.height);
    }
    if (right - x < 1 || top - y < 1) return false;
    scissors.add(new com.badlogic.gdx.math.Rectangle(x, y, right - x, top - y));
    return true;
  }
}
