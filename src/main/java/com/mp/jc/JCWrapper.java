package com.mp.jc;

import com.welbelix.game.NativeManager;

/**
 * Entry the MobileAds look-alike uses to play the real rewarded video.
 */
public class JCWrapper {

    public static void showRewardVideo(JCWrapperAction action) {
        NativeManager.LoadADRewardedVideo(action);
    }
}
