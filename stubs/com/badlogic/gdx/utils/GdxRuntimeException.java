// Stand-in for libGDX GdxRuntimeException.
package com.badlogic.gdx.utils;

/**
 * Lacks libGDX's Throwable-only constructor.
 */
public class GdxRuntimeException extends java.lang.RuntimeException {
  public GdxRuntimeException(java.lang.String message) { super(message); }
  public GdxRuntimeException(java.lang.String message, java.lang.Throwable cause) { super(message, cause); }
}
