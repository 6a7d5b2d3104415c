// Stand-in for Play Billing's acknowledge timeout: reports the timeout.
package b.a.a.a;

public class f0 implements Runnable {
    private final b_2 listener;

    public f0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(u.m);
    }
}
