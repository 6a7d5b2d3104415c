// Stand-in for the Mobile Ads SDK's internal MobileAds settings singleton (its lock and settings manager c).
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
        public void setAppMuted(boolean muted) throws RemoteException {
        }
    }
}
