// Stand-in for Play Billing's BillingServiceConnection. No billing service exists here; should one bind, it
// reports billing unavailable.
package b.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class t implements ServiceConnection {
    public final Object a = new Object();
    public boolean b_4;
    public e_2 c;
    private final d_2 client;

    public t(d_2 client, e_2 listener) {
        this.client = client;
        c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (a) {
            client.a = 0;
            if (c != null && !b_4) c.A(u.c);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.g = null;
        client.a = 0;
    }
}
