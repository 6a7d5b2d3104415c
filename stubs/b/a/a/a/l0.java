// Stand-in for Play Billing's getBuyIntentExtraParams call; no service here: a response "billing unavailable".
package b.a.a.a;

import android.os.Bundle;
import com.android.billingclient.api.SkuDetails;
import java.util.concurrent.Callable;

public class l0 implements Callable<Bundle> {
    public l0(d_2 client, int apiVersion, SkuDetails sku, String skuType, f_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return m.unavailable();
    }
}
