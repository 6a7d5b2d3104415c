// Stand-in for rx-preferences' Preference.
package com.f2prateek.rx.preferences2;

public interface Preference<T> {
    T get();
}
