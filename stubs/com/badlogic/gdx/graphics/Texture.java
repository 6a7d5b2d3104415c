// Stands in for libGDX's Texture: takes its size from the image file's header; nothing is uploaded to GL.
package com.badlogic.gdx.graphics;

public class Texture extends com.badlogic.gdx.graphics.GLTexture {
  /**
   * Only the image bounds are read, and format and useMipMaps are ignored; libGDX decodes the
   * whole image and uploads it to GL.
   */
  public Texture(com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.graphics.Pixmap.Format format, boolean useMipMaps) {
    path = String.valueOf(file);
    android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
    o.inJustDecodeBounds = true;
    try (java.io.InputStream in = file.read()) {
      android.graphics.BitmapFactory.decodeStream(in, null, o);
    } catch (java.io.IOException | RuntimeException e) {
      throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't load file: " + path, e);
    }
    if (o.outWidth <= 0 || o.outHeight <= 0) throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't load file: " + path);
    width = o.outWidth;
    height = o.outHeight;
  }
  /** managedTextures (the textures per application) */
  public static java.lang.Object managedTextures = new java.util.HashMap<Object, Object>();
  public String path;
  public int width, height;
  public void dispose() { }
  public int getWidth() { return width; }
  public String toString() { return path; }
  public enum TextureFilter {
    Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear;
  }
}
