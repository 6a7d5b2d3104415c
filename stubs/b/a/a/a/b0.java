// Stand-in for Play Billing's consume timeout: reports the timeout.
package b.a.a.a;

public class b0 implements Runnable {
    private final i listener;
    private final h_2 params;

    public b0(i listener, h_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(u.m, params.a);
    }
}
