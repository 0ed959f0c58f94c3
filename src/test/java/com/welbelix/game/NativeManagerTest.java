/*
 * Drives NativeManager's ad bridges after Game.start and compares, in order, the jz log lines its
 * ad listeners write. Config entries changed through Game.config before start pick the failing
 * cases, since ATSDK.load fails any empty or missing placement id. ShadowLog.clear after start
 * keeps only the lines from the call under test. The last test uses a real timer, so it waits on
 * wall-clock time.
 */
package com.welbelix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.anythink.banner.api.ATBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class NativeManagerTest {

    @Test
    public void gameScreenPreloadsTheRewardedVideoAndStartsTracking() {
        Game.start();
        assertTrue(Game.log("jz").contains("onRewardedVideoAdLoaded"));
        assertTrue(Game.log("MkTrackSdk").contains("init game:1001/1 "));
    }

    @Test
    public void rewardedVideoPaysOnPlayEndReloadsOnCloseAndLoadsTheBanner() {
        Game.start();
        List<Boolean> results = new ArrayList<>();
        ShadowLog.clear();
        NativeManager.LoadADRewardedVideo(results::add);
        Game.idle();
        assertEquals(Arrays.asList(true), results);
        // One show gives one true result, after play end and reward; closing then loads the banner
        // and reloads the rewarded video, whose fill is logged last.
        assertEquals(Arrays.asList("LoadADRewardedVideo", "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayEnd",
                "onReward", "onRewardedVideoAdClosed", "onBannerLoaded", "onRewardedVideoAdLoaded"), Game.log("jz"));
    }

    @Test
    public void rewardedVideoWithNoAdReadyLoadsInsteadOfShowing() {
        // An empty id makes ATSDK.load fail for the rewarded video, so no ad is ready when the
        // bridge is called.
        Game.config().put(Constants.ID_REWAREDVIDEO, "");
        Game.start();
        List<Boolean> results = new ArrayList<>();
        ShadowLog.clear();
        NativeManager.LoadADRewardedVideo(results::add);
        Game.idle();
        // With nothing ready the callback is not called; the bridge starts a load instead, which
        // fails with ATSDK's no-fill text.
        assertTrue(results.isEmpty());
        assertTrue(Game.log("jz").contains("onRewardedVideoAdFailed:No fill: empty placement id"));
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        Game.start();
        ShadowLog.clear();
        NativeManager.LoadADInteraction();
        Game.idle();
        assertEquals(Arrays.asList("LoadADInteraction", "onInterstitialAdLoaded", "onInterstitialAdShow",
                "onInterstitialAdClose"), Game.log("jz"));
    }

    @Test
    public void fullVideoShowsItsOwnUnitThroughTheInterstitialFormat() {
        // The full video still works with the interstitial id removed, so it loads its own id
        // while logging interstitial callbacks.
        Game.config().remove(Constants.ID_INTERSTITIAL);
        Game.start();
        ShadowLog.clear();
        NativeManager.LoadADFullVideo();
        Game.idle();
        assertEquals(Arrays.asList("LoadADFullVideo", "onInterstitialAdLoaded", "onInterstitialAdShow",
                "onInterstitialAdClose"), Game.log("jz"));
    }

    @Test
    public void bannerIsShownInABottomNonFocusableDialogOnceLoaded() {
        Game.start();
        NativeManager.LoadADBanner();
        Game.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof ATBannerView);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, params.gravity);
        // FLAG_NOT_FOCUSABLE keeps key input with the game window under the bottom banner.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
    }

    @Test
    public void failedBannerShowsNothing() {
        // A missing banner id makes the banner load fail, and no dialog is created.
        Game.config().remove(Constants.ID_BANNER);
        Game.start();
        NativeManager.LoadADBanner();
        Game.idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void countDownLetsAdsPlayAgainAfterThirtySecondsUntilCancelled() throws InterruptedException {
        NativeManager.canPlay = false;
        long start = System.currentTimeMillis();
        // countDown schedules its task on a java.util.Timer thread, not the looper, so the test
        // polls every 100 ms for up to 35 s.
        NativeManager.countDown();
        while (!NativeManager.canPlay && System.currentTimeMillis() - start < 35_000) {
            Thread.sleep(100);
        }
        assertTrue(NativeManager.canPlay);
        // 29_900 ms allows 100 ms of clock slack under the 30 second delay.
        assertTrue(System.currentTimeMillis() - start >= 29_900);

        NativeManager.cancelTimerTask();
        Timer timer = ReflectionHelpers.getStaticField(NativeManager.class, "mTimer");
        // A cancelled java.util.Timer rejects new tasks with IllegalStateException, so this shows
        // that cancelTimerTask cancelled the Timer itself.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1));
    }
}
