package com.quavivo.rudhrammadevimovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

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
        assertFalse(key.isEmpty());
        assertEquals(key, server.registrations.get("device-1"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
    }
}
