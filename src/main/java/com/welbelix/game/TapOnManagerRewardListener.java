/*
 * Reward-video listener that, on load, shows the reward ad currently held by the given
 * TapOnManager; every other callback only logs under the shared tag. It fetches the ad through
 * getRewardVideoAd at callback time, so it acts on whichever ad LoadRewardVideo stored last.
 */
package com.welbelix.game;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

class TapOnManagerRewardListener implements ATRewardVideoListener {
    private static final String TAG = "jz";
    final TapOnManager tapOnManager;

    TapOnManagerRewardListener(TapOnManager tapOnManager) {
        this.tapOnManager = tapOnManager;
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d(TAG, "onRewardedVideoAdLoaded");
        // getRewardVideoAd returns null until LoadRewardVideo has run, so the ad must be created
        // there first.
        tapOnManager.getRewardVideoAd().show();
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Log.d(TAG, "onRewardedVideoAdFailed:" + adError.getDesc());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        Log.d(TAG, "onRewardedVideoAdPlayStart");
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        // Unlike the listener in showRewardVideo, play end here reports nothing back to the game.
        Log.d(TAG, "onRewardedVideoAdPlayEnd");
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        Log.d(TAG, "onRewardedVideoAdPlayFailed:" + adError.getPlatformMSG());
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        Log.d(TAG, "onRewardedVideoAdClosed");
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        Log.d(TAG, "onRewardedVideoAdPlayClicked");
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Log.d(TAG, "onReward");
    }
}
