// Stand-in for the Google Mobile Ads publisher ad request type.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
}
