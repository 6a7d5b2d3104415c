// Stand-in for RxJava 2's BiPredicate.
package d.a.l;

public interface c_2<T1, T2> {
    boolean a(T1 first, T2 second);
}
