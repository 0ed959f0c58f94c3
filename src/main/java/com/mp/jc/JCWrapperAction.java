/*
 * Callback that NativeManager.LoadADRewardedVideo calls with the rewarded video's outcome.
 */
package com.mp.jc;

public interface JCWrapperAction {
    void callback(boolean isSuccess);
}
