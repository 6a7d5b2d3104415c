// Stand-in for libGDX FileHandle: a path of a file type, read as bytes/string/stream (Classpath from resources, others from disk).
package com.badlogic.gdx.files;

public class FileHandle {
  protected java.lang.String path;
  protected com.badlogic.gdx.Files.FileType type;
  public FileHandle(java.lang.String path, com.badlogic.gdx.Files.FileType type) { this.path = path.replace('\\', '/'); this.type = type; }
  public java.lang.String name() { return path.substring(path.lastIndexOf('/') + 1); }
  /** A handle of the same kind for another path. */
  protected FileHandle handle(java.lang.String path) { return new FileHandle(path, type); }
  public FileHandle child(java.lang.String name) { return handle(path.isEmpty() ? name : path + "/" + name); }
  public FileHandle parent() { int i = path.lastIndexOf('/'); return handle(i < 0 ? "" : path.substring(0, i)); }
  public FileHandle sibling(java.lang.String name) { return parent().child(name); }
  /**
   * Every type uses the path as is, while libGDX puts External and Local paths under their storage
   * roots.
   */
  public java.io.File file() { return new java.io.File(path); }
  /**
   * Internal and Local files are read only from disk here; libGDX falls back to the classpath when
   * such a file is missing.
   */
  public java.io.InputStream read() {
    try {
      if (type == com.badlogic.gdx.Files.FileType.Classpath) {
        java.io.InputStream in = FileHandle.class.getResourceAsStream("/" + path);
        if (in == null) throw new java.io.FileNotFoundException(path);
        return in;
      }
      return new java.io.FileInputStream(file());
    } catch (java.io.IOException e) {
      throw new com.badlogic.gdx.utils.GdxRuntimeException("Error reading file: " + path + " (" + type + ")", e);
    }
  }
  public boolean exists() {
    if (type == com.badlogic.gdx.Files.FileType.Classpath) return FileHandle.class.getResource("/" + path) != null;
    return file().exists();
  }
  public byte[] readBytes() {
    try (java.io.InputStream in = read()) {
      return in.readAllBytes();
    } catch (java.io.IOException e) {
      throw new com.badlogic.gdx.utils.GdxRuntimeException("Error reading file: " + path, e);
    }
  }
  public java.lang.String readString() { return readString("UTF-8"); }
  public java.lang.String readString(java.lang.String charset) {
    return new java.lang.String(readBytes(), java.nio.charset.Charset.forName(charset == null ? "UTF-8" : charset));
  }
  public java.lang.String toString() { return path; }
}
