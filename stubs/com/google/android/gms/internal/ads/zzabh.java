// Stand-in for the Google Mobile Ads internal settings type that MobileAds.Settings holds.
package com.google.android.gms.internal.ads;

public class zzabh {
}
