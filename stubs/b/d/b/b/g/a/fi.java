// Stand-in for the Mobile Ads SDK's internal wrapper of a RewardedAdCallback.
package b.d.b.b.g.a;

import b.d.b.b.a.b0.c_2;

public class fi {
    public final c_2 a;

    public fi(c_2 callback) {
        a = callback;
    }
}
