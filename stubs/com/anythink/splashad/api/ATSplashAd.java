// Stand-in for the AnyThink ad SDK's splash ad: a plain coloured view shown for a few seconds.
package com.anythink.splashad.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    public static final long DISPLAY_MILLIS = 3000;

    public ATSplashAd(Activity activity, ViewGroup container, String placementId, ATSplashAdListener listener) {
        ATSDK.load(placementId, () -> {
            listener.onAdLoaded();
            View ad = new View(activity);
            ad.setBackgroundColor(Color.rgb(255, 140, 0));
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ATAdInfo info = new ATAdInfo();
            listener.onAdShow(info);
            ATSDK.post(() -> listener.onAdDismiss(info), DISPLAY_MILLIS);
        }, error -> listener.onNoAdError(error));
    }
}
