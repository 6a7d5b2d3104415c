// Stand-in for rx-preferences' Preference.
package b.c.a.a;

public interface b_2<T> {
    T get();
}
