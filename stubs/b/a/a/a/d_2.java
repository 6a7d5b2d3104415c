// Stand-in for Play Billing's BillingClientImpl. There is no Play Store here, so it never connects and answers
// "billing unavailable"; only a test's own call (testSetProducts, testDeliverPurchase) gives it products or a purchase.
package b.a.a.a;

import android.content.Context;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    public int a;
    public String b_4 = "3.0.3";
    public y d;
    public Context e, f;
    public Object g;
    public t h;
    public boolean i, j, l, m, o, p, q = true;
    public ExecutorService r;
    private List<SkuDetails> products;

    public d_2(String version, Context context, j listener) {
        if (version != null) b_4 = version;
        e = f = context.getApplicationContext();
        d = new y(e, listener);
    }

    @Override
    public boolean a() {
        return a == 2 && g != null && h != null;
    }

    @Override
    public void b(k params, l listener) {
        if (products == null) {
            listener.a(u.c, new ArrayList<>());
            return;
        }
        ArrayList<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : products) {
            if (params.b.contains(details.a())) found.add(details);
        }
        listener.a(u.k, found);
    }

    /** Runs a call on the bound service; null when no service is bound, as here. */
    public Future f(Callable callable, long timeoutMs, Runnable onTimeout) {
        return r == null ? null : r.submit(callable);
    }

    public g_2 d() {
        return a == 0 || a == 3 ? u.l : u.j;
    }

    public void e(g_2 result) {
        d.b_4.a.B(result, null);
    }

    /** Test hook: from now on the store holds these product details and answers product queries with them. */
    public void testSetProducts(SkuDetails... details) {
        products = Arrays.asList(details);
    }

    /** Test hook: the store reports these purchases as made (PurchasesUpdatedListener with OK). */
    public void testDeliverPurchase(Purchase... purchases) {
        d.b_4.a.B(u.k, new ArrayList<>(Arrays.asList(purchases)));
    }
}
