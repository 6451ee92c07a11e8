package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's player (the API is not in the registries): it
 * plays nothing and keeps what it was asked to cue.
 */
public interface YouTubePlayer {

    void cueVideo(String videoId);

    void cuePlaylist(String playlistId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
