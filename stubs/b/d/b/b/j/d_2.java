// Stand-in for Play services' OnCompleteListener.
package b.d.b.b.j;

public interface d_2 {
    void a(i task);
}
