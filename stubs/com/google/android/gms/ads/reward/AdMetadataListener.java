// Stand-in for the Google Mobile Ads ad metadata listener type.
package com.google.android.gms.ads.reward;

public abstract class AdMetadataListener {
}
