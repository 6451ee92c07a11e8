/*
 * Exercises the videos section against the stub server's playlist. It covers paging the list in as
 * it scrolls, a thumbnail click opening YTPlayerClass, and what the player cues on a fresh or
 * restored start. It also covers the failure path when the player cannot start. openPlayer
 * installs the YouTube package in the shadow package manager before building the activity.
 */
package com.quavivo.rudhrammadevimovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayerView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    long playlistRequests() {
        // Counts every request the shared server has seen in the run whose text carries the
        // playlist id, earlier tests included, so callers subtract a count taken first.
        return server.requests.stream().filter(r -> r.contains("YOUR_VIDEOS_PLAYLIST_ID")).count();
    }

    @Test
    public void videosPageThroughThePlaylistOnce() {
        long before = playlistRequests();
        Content_Activity content = TestSupport.openSection(0);
        RecyclerView list = (RecyclerView) content.findViewById(R.id.video_list);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        VideosAdapter adapter = (VideosAdapter) list.getAdapter();
        assertEquals("Making of the film - Part 1", adapter.list.get(0).getVideo_Title());
        // Pages hold 10 items and the whole list holds 13, so the count is 10 before the second
        // page lands and 13 after; either may hold by now.
        assertTrue(adapter.getItemCount() == 10 || adapter.getItemCount() == 13);

        // Scrolling to row 9 binds the first page's last row, which asks for the next page.
        list.scrollToPosition(9);
        TestSupport.waitFor(() -> adapter.getItemCount() == 13);
        // The loading layout must be hidden again once the second page is in.
        assertEquals(View.GONE, content.findViewById(R.id.video_lazylayout).getVisibility());

        // The last page has no token: binding its last row asks for nothing more.
        list.scrollToPosition(12);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(12) != null);
        assertEquals(View.GONE, content.findViewById(R.id.video_lazylayout).getVisibility());
        assertNull(Util.YOUTUBE_NEXTPAGETOKEN);
        // Exactly two playlist requests, one per page, and 13 distinct ids show that no page was
        // fetched or appended twice.
        assertEquals(2, playlistRequests() - before);
        Set<String> ids = new HashSet<>();
        for (VideoModelClass video : adapter.list) {
            ids.add(video.getVideo_ID());
        }
        assertEquals(13, ids.size());
    }

    @Test
    public void thumbnailClickOpensThePlayerOnThatVideo() {
        Content_Activity content = TestSupport.openSection(0);
        RecyclerView list = (RecyclerView) content.findViewById(R.id.video_list);
        // Waits for row 1, the second video, to be bound; its thumbnail's tag must carry vid002,
        // which the click passes on.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        ((Video_ViewHolder) list.findViewHolderForAdapterPosition(1)).VideoThumbnail.performClick();

        Intent intent = shadowOf(content).getNextStartedActivity();
        assertEquals(YTPlayerClass.class.getName(), intent.getComponent().getClassName());
        assertEquals("vid002", intent.getStringExtra("videoid"));
    }

    static YouTubePlayerView.Player openPlayer(Intent intent, Bundle saved) {
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
        ActivityController<YTPlayerClass> controller = Robolectric.buildActivity(YTPlayerClass.class, intent);
        // A non-null Bundle goes through setup with saved state, as after a restore; null means a
        // fresh start.
        YTPlayerClass player = (saved != null ? controller.setup(saved) : controller.setup()).get();
        return ((YouTubePlayerView) player.findViewById(R.id.youtube_view)).getPlayer();
    }

    @Test
    public void playerCuesItsVideoOrPlaylistOnlyWhenNew() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YTPlayerClass.class).putExtra("videoid", "vid003");
        assertEquals("vid003", openPlayer(intent, null).cuedVideo);

        // When a playlist id is also present, the playlist is cued and no single video is.
        intent.putExtra("playlistid", "PL1");
        YouTubePlayerView.Player player = openPlayer(intent, null);
        assertEquals("PL1", player.cuedPlaylist);
        assertNull(player.cuedVideo);

        // With a saved Bundle, nothing is cued again, neither the playlist nor the video.
        player = openPlayer(intent, new Bundle());
        assertNull(player.cuedPlaylist);
        assertNull(player.cuedVideo);
    }

    @Test
    public void failedPlayerStartReachesTheUser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YTPlayerClass.class).putExtra("videoid", "vid003");
        // Nothing installs the YouTube package here, unlike openPlayer, so the player cannot start
        // and a dialog must be showing once setup returns.
        Robolectric.buildActivity(YTPlayerClass.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
