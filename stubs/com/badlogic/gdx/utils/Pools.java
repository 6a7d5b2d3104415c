// Stand-in for libGDX Pools: one pool per class, whose objects are made with the no-argument constructor.
package com.badlogic.gdx.utils;

public class Pools {
  private static final java.util.Map<java.lang.Class<?>, Pool<?>> pools = new java.util.HashMap<>();
  @SuppressWarnings("unchecked")
  public static synchronized <T> Pool<T> get(java.lang.Class<T> type) {
    return (Pool<T>) pools.computeIfAbsent(type, t -> new Pool<T>(4, 100, false) {
      public java.lang.Object newObject() {
        try {
          // A missing no-argument constructor fails here on first obtain, whereas libGDX's
          // reflection pool fails as the pool is made.
          java.lang.reflect.Constructor<?> constructor = t.getDeclaredConstructor();
          constructor.setAccessible(true);
          return constructor.newInstance();
        } catch (java.lang.ReflectiveOperationException e) {
          throw new GdxRuntimeException("Unable to create a new instance of " + t.getName(), e);
        }
      }
    });
  }
  public static <T> T obtain(java.lang.Class<T> type) { return get(type).obtain(); }
  @SuppressWarnings("unchecked")
  public static void free(java.lang.Object object) {
    if (object == null) throw new IllegalArgumentException("object cannot be null.");
    Pool<java.lang.Object> pool;
    synchronized (Pools.class) { pool = (Pool<java.lang.Object>) pools.get(object.getClass()); }
    if (pool != null) pool.free(object);
  }
}
