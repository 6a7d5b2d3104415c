// Stand-in for the Mobile Ads SDK's internal MobileAds settings singleton (lock b_4, settings manager c).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zm2 {
    private static final zm2 instance = new zm2();
    public final Object lock = new Object();
    public final Settings c = new Settings();

    public static zm2 getInstance() {
        return instance;
    }

    public static class Settings {
        /** setAppMuted */
        public void setAppMuted(boolean muted) throws RemoteException {
        }
    }
}
