// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener.
package b.d.b.b.a.w;

public interface c_2 {
    void a(b_2 status);
}
