package com.quavivo.rudhrammadevimovie;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts one stub server for the test run and points the app's settings at it; waits for work
 * that the app runs off the UI thread.
 */
final class TestSupport {

    private static StubServer server;

    static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String base = "http://localhost:" + server.port() + "/";
            System.setProperty("server.url", base);
            System.setProperty("youtube.url", base);
        }
        server.contestOpen = true;
        server.failing = false;
        return server;
    }

    /** Opens Content_Activity on a section, as the home menu does. */
    static Content_Activity openSection(int selectedopt) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Content_Activity.class).putExtra("selectedopt", selectedopt);
        return Robolectric.buildActivity(Content_Activity.class, intent).setup().get();
    }

    /** The section title that the collapsing toolbar shows. */
    static String title(Content_Activity content) {
        return ((CollapsingToolbarLayout) content.findViewById(R.id.collapsetoolbarlayout)).getTitle().toString();
    }

    /** Runs the main looper, its clock going on, until the condition holds, failing after ten seconds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private TestSupport() {
    }
}
