/*
 * Plays either a playlist or a single video in a YouTube player view. onCreate initializes the
 * view with this activity as the listener. On success, a "playlistid" extra takes precedence over
 * "videoid". getYouTubePlayerProvider returns the same view to the failure-recovery base class.
 */
package com.quavivo.rudhrammadevimovie;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YTPlayerClass extends YouTubeFailureRecoveryActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ytplayerlayout);
		YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		// On a restore, nothing is cued, so the player keeps its restored state.
		if (!wasRestored) {
			if(getIntent().getExtras().containsKey("playlistid")){
				player.cuePlaylist(getIntent().getExtras().getString("playlistid"));
			}
			else{
				player.cueVideo(getIntent().getExtras().getString("videoid"));
			}
		}
	}

	@Override
	protected YouTubePlayer.Provider getYouTubePlayerProvider() {
		return (YouTubePlayerView) findViewById(R.id.youtube_view);
	}
}
