// Stand-in for Play Billing's AcknowledgePurchaseParams.
package b.a.a.a;

public class a_2 {
    public String a;
}
