// Stand-in for Play Billing's acknowledge call on the service; no service here: billing unavailable.
package b.a.a.a;

import java.util.concurrent.Callable;

public class e0 implements Callable<Void> {
    private final b_2 listener;

    public e0(d_2 client, a_2 params, b_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(u.c);
        return null;
    }
}
