// Stand-in for the AnyThink ad SDK's entry point; no ad service is reached.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

public class ATSDK {
    public static String appId;
    public static String appKey;
    public static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** The stand-in ads report later on the main thread, as the SDK does. */
    public static void post(Runnable report, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(report, delayMillis);
    }

    /** A load of any format: every non-empty placement id fills, an empty or missing one fails. */
    public static void load(String placementId, Runnable filled, Consumer<AdError> failed) {
        post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                failed.accept(new AdError("No fill: empty placement id"));
            } else {
                filled.run();
            }
        }, 0);
    }
}
