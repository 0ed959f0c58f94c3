package com.welbelix.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.splashad.api.ATSplashAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Test helper: runs the app as the launcher does and reads what it logged. */
class Game {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The splash, its ad shown until dismissed, then the game screen it starts. */
    static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.DISPLAY_MILLIS));
        MainActivity game = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle();
        return game;
    }

    /** The live config map, reloaded from assets/config.json. */
    static Map<String, String> config() {
        return FileUtils.getConfigMap(RuntimeEnvironment.getApplication());
    }

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
