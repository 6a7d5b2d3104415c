// Stand-in for Play Billing's BillingResults constants.
package b.a.a.a;

public final class u {
    public static final g_2 b = new g_2(-2, "Client does not support acknowledging purchases.");
    public static final g_2 c = new g_2(3, "Billing service unavailable on device.");
    public static final g_2 d = new g_2(5, "Client is already in the process of connecting to the billing service.");
    public static final g_2 f = new g_2(5, "SKU type can't be empty.");
    public static final g_2 g = new g_2(-2, "Client does not support extra params.");
    public static final g_2 h = new g_2(-2, "Client does not support offer_id_token.");
    public static final g_2 i = new g_2(5, "Invalid purchase token.");
    public static final g_2 j = new g_2(6, "An internal error occurred.");
    public static final g_2 k = new g_2(0, "");
    public static final g_2 l = new g_2(-1, "Service disconnected.");
    public static final g_2 m = new g_2(-3, "Timeout communicating with service.");
    public static final g_2 n = new g_2(-2, "Client does not support subscriptions.");
    public static final g_2 o = new g_2(-2, "Client does not support subscriptions update.");
    public static final g_2 p = new g_2(-2, "Client does not support multi-item purchases.");
}
