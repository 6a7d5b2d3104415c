// Stand-in for Play services' ObjectWrapper.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public ObjectWrapper(T wrapped) {
    }
}
