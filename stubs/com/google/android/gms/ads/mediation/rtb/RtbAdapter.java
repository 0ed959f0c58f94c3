// Stand-in for the Google Mobile Ads bidding adapter type.
package com.google.android.gms.ads.mediation.rtb;

public abstract class RtbAdapter {
}
