// Stand-in for Play Billing's getBuyIntentToReplaceSkus call; no service here: a response "billing unavailable".
package b.a.a.a;

import android.os.Bundle;
import com.android.billingclient.api.SkuDetails;
import java.util.concurrent.Callable;

public class m0 implements Callable<Bundle> {
    public m0(d_2 client, f_2 params, SkuDetails sku) {
    }

    @Override
    public Bundle call() {
        return m.unavailable();
    }
}
