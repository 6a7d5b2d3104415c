// Stand-in for the Mobile Ads SDK's AdRequest and its Builder.
package b.d.b.b.a;

public class e_2 {
    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
