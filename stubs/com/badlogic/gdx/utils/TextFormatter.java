// Stand-in for libGDX TextFormatter: a MessageFormat (null in simple mode) and a scratch buffer, as GameUtils.formatText uses them.
package com.badlogic.gdx.utils;

public class TextFormatter {
  public java.text.MessageFormat messageFormat;
  public com.badlogic.gdx.utils.StringBuilder buffer = new com.badlogic.gdx.utils.StringBuilder();
  public TextFormatter(java.util.Locale locale, boolean useMessageFormat) {
    if (useMessageFormat) messageFormat = new java.text.MessageFormat("", locale);
  }
}
