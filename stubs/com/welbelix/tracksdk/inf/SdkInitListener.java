// Stand-in for the tracking SDK's init listener.
package com.welbelix.tracksdk.inf;

public interface SdkInitListener {
    void onInitSuccess();

    void onInitFailed(int code, String e);
}
