/*
 * Runs the whole app once on Robolectric and prints its progress. It resolves the launcher intent
 * to an activity class and advances the main looper ten seconds so the splash ad is dismissed. It
 * then starts whatever activity the splash started, calls each native bridge, and finally loads
 * and shows a MobileAds rewarded ad. Every bridge call is followed by an idle of the main looper,
 * because ATSDK reports load and show results through main-thread posts.
 */
package com.welbelix.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: Robolectric is the Android host. Launches the manifest's launcher activity, lets the
 * splash ad run, then calls the bridges as the game's scripts would. Run: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Builds the activity named by the intent's component, whatever class that is; asSubclass
     * throws ClassCastException if that class is not an Activity.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("On screen: " + activity.getClass().getSimpleName());
        return activity;
    }

    private static void run(String bridge, Runnable call) {
        System.out.println("Game calls " + bridge);
        call.run();
        // Runs the callbacks the call posted to the main looper, so their output prints before the
        // next bridge is called.
        Game.idle();
    }

    @Test
    public void launch() throws Exception {
        // Sends every Log line the app writes to standard output, next to the println progress
        // lines.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Ten seconds is more than ATSplashAd.DISPLAY_MILLIS (3000), so the splash ad's dismissal
        // has fired and the next activity has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Activity game = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Splash finished: " + splash.isFinishing());
        Game.idle();

        run("NativeManager.LoadADRewardedVideo", () -> NativeManager.LoadADRewardedVideo(
                isSuccess -> System.out.println("Rewarded video result: " + isSuccess)));
        run("NativeManager.LoadADInteraction", NativeManager::LoadADInteraction);
        run("NativeManager.LoadADBanner", NativeManager::LoadADBanner);
        run("NativeManager.LoadADFullVideo", NativeManager::LoadADFullVideo);
        run("TrackManager.trackPay", () -> TrackManager.getInstance().trackPay());
        RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(game);
        ad.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            public void onRewardedVideoAdLoaded() {
                System.out.println("MobileAds ad: loaded");
            }

            public void onRewarded(RewardItem item) {
                System.out.println("MobileAds ad: rewarded, amount " + item.getAmount());
            }

            public void onRewardedVideoAdClosed() {
                System.out.println("MobileAds ad: closed");
            }
        });
        // The cast picks the AdRequest overload of loadAd.
        run("MobileAds rewarded video loadAd", () -> ad.loadAd("unit", (AdRequest) null));
        run("MobileAds rewarded video show", ad::show);
    }
}
