// Stand-in for libGDX ObjectMap (NetJavaImpl's connections and listeners): put m.
package com.badlogic.gdx.utils;

public class ObjectMapLike extends java.util.HashMap<java.lang.Object, java.lang.Object> {
  public java.lang.Object m(java.lang.Object key, java.lang.Object value) { return put(key, value); }
}
