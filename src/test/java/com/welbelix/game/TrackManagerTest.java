/*
 * Checks what TrackManager sends, as read from the MkTrackSdk log. Install is tracked only on the
 * first Init, and each Init then tracks init and a login with the device's ANDROID_ID. Nothing is
 * tracked when init fails or the activity is null; a jz message is logged instead. Each trackPay
 * sends a recharge of 1 with a new order id.
 */
package com.welbelix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackManagerTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void initTracksInstallOnlyOnFirstOpenThenEntryAndLogin() {
        // The ANDROID_ID set here appears as user:device-7 in the login lines.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        ShadowLog.clear();
        TrackManager.getInstance().Init(activity);
        TrackManager.getInstance().Init(activity);
        assertEquals(Arrays.asList("install game:1001/1 ", "init game:1001/1 ", "login game:1001/1 user:device-7",
                "init game:1001/1 ", "login game:1001/1 user:device-7"), Game.log("MkTrackSdk"));
    }

    @Test
    public void failedInitOrNullActivityTracksNothing() {
        // An empty track API key makes Init fail.
        Game.config().put(Constants.TRACK_APIKEY, "");
        ShadowLog.clear();
        TrackManager.getInstance().Init(activity);
        TrackManager.getInstance().Init(null);
        assertEquals(Arrays.asList("初始化失败", "activity 为空"), Game.log("jz"));
        assertTrue(Game.log("MkTrackSdk").isEmpty());
    }

    @Test
    public void trackPaySendsARechargeOfOneWithANewOrderEachTime() {
        TrackManager.getInstance().Init(activity);
        ShadowLog.clear();
        TrackManager.getInstance().trackPay();
        TrackManager.getInstance().trackPay();
        List<String> sent = Game.log("MkTrackSdk");
        assertEquals(2, sent.size());
        // The order is 36 characters of hex digits and hyphens, the length of a UUID string.
        assertTrue(sent.get(0).matches("recharge game:1001/1 order:[-0-9a-f]{36} amount:1 role:1/1/1/1/1/1"));
        assertNotEquals(sent.get(0), sent.get(1));
    }
}
