/*
 * Robolectric tests of the JsonHelperClass parsers on small JSON strings. They pin down which
 * inputs give null, which missing fields become empty strings, and that a parsed playlist stores
 * its nextPageToken in Util.YOUTUBE_NEXTPAGETOKEN.
 */
package com.quavivo.rudhrammadevimovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonHelperClassTest {

    @Test
    public void playlistItemsNeedASnippetAndTakeOnlyWellFormedDates() {
        // Gives null when the items have an empty snippet or none at all, and also for text that
        // is not JSON.
        assertNull(JsonHelperClass.ParseVideos("{\"items\":[{\"snippet\":{}},{\"id\":\"x\"}]}"));
        assertNull(JsonHelperClass.ParseMusicVideos("not json"));

        ArrayList<MusicModelClass> list = JsonHelperClass.ParseMusicVideos(
                "{\"items\":[{\"snippet\":{\"publishedAt\":\"2015-10-09\",\"title\":\"t\"}}],\"nextPageToken\":\"p1\"}");
        // A date with no time part yields a null publish date, while a missing thumbnail and a
        // missing id become empty strings.
        assertNull(list.get(0).getVideo_PubDate());
        assertEquals("", list.get(0).getVideo_Image());
        assertEquals("", list.get(0).getVideo_ID());
        assertEquals("p1", Util.YOUTUBE_NEXTPAGETOKEN);
    }

    @Test
    public void newsFillsMissingFieldsAndGalleryNeedsBoth() {
        // A missing news_link becomes an empty string, but a body without news_details gives null.
        assertEquals("", JsonHelperClass.parseNews("{\"news_details\":[{\"news_title\":\"t\"}]}").get(0).GetNewsLink());
        assertNull(JsonHelperClass.parseNews("{}"));
        // A gallery item that has only image_name makes the whole parse null.
        assertNull(JsonHelperClass.parsegallery("{\"gallery_data\":[{\"image_name\":\"a\"}]}"));
    }

    @Test
    public void contestIsNullWhenClosedOrMalformedAndFilledOtherwise() {
        assertNull(JsonHelperClass.ParseContest("{\"status\":406,\"message\":\"none\"}"));
        // With no status at all the result is treated as closed, the same as status 406.
        assertNull(JsonHelperClass.ParseContest("{\"contest_id\":\"c1\"}"));
        HashMap<String, String> contest = JsonHelperClass.ParseContest("{\"status\":200,\"contest_id\":\"c1\"}");
        assertEquals("c1", contest.get("contest_id"));
        // Options absent from the body come back as empty strings.
        assertEquals("", contest.get("contest_option3"));
    }
}
