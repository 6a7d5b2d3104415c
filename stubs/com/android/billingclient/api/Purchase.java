// Stand-in for Play Billing's Purchase, read from its JSON ("productId", "purchaseToken", "purchaseState" with
// 1 = purchased, "acknowledged").
package com.android.billingclient.api;

import b.a.a.a.g_2;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public int a() {
        return c.optInt("purchaseState");
    }

    public String b() {
        return c.optString("purchaseToken", null);
    }

    public String c() {
        return c.optString("productId");
    }

    /** PurchasesResult. */
    public static class a_2 {
        public final List<Purchase> a;

        public a_2(g_2 result, List<Purchase> purchases) {
            a = purchases;
        }
    }
}
