/*
 * Robolectric tests of the music section, section 4 of Content_Activity, served by the stub
 * server. They check that the list shows the playlist's four items with titles and formatted dates
 * and that the floating button opens YTPlayerClass on the whole playlist. They also check that the
 * button slides away during a drag and returns when scrolling stops, and that a failed request
 * hides the progress bar without setting any adapter.
 */
package com.quavivo.rudhrammadevimovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void musicListsThePlaylistAndPlaysItAll() {
        Content_Activity content = TestSupport.openSection(4);
        RecyclerView list = (RecyclerView) content.findViewById(R.id.music_list);
        // Waiting for position 3 ensures all four rows are bound before the count and the first
        // row are read.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        assertEquals(4, list.getAdapter().getItemCount());
        Video_ViewHolder first = (Video_ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Song 1 - Video", first.VideoTitle.getText().toString());
        // The day may fall on any of 08 to 10 October 2015, printed as day, full month name,
        // comma, year.
        assertTrue(first.VideoPubDate.getText().toString().matches("(08|09|10) October, 2015"));
        assertEquals(View.GONE, content.findViewById(R.id.musicpbar).getVisibility());

        content.findViewById(R.id.fabicon).performClick();
        Intent intent = shadowOf(content).getNextStartedActivity();
        assertEquals(YTPlayerClass.class.getName(), intent.getComponent().getClassName());
        // The button passes the playlist id as an extra, not a single video id.
        assertEquals("PL0SgTOCpK-Z6KAZbxOG-NEVK2mRnHOXK8", intent.getStringExtra("playlistid"));
    }

    @Test
    public void buttonSlidesOutWhileTheListScrollsAndBackWhenItStops() {
        Content_Activity content = TestSupport.openSection(4);
        RecyclerView list = (RecyclerView) content.findViewById(R.id.music_list);
        View fab = content.findViewById(R.id.fabicon);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        // DOWN at y 300 and then MOVE to y 100 drags the content up by 200 px, and while that
        // happens the button must move down past its own height.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        TestSupport.waitFor(() -> fab.getTranslationY() > fab.getHeight());

        // UP ends the drag; once the list is idle the button's translation must be back to 0.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 50, 100, 0));
        TestSupport.waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && fab.getTranslationY() == 0);
    }

    @Test
    public void failedRequestHidesTheProgressAndShowsNoRows() {
        // Setting failing before opening makes the very first request fail.
        server.failing = true;
        Content_Activity content = TestSupport.openSection(4);
        View pbar = content.findViewById(R.id.musicpbar);
        TestSupport.waitFor(() -> pbar.getVisibility() == View.GONE);
        // A null adapter is how this test checks that no rows are shown.
        assertNull(((RecyclerView) content.findViewById(R.id.music_list)).getAdapter());
    }
}
