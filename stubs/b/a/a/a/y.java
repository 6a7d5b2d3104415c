// Stand-in for Play Billing's BillingBroadcastManager: owns the PURCHASES_UPDATED receiver.
package b.a.a.a;

import android.content.Context;

public class y {
    public Context a;
    public x b_4;

    public y(Context context, j listener) {
        a = context;
        b_4 = new x(this, listener);
    }

    public void a() {
        if (b_4.b_4) {
            a.unregisterReceiver(b_4);
            b_4.b_4 = false;
        }
    }
}
