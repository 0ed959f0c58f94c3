// Stand-in for the AnyThink ad SDK's load error.
package com.anythink.core.api;

import android.text.TextUtils;

public class AdError {
    private final String desc;

    private AdError(String desc) {
        this.desc = desc;
    }

    /** Null when the placement fills: here every non-empty placement id does. */
    public static AdError forPlacement(String placementId) {
        return TextUtils.isEmpty(placementId) ? new AdError("No fill: empty placement id") : null;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformMSG() {
        return desc;
    }
}
