package com.welbelix.game;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game screen: Unity's player activity with the ads and tracking bound to it.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash ran the first Init, so this one also preloads the rewarded video.
        NativeManager.Init(this);
        TrackManager.getInstance().Init(this);
    }
}
