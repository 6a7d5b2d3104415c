// Stand-in for the Mobile Ads SDK's internal MobileAds settings singleton (lock b_4, settings manager c).
package b.d.b.b.g.a;

import android.os.RemoteException;

public class zm2 {
    private static final zm2 instance = new zm2();
    public final Object b_4 = new Object();
    public final Settings c = new Settings();

    public static zm2 e() {
        return instance;
    }

    public static class Settings {
        /** setAppMuted */
        public void N5(boolean muted) throws RemoteException {
        }
    }
}
