// Stand-in for Play services' Task: a task that is already complete; listeners run at once.
package b.d.b.b.j;

public class i {
    private final boolean successful;

    public i(boolean successful) {
        this.successful = successful;
    }

    /** isSuccessful */
    public boolean m() {
        return successful;
    }

    public i addOnCompleteListener(d_2 listener) {
        listener.a(this);
        return this;
    }
}
