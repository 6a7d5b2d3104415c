/*
 * Receives SKU details and copies the price of the remove-ads item into the activity's purchase
 * listener; billingResult is not read.
 */
package app.ads;

import com.android.billingclient.api.SkuDetails;
import com.game.wordeliciouspuzzle.R;

import java.util.List;

public class RemoveAdsPriceListener implements b.a.a.a.l {
    public final BillingActivity activity;

    public RemoveAdsPriceListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.a.g_2 billingResult, List<SkuDetails> skuDetailsList) {
        // A null list clears the price to the empty string.
        if (skuDetailsList == null) {
            activity.purchaseListener.price = "";
            return;
        }
        for (SkuDetails details : skuDetailsList) {
            if (details.a().equals(activity.getString(R.string.IAP_ITEM_remove_ads))) {
                // The break keeps the first match; if no entry matches, the earlier price is left
                // unchanged.
                activity.purchaseListener.price = details.b.optString("price");
                break;
            }
        }
    }
}
