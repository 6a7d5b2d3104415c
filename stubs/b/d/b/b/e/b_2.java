// Stand-in for Play services' ObjectWrapper.
package b.d.b.b.e;

public class b_2<T> {
    public b_2(T wrapped) {
    }
}
