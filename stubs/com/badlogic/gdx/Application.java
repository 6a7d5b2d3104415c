// Stand-in for libGDX Application (Gdx.app): type, preferences, log, postRunnable.
package com.badlogic.gdx;

public interface Application {
  com.badlogic.gdx.Application.ApplicationType getType();
  com.badlogic.gdx.Preferences getPreferences(java.lang.String name);
  void log(java.lang.String tag, java.lang.String message);
  void postRunnable(java.lang.Runnable runnable);
  public enum ApplicationType {
    Android, Desktop, Applet, WebGL;
  }
}
