// Stand-in for Play Billing's SkuDetailsParams: sku type and sku ids.
package b.a.a.a;

import java.util.List;

public class k {
    public String a;
    public List<String> b;
}
