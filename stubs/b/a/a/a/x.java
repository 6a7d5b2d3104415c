// Stand-in for Play Billing's BillingBroadcastReceiver: hands a PURCHASES_UPDATED broadcast to the listener.
package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import org.json.JSONException;

public class x extends BroadcastReceiver {
    public j a;
    public boolean b_4;
    public y c;

    public x(y manager, j listener) {
        c = manager;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException ignored) {
                }
            }
        }
        // A missing RESPONSE_CODE gives 6 here, whereas Play Billing's BillingHelper assumes OK
        // (0).
        a.B(new g_2(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE")), purchases);
    }
}
