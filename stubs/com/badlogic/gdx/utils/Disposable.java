// Stand-in for libGDX Disposable: dispose f.
package com.badlogic.gdx.utils;

public interface Disposable {
  void dispose();
}
