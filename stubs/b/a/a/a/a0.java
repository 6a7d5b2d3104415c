// Stand-in for Play Billing's consume call on the service; no service here: billing unavailable.
package b.a.a.a;

import java.util.concurrent.Callable;

public class a0 implements Callable<Void> {
    private final h_2 params;
    private final i listener;

    public a0(d_2 client, h_2 params, i listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(u.c, params.a);
        return null;
    }
}
