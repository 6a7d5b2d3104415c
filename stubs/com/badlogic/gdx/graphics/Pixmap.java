// Stands in for libGDX's Pixmap, only for its Format (only ever passed as null).
package com.badlogic.gdx.graphics;

public class Pixmap {
  public static class Format {
  }
}
