// Stand-in for libGDX Queue: a ring buffer values with head, tail (next free slot) and size, as LevelController reads it.
package com.badlogic.gdx.utils;

@SuppressWarnings("unchecked")
public class Queue<T> {
  public java.lang.Object[] values = new java.lang.Object[16];
  public int head;
  public int tail;
  public int size;
  public void addLast(T value) {
    if (size == values.length) {
      java.lang.Object[] grown = new java.lang.Object[size * 2];
      for (int n = 0; n < size; n++) grown[n] = values[(head + n) % values.length];
      values = grown;
      head = 0;
      tail = size;
    }
    values[tail++] = value;
    if (tail == values.length) tail = 0;
    size++;
  }
  public T first() {
    if (size == 0) throw new java.util.NoSuchElementException("Queue is empty.");
    return (T) values[head];
  }
  public boolean isEmpty() { return size == 0; }
}
