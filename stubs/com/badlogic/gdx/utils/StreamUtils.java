// Stand-in for libGDX StreamUtils: copyStreamToString.
package com.badlogic.gdx.utils;

public class StreamUtils {
  public static java.lang.String copyStreamToString(java.io.InputStream in, int estimatedSize, java.lang.String charset) throws java.io.IOException {
    // Ignores estimatedSize, which libGDX uses only as buffer size.
    byte[] bytes = in.readAllBytes();
    return charset == null ? new java.lang.String(bytes) : new java.lang.String(bytes, charset);
  }
}
