// Stand-in for Play Billing's ConsumeParams.
package b.a.a.a;

public class h_2 {
    public String a;
}
