// Stand-in for libGDX Files (Gdx.files) and its FileType.
package com.badlogic.gdx;

public interface Files {
  public enum FileType {
    Classpath, Internal;
  }
}
