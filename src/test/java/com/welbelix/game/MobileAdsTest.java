/*
 * Checks the MobileAds entry points the game uses. initialize reports completion once, before it
 * returns, and the request configuration is one stored object until it is replaced. A rewarded ad
 * from getRewardedVideoAdInstance is loaded as soon as loadAd returns, and show plays through
 * NativeManager's rewarded video.
 */
package com.welbelix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobileAdsTest {

    @Test
    public void initializeCompletesAtOnceAndOneRequestConfigurationIsKept() {
        List<Object> told = new ArrayList<>();
        MobileAds.initialize(RuntimeEnvironment.getApplication(), told::add);
        assertEquals(1, told.size());

        assertSame(MobileAds.getRequestConfiguration(), MobileAds.getRequestConfiguration());
        RequestConfiguration mine = new RequestConfiguration.Builder().build();
        MobileAds.setRequestConfiguration(mine);
        assertSame(mine, MobileAds.getRequestConfiguration());
    }

    @Test
    public void rewardedVideoAdLoadsThenPlaysTheRealRewardedVideo() {
        // Game.start runs the splash and then the game screen, so the game screen's Init has
        // already preloaded the rewarded video that show plays.
        RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(Game.start());
        List<String> told = new ArrayList<>();
        ad.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            public void onRewardedVideoAdLoaded() {
                told.add("loaded");
            }

            public void onRewarded(RewardItem item) {
                told.add("rewarded " + item.getAmount());
            }

            public void onRewardedVideoAdClosed() {
                told.add("closed");
            }
        });
        assertFalse(ad.isLoaded());
        ad.loadAd("unit", (AdRequest) null);
        // loadAd marks the ad loaded with no looper idle in between.
        assertTrue(ad.isLoaded());
        ad.show();
        // The play callbacks are main-looper posts made by ATRewardVideoAd.show, so they run only
        // on this idle.
        Game.idle();
        assertEquals(Arrays.asList("loaded", "rewarded 1", "closed"), told);
        // This jz log line shows that the show went through NativeManager's rewarded video
        // listener.
        assertTrue(Game.log("jz").contains("onRewardedVideoAdPlayEnd"));

        ad.setUserId(null);
        // A null user id reads back as an empty string.
        assertEquals("", ad.getUserId());
    }
}
