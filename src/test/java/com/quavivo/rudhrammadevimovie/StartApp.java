/*
 * Prints what a launch produces instead of checking it: the server and YouTube addresses in use,
 * the push registration id the splash screen stored, the server's replies logged under the GCM
 * REGISTER tag, and the labels of the home screen's buttons. Its only assertion is that the splash
 * screen goes on to Home_Activity.
 */
package com.quavivo.rudhrammadevimovie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a phone would, with Robolectric as the host: the phone's device id, the launcher
 * activity, then the screen it opens. README's start command runs it against a stub server it
 * started itself.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Both addresses are static final fields read when Util is loaded, so the printed values
        // are the ones every request in this run uses.
        System.out.println("app server: " + Util.SERVER_BASEURL + ", YouTube API: " + Util.YOUTUBE_APIURL);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        Splash_Screen_Activity splash = Robolectric.buildActivity(Splash_Screen_Activity.class).setup().get();
        System.out.println("showing " + splash.getLocalClassName());
        // waitFor keeps running the main looper, so the background registration's result can be
        // delivered and the splash can finish.
        TestSupport.waitFor(splash::isFinishing);
        System.out.println("push registration id: " + Util.GetAppPreferences(splash).getString("gcm_key", ""));
        // StoreGCMKeyonServer logs the server's reply under this tag, or a failure note when the
        // body is null; ShadowLog keeps those lines for reading back.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GCM REGISTER")) {
            System.out.println("server's reply for device id start-device: " + item.msg);
        }

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class, next).setup().get();
        System.out.println("showing " + home.getLocalClassName() + " with its buttons:");
        // Takes the videos button's parent as the container of the home buttons and prints only
        // its Button children, skipping other views.
        ViewGroup buttons = (ViewGroup) home.findViewById(R.id.videosbtn).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button) {
                System.out.println("  [" + ((Button) child).getText() + "]");
            }
        }
    }
}
