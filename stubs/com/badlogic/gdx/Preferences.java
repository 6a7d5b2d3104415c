// Stand-in for libGDX Preferences: putBoolean, putInteger, putString, remove, flush.
package com.badlogic.gdx;

public interface Preferences {
  com.badlogic.gdx.Preferences flush();
  com.badlogic.gdx.Preferences putBoolean(java.lang.String key, boolean value);
  com.badlogic.gdx.Preferences putInteger(java.lang.String key, int value);
  com.badlogic.gdx.Preferences putString(java.lang.String key, java.lang.String value);
  void remove(java.lang.String key);
}
