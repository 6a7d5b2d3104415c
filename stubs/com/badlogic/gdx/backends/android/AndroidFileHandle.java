// Stand-in for libGDX AndroidFileHandle: Internal files are read from the Android assets.
package com.badlogic.gdx.backends.android;

public class AndroidFileHandle extends com.badlogic.gdx.files.FileHandle {
  public final android.content.res.AssetManager assets;
  public AndroidFileHandle(android.content.res.AssetManager assets, java.lang.String path, com.badlogic.gdx.Files.FileType type) {
    super(path.startsWith("/") ? path.substring(1) : path, type);
    this.assets = assets;
  }
  protected com.badlogic.gdx.files.FileHandle handle(java.lang.String path) { return new AndroidFileHandle(assets, path, type); }
  public java.io.InputStream read() {
    if (type != com.badlogic.gdx.Files.FileType.Internal) return super.read();
    try {
      return assets.open(path);
    } catch (java.io.IOException e) {
      throw new com.badlogic.gdx.utils.GdxRuntimeException("Error reading file: " + path + " (Internal)", e);
    }
  }
  /**
   * An asset folder counts as missing here; libGDX also checks for one with a listing.
   */
  public boolean exists() {
    if (type != com.badlogic.gdx.Files.FileType.Internal) return super.exists();
    try {
      assets.open(path).close();
      return true;
    } catch (java.io.IOException e) {
      return false;
    }
  }
}
