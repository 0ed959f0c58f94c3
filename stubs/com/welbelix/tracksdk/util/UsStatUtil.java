// Stand-in for the tracking SDK's device id helper.
package com.welbelix.tracksdk.util;

import android.content.Context;
import android.provider.Settings;

public class UsStatUtil {
    public static String getFacNo(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
