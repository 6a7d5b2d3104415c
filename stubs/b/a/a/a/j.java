// Stand-in for Play Billing's PurchasesUpdatedListener.
package b.a.a.a;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface j {
    void B(g_2 result, List<Purchase> purchases);
}
