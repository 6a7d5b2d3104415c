// Stand-in for Play Billing's BillingClient.
package b.a.a.a;

public abstract class c_2 {
    public abstract boolean a();

    public abstract void b(k params, l listener);
}
