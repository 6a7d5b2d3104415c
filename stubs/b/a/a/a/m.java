// Stand-in for Play Billing's getBuyIntent call; no service here: a response "billing unavailable".
package b.a.a.a;

import android.os.Bundle;
import com.android.billingclient.api.SkuDetails;
import java.util.concurrent.Callable;

public class m implements Callable<Bundle> {
    public m(d_2 client, SkuDetails sku, String skuType) {
    }

    @Override
    public Bundle call() {
        return unavailable();
    }

    static Bundle unavailable() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", u.c.a);
        response.putString("DEBUG_MESSAGE", u.c.b);
        return response;
    }
}
