/*
 * Inflates a layout found by name through Resources.getIdentifier in the given package's
 * resources, so callers need no generated R class. getInstance builds a new holder on every call,
 * and nothing is cached between calls.
 */
package com.welbelix.game;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Finds resources by name in a package's resources, so callers need no R ids.
 */
public class ReflectResource {
    private static final String TAG = "jz";
    private final Resources mResources;
    private final String mPackageName;

    private ReflectResource(Resources resources, String packageName) {
        mResources = resources;
        mPackageName = packageName;
    }

    public static ReflectResource getInstance(Resources resources, String packageName) {
        return new ReflectResource(resources, packageName);
    }

    public View getResApkLayoutView(Context context, String layoutName) {
        // getIdentifier returns 0 when no layout of that name exists in the package, and the log
        // line that follows shows that id.
        int layoutId = mResources.getIdentifier(layoutName, "layout", mPackageName);
        Log.d(TAG, "getResApkLayoutView:" + layoutName + " id:" + layoutId);
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
