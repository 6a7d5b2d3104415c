// Stand-in for Play Billing's BillingClientStateListener (only onBillingSetupFinished is used).
package b.a.a.a;

public interface e_2 {
    void A(g_2 result);
}
