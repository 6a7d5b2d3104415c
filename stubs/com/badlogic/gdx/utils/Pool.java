// Stand-in for libGDX Pool: obtain hands out a free object or a new one (newObject); free resets Poolables and keeps up to max.
package com.badlogic.gdx.utils;

public abstract class Pool<T> {
  public final int max;
  private final java.util.ArrayList<T> free;
  public Pool(int initialCapacity, int max, boolean preFill) { this.max = max; free = new java.util.ArrayList<>(initialCapacity); }
  public abstract java.lang.Object newObject();
  @SuppressWarnings("unchecked")
  public T obtain() { return free.isEmpty() ? (T) newObject() : free.remove(free.size() - 1); }
  public void free(T object) {
    if (object == null) throw new IllegalArgumentException("object cannot be null.");
    if (free.size() < max) free.add(object);
    if (object instanceof Poolable) ((Poolable) object).reset();
  }
  public interface Poolable {
    void reset();
  }
}
