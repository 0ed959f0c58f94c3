// Stand-in for the AnyThink ad SDK's banner: a plain coloured bar.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.anythink.core.api.ATSDK;

public class ATBannerView extends View {
    private String unitId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(30, 144, 255));
        // Unlike the real banner, no fetched ad: just a bar of 50 dp minimum height.
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.load(unitId, () -> listener.onBannerLoaded(), error -> listener.onBannerFailed(error));
    }
}
