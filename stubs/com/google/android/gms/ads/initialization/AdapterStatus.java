// Stand-in for the Google Mobile Ads adapter status type.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
