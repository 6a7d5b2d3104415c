// Stand-in for Play Billing's queryPurchases call on the service; no service here: billing unavailable.
package b.a.a.a;

import com.android.billingclient.api.Purchase;
import java.util.concurrent.Callable;

public class n implements Callable<Purchase.a_2> {
    public n(d_2 client, String skuType) {
    }

    @Override
    public Purchase.a_2 call() {
        return new Purchase.a_2(u.c, null);
    }
}
