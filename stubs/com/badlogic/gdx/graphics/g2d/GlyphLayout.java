// Stands in for libGDX's GlyphLayout: measures text with the font's glyph advances, line height and scale.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
  public float width;
  public float height;
  /** setText(font, text): lines break at '\n' */
  public void setText(com.badlogic.gdx.graphics.g2d.BitmapFont font, java.lang.CharSequence str) {
    com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData d = font.data;
    String[] lines = plain(d, str.toString()).split("\n", -1);
    width = 0;
    for (String line : lines) width = Math.max(width, width(d, line));
    height = (d.capHeight + (lines.length - 1) * d.lineHeight) * d.scaleY;
  }
  /** The run's width: the advances of all glyphs but the last, plus the last glyph's offset and width. */
  static float width(com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData d, String s) {
    float w = 0;
    int[] last = null;
    for (int i = 0; i < s.length(); i++) {
      int[] g = d.glyphs.get((int) s.charAt(i));
      if (g == null) continue;
      if (last != null) w += last[6];
      last = g;
    }
    if (last != null) w += Math.max(last[4] + last[2], 0);
    return w * d.scaleX;
  }
  /** The text without colour markup when the font's markup is enabled. */
  static String plain(com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData d, String s) {
    if (!d.markupEnabled) return s;
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      if (ch == '[' && i + 1 < s.length() && s.charAt(i + 1) == '[') { out.append('['); i++; }
      else if (ch == '[' && s.indexOf(']', i) > 0) i = s.indexOf(']', i);
      else out.append(ch);
    }
    return out.toString();
  }
}
