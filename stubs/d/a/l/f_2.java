// Stand-in for RxJava 2's Predicate.
package d.a.l;

public interface f_2<T> {
    boolean a(T value);
}
