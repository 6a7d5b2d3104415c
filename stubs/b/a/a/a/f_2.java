// Stand-in for Play Billing's BillingFlowParams.
package b.a.a.a;

import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;

public class f_2 {
    public boolean a, h;
    public String b, c, d, e;
    public int f;
    public ArrayList<SkuDetails> g;
}
