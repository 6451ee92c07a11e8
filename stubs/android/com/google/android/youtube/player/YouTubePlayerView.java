package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the YouTube Android Player API's view. It initialises at once: with the YouTube app
 * installed and a developer key given it hands over a player that keeps what it was asked to cue,
 * else it reports why it failed.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private Player player;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        try {
            getContext().getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
            return;
        }
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        player = new Player();
        boolean restored = getContext() instanceof YouTubeBaseActivity && ((YouTubeBaseActivity) getContext()).restored;
        listener.onInitializationSuccess(this, player, restored);
    }

    public Player getPlayer() {
        return player;
    }

    public static class Player implements YouTubePlayer {
        public String cuedVideo;
        public String cuedPlaylist;

        @Override
        public void cueVideo(String videoId) {
            cuedVideo = videoId;
        }

        @Override
        public void cuePlaylist(String playlistId) {
            cuedPlaylist = playlistId;
        }
    }
}
