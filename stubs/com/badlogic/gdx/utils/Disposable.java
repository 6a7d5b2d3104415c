// Stand-in for libGDX Disposable: dispose.
package com.badlogic.gdx.utils;

public interface Disposable {
  void dispose();
}
