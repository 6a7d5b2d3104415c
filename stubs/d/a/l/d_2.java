// Stand-in for RxJava 2's Consumer.
package d.a.l;

public interface d_2<T> {
    void a(T value);
}
