// Stand-in for the Google Mobile Ads ad request type.
package com.google.android.gms.ads;

public class AdRequest {
}
