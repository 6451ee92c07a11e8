/*
 * Checks how incoming push messages become notifications. A broadcast of the receive action must
 * start GCMIntentService. Handling a message directly must post a notification under
 * GCMIntentService.NOTIFICATION_ID whose title, text, large icon and tap target follow the
 * message's extras. setUp gets the shared stub server, which serves the thumbnail image, and the
 * application context used to reach the notification and package managers.
 */
package com.quavivo.rudhrammadevimovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    StubServer server;
    Context app;

    @Before
    public void setUp() {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the arguments in pairs, extra name then value, so a call needs an even count; for
     * example message("push_type", "contest") carries the single extra push_type=contest.
     */
    static Intent message(String... extras) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    void handle(Intent intent) {
        // Creates the service through Robolectric and then calls onHandleIntent itself, so the
        // whole message is handled on the test thread before the next assertion runs.
        Robolectric.buildIntentService(GCMIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    Intent opened(Notification notification) {
        // The intent saved in the notification's PendingIntent, that is, what a tap on the
        // notification would launch.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void receiverHandsTheMessageToTheService() {
        // Goes through the real broadcast path, so the receiver's start of the service is
        // exercised; waitFor runs the main looper until a started service has been recorded.
        app.sendBroadcast(message("push_type", "contest"));
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals("contest", service.getStringExtra("push_type"));
    }

    @Test
    public void contestMessageOpensTheContestSection() {
        handle(message("push_type", "contest", "push_title", "New contest", "push_content", "Answer and win"));
        Notification notification = shadowOf(notifications()).getNotification(GCMIntentService.NOTIFICATION_ID);
        assertEquals("New contest", shadowOf(notification).getContentTitle().toString());
        assertEquals("Answer and win", shadowOf(notification).getContentText().toString());
        Intent intent = opened(notification);
        assertEquals(Content_Activity.class.getName(), intent.getComponent().getClassName());
        // The contest section is selectedopt 5, the same index contestbtn has in StartPathTest's
        // BUTTONS.
        assertEquals(5, intent.getIntExtra("selectedopt", -1));
    }

    @Test
    public void youtubeMessageOpensTheVideoInTheAppWhenInstalledElseTheBrowser() {
        // The two ids differ so the test can tell which link each case builds: push_vid for the
        // app link, vvideo_id for the web link.
        Intent message = message("push_type", "youtube", "push_title", "New song", "push_content", "Watch it",
                "push_vid", "app-id", "vvideo_id", "web-id");
        handle(message);
        assertEquals("http://www.youtube.com/watch?v=web-id", opened(shadowOf(notifications()).getNotification(GCMIntentService.NOTIFICATION_ID)).getDataString());

        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        // Once the YouTube package is registered with the shadow package manager, the same message
        // must produce the vnd.youtube link instead; reading the same notification id returns the
        // newer notification.
        shadowOf(app.getPackageManager()).installPackage(youtube);
        handle(message);
        assertEquals("vnd.youtube://app-id", opened(shadowOf(notifications()).getNotification(GCMIntentService.NOTIFICATION_ID)).getDataString());
    }

    @Test
    public void thumbnailBecomesTheLargeIcon() {
        // The thumbnail URL uses the stub server's chosen port, so the service fetches a real
        // image over HTTP.
        handle(message("push_type", "youtube", "push_title", "New song", "push_content", "Watch it", "vvideo_id", "web-id",
                "vthumbnail", "http://localhost:" + server.port() + "/images/thumb.png"));
        // Posted before the service lets go of the wake lock.
        // The thumbnail is scaled to 175x150 (the system shrinks large icons further); the
        // launcher icon is square.
        assertEquals(175.0 / 150, largeIconShape(), 0.05);

        // A phone's decoder gives no bitmap for data that is no image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The news endpoint answers with data that is not an image, so the expected ratio of 1.0
        // shows the service falls back instead of posting without an icon.
        handle(message("push_type", "contest", "push_title", "t", "push_content", "c",
                "vthumbnail", "http://localhost:" + server.port() + "/news"));
        assertEquals(1.0, largeIconShape(), 0.05);
    }

    double largeIconShape() {
        Notification notification = shadowOf(notifications()).getNotification(GCMIntentService.NOTIFICATION_ID);
        // Returns width over height of the large icon's bitmap; a 175x150 bitmap gives about
        // 1.167, which the callers' 0.05 tolerance keeps apart from 1.0.
        BitmapDrawable icon = (BitmapDrawable) notification.getLargeIcon().loadDrawable(app);
        return icon.getBitmap().getWidth() / (double) icon.getBitmap().getHeight();
    }

    @Test
    public void messagesWithoutATypeOrDeletedPostNothing() {
        // Two cases share one check: a message with no push_type, and one marked deleted_messages
        // despite a valid type; neither may post anything.
        handle(message("push_title", "No type", "push_content", "Nothing to open"));
        Intent deleted = message("push_type", "contest", "push_title", "t", "push_content", "c");
        deleted.putExtra("message_type", "deleted_messages");
        handle(deleted);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
