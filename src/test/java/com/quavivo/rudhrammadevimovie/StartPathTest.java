/*
 * Walks the app's start path: the splash screen's push registration and hand-off to Home_Activity,
 * each home button into its Content_Activity section, the navigation drawer switching sections,
 * and the content of two sections. Every test gets the shared stub server from TestSupport with
 * its failure switch off. Each registration test sets its own ANDROID_ID, so their entries in
 * server.registrations stay apart.
 */
package com.quavivo.rudhrammadevimovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * BUTTONS and TITLES are parallel and their order matters: index i is the selectedopt a button
     * sends, the number in its fragment tag and the index of its toolbar title; for example
     * contestbtn at 5 expects selectedopt 5, Frag5 and CONTEST.
     */
    static final int[] BUTTONS = {R.id.videosbtn, R.id.smbtn, R.id.pmbtn, R.id.gallerybtn, R.id.musicbtn, R.id.contestbtn, R.id.creditsbtn};
    static final String[] TITLES = {"VIDEOS", "SOCIAL MEDIA", "NEWS", "GALLERY", "MUSIC", "CONTEST", "CREDITS"};

    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void launchRegistersForPushAndOpensHome() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Splash_Screen_Activity splash = Robolectric.buildActivity(Splash_Screen_Activity.class).setup().get();
        TestSupport.waitFor(splash::isFinishing);

        SharedPreferences prefs = Util.GetAppPreferences(splash);
        String key = prefs.getString("gcm_key", "");
        // The stored key must be non-empty and equal to what the server recorded for this device
        // id, which ties the saved preference to the registration call.
        assertFalse(key.isEmpty());
        assertEquals(key, server.registrations.get("device-1"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registrationIsTriedAgainAfterAFailedAttempt() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-3");
        // Makes GoogleCloudMessaging fail one registration attempt, so the test passes only if the
        // splash tries again and a key still reaches the server.
        GoogleCloudMessaging.failures = 1;
        Splash_Screen_Activity splash = Robolectric.buildActivity(Splash_Screen_Activity.class).setup().get();
        TestSupport.waitFor(splash::isFinishing);
        assertEquals(Util.GetAppPreferences(splash).getString("gcm_key", ""), server.registrations.get("device-3"));
    }

    @Test
    public void storedRegistrationIsSentAgainAndHomeOpensWithoutTheServer() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
        // With a key already stored, the splash must send that key rather than a new one, as the
        // server's record for device-2 shows.
        Util.GetAppPreferences(RuntimeEnvironment.getApplication()).edit().putString("gcm_key", "stored-key").commit();
        Splash_Screen_Activity splash = Robolectric.buildActivity(Splash_Screen_Activity.class).setup().get();
        TestSupport.waitFor(splash::isFinishing);
        assertEquals("stored-key", server.registrations.get("device-2"));

        // On a second launch every server request fails, so the registration gets a null reply,
        // yet Home_Activity must still start.
        server.failing = true;
        splash = Robolectric.buildActivity(Splash_Screen_Activity.class).setup().get();
        TestSupport.waitFor(splash::isFinishing);
        assertEquals(Home_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachHomeButtonOpensItsSection() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // The home screen's ad must already be loading after setup; the loop checks the same for
        // each section.
        assertTrue(((AdView) home.findViewById(R.id.adview)).isLoading());
        for (int i = 0; i < BUTTONS.length; i++) {
            // Each click records a started activity in the shadow, which is read back next; its
            // selectedopt must equal the loop index.
            home.findViewById(BUTTONS[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(i, intent.getIntExtra("selectedopt", -1));

            Content_Activity content = Robolectric.buildActivity(Content_Activity.class, intent).setup().get();
            assertEquals(TITLES[i], TestSupport.title(content));
            assertTrue(content.getSupportFragmentManager().findFragmentByTag("Frag" + i).isVisible());
            assertTrue(((AdView) content.findViewById(R.id.adview)).isLoading());
        }
    }

    @Test
    public void drawerSwitchesSectionsAndKeepsThem() {
        // Starts on section 6, the credits, and keeps its fragment so a later check can show that
        // switching back reuses the same instance.
        Content_Activity content = TestSupport.openSection(6);
        NavigationView nav = (NavigationView) content.findViewById(R.id.navview);
        DrawerLayout drawer = (DrawerLayout) content.findViewById(R.id.drawer_layout);
        Fragment credits = content.getSupportFragmentManager().findFragmentByTag("Frag6");

        // Menu items frag1 and frag6 select sections 1 and 6; the fragment switch is applied as
        // the looper runs, hence the waits.
        nav.getMenu().performIdentifierAction(R.id.frag1, 0);
        TestSupport.waitFor(() -> credits.isHidden());
        assertTrue(content.getSupportFragmentManager().findFragmentByTag("Frag1").isVisible());
        assertEquals("SOCIAL MEDIA", TestSupport.title(content));

        nav.getMenu().performIdentifierAction(R.id.frag6, 0);
        TestSupport.waitFor(credits::isVisible);
        assertSame(credits, content.getSupportFragmentManager().findFragmentByTag("Frag6"));
        assertTrue(content.getSupportFragmentManager().findFragmentByTag("Frag1").isHidden());

        // Picking the shown section starts closing the drawer and changes nothing else.
        drawer.openDrawer(GravityCompat.START, false);
        // The listener is added only after the drawer is opened without animation, so it records
        // only the changes caused by the menu action.
        List<Integer> states = new ArrayList<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        nav.getMenu().performIdentifierAction(R.id.frag6, 0);
        assertEquals(Arrays.asList(DrawerLayout.STATE_SETTLING), states);
        TestSupport.waitFor(credits::isVisible);
        // Only Frag6 and Frag1 exist after all three switches, so moving between sections hides
        // and shows fragments rather than adding new ones.
        assertEquals(2, content.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void socialMediaLoadsThePageInTheWebView() {
        Content_Activity content = TestSupport.openSection(1);
        WebView web = (WebView) content.findViewById(R.id.fbwebView);
        // The WebView must already have been told to load the mobile Facebook site by the time
        // setup returns.
        assertNotNull(shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://m.facebook.com/"));
    }

    @Test
    public void creditsShowTheCredits() {
        Content_Activity content = TestSupport.openSection(6);
        ViewGroup scroll = (ViewGroup) content.getSupportFragmentManager().findFragmentByTag("Frag6").getView();
        // The credits fragment's root is a container whose first child is the text view that must
        // hold the credits_text string.
        TextView text = (TextView) scroll.getChildAt(0);
        assertEquals(content.getString(R.string.credits_text), text.getText().toString());
    }
}
