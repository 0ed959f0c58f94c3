// Stand-in for the Google Mobile Ads rewarded video ad: the methods MobileAds' ad implements.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public interface RewardedVideoAd {
    void loadAd(String adUnitId, AdRequest request);

    void loadAd(String adUnitId, PublisherAdRequest request);

    boolean isLoaded();

    void show();

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void setAdMetadataListener(AdMetadataListener listener);

    Bundle getAdMetadata();

    void setUserId(String userId);

    RewardedVideoAdListener getRewardedVideoAdListener();

    String getUserId();

    void pause();

    void pause(Context context);

    void resume();

    void resume(Context context);

    void destroy();

    void destroy(Context context);

    String getMediationAdapterClassName();

    void setImmersiveMode(boolean immersiveMode);

    void setCustomData(String customData);

    String getCustomData();
}
