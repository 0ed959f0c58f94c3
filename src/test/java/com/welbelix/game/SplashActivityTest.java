/*
 * Covers four paths through the launcher splash. A filled splash ad is shown in the view tagged
 * splash_container, and MainActivity starts once that ad is dismissed. Without an ad the splash
 * goes straight to MainActivity. A READ_PHONE_STATE request with code 0x400 holds back the splash
 * layout until it is answered, and an intent brought to front just finishes.
 */
package com.welbelix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Finds the container by its tag in the window; null means the splash layout was never set.
     */
    private static ViewGroup splashContainer(SplashActivity splash) {
        return splash.getWindow().getDecorView().findViewWithTag("splash_container");
    }

    @Test
    public void showsTheSplashAdThenTheGameScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The zero-delay load report has already run, so the ad view is in the container, and the
        // splash stays open until the ad is dismissed.
        assertEquals(1, splashContainer(splash).getChildCount());
        assertFalse(splash.isFinishing());

        // Advancing DISPLAY_MILLIS fires the ad's onAdDismiss, after which MainActivity is started
        // and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.DISPLAY_MILLIS));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noSplashAdGoesStraightToTheGameScreen() {
        // Without a splash id the load fails, so no view is added and MainActivity starts with no
        // looper advance.
        Game.config().remove(Constants.ID_SPLASHVIDEO);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(0, splashContainer(splash).getChildCount());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void asksForPhoneStateAndShowsTheSplashEvenWhenDenied() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // With READ_PHONE_STATE no longer among the package's requested permissions, creating the
        // splash leads to a permission request instead of the splash layout.
        info.requestedPermissions = Arrays.stream(info.requestedPermissions)
                .filter(p -> !p.equals("android.permission.READ_PHONE_STATE")).toArray(String[]::new);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(0x400, request.requestCode);
        assertNull(splashContainer(splash));

        // A denied answer with the same request code still sets up the splash layout.
        splash.onRequestPermissionsResult(0x400, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(splashContainer(splash));
    }

    @Test
    public void broughtToFrontJustFinishes() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT makes the activity finish without setting up the splash
        // layout.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        assertTrue(controller.get().isFinishing());
        assertNull(splashContainer(controller.get()));
    }
}
