/*
 * Robolectric tests of the news screen (section 2) and the gallery screen (section 3) of
 * Content_Activity against the stub server. For news, each row shows a title and a short date and
 * opens its link with ACTION_VIEW, or shows a toast when no app can take the link. A failed fetch
 * shows a toast, while a fetch that fails after the activity is gone shows nothing. For the
 * gallery, the tests check that it pages three images and that each image is saved to external
 * storage only once.
 */
package com.quavivo.rudhrammadevimovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsGalleryTest {

    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void newsListsTheServersNewsAndOpensTheLink() {
        Content_Activity content = TestSupport.openSection(2);
        RecyclerView list = (RecyclerView) content.findViewById(R.id.news_list);
        // Waiting for position 1 ensures the second row is bound before it is read.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        News_ViewHolder second = (News_ViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Audio launch held in the city", second.VideoTitle.getText().toString());
        // News dates are shown as day, short month name, year.
        assertEquals("10 Oct 2015", second.VideoPubDate.getText().toString());

        second.VideoThumbnail.performClick();
        Intent intent = shadowOf(content).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/news/2", intent.getDataString());

        // With checkActivities on, startActivity throws when no activity resolves the intent, and
        // none is registered here, so the second click takes the no-app path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        second.VideoThumbnail.performClick();
        assertEquals("No app can open this link.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedNewsFetchSaysSo() {
        server.failing = true;
        TestSupport.openSection(2);
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to load data. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsThatFailsAfterTheUserLeftShowsNothing() {
        server.failing = true;
        // A paused executor holds the background work back, so the activity can be set up, paused,
        // stopped and destroyed before the request runs.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Content_Activity.class).putExtra("selectedopt", 2);
        Robolectric.buildActivity(Content_Activity.class, intent).setup().pause().stop().destroy();
        // runAll performs the failing request, and idling the main looper delivers its result
        // after the activity is gone; no toast may appear.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void galleryPagesTheImagesAndSavesEachOnce() {
        Content_Activity content = TestSupport.openSection(3);
        ViewPager pager = (ViewPager) content.findViewById(R.id.gallery_pager);
        TestSupport.waitFor(() -> pager.getChildCount() > 0);
        // The stub server's gallery holds three images.
        assertEquals(3, pager.getAdapter().getCount());

        pager.getChildAt(0).findViewById(R.id.downloadbtn).performClick();
        // The expected path is the folder the download must write into.
        File saved = new File(Environment.getExternalStorageDirectory(), "Rudhrama Devi/Gallery/gallery1.png");
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Image has been successfully downloaded.", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);

        // A modified time of 0 marks the file, so any rewrite would show up as a changed
        // timestamp.
        saved.setLastModified(0);
        pager.getChildAt(0).findViewById(R.id.downloadbtn).performClick();
        // The second click answers at once with this toast, with no wait for background work.
        assertEquals("The image has been already downloaded", ShadowToast.getTextOfLatestToast());
        long until = System.currentTimeMillis() + 500;
        // Lets half a second of wall time pass so that any stray save could finish before the
        // timestamp is checked.
        TestSupport.waitFor(() -> System.currentTimeMillis() > until);
        // A timestamp still at 0 shows the file was not written a second time.
        assertEquals(0, saved.lastModified());
    }
}
