// Stand-in for the Mobile Ads SDK's InitializationStatus.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
