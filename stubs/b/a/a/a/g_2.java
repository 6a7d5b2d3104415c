// Stand-in for Play Billing's BillingResult: response code and debug message.
package b.a.a.a;

public class g_2 {
    public int a;
    public String b;

    public g_2() {
    }

    public g_2(int code, String message) {
        a = code;
        b = message;
    }
}
