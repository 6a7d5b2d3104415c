// Stand-in for Play Billing's internal BillingHelper: logging and reading the service's response bundles.
package b.d.b.b.g.h;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    public static int d(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        // A non-Integer code gives 6 silently; Play Billing's helper also logs a warning.
        return code == null ? 0 : code instanceof Integer ? (Integer) code : 6;
    }

    public static String e(Bundle bundle, String tag) {
        Object message = bundle == null ? null : bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
