package com.google.android.youtube.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the YouTube Android Player API's base activity: it remembers whether it was
 * recreated from saved state, so its player views report a restored player.
 */
public class YouTubeBaseActivity extends Activity {

    boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restored = savedInstanceState != null;
    }
}
