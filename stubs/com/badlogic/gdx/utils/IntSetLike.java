// Stand-in for libGDX IntSet (AndroidInput's keys to catch): add a.
package com.badlogic.gdx.utils;

public class IntSetLike extends java.util.HashSet<java.lang.Integer> {
  public boolean a(int value) { return add(value); }
}
