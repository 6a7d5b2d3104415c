// Stand-in for RxJava 2's Function.
package d.a.l;

public interface e_2<T, R> {
    R a(T value);
}
