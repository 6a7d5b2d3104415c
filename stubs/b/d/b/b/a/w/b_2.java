// Stand-in for the Mobile Ads SDK's InitializationStatus.
package b.d.b.b.a.w;

public class b_2 {
}
