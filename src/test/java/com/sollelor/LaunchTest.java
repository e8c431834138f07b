/*
 * Looks up the launcher activity through the package manager, so the test follows the declared
 * launch entry rather than a named class. It checks the splash's timed hand-over to MainActivity
 * and that MainActivity fills its grid from the local feed. A second test checks that a destroyed
 * splash starts nothing.
 */
package com.sollelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as its user does: the launcher intent, the splash, then the wallpaper grid. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensSplashThenFilledGrid() throws Exception {
        HttpServer server = Feed.serve();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.sollelor");
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // The hand-over falls between 4900 and 5000 ms of main looper time: nothing has
            // started at 4900 ms, and MainActivity has started by 5000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
            assertEquals(null, shadowOf(splash).peekNextStartedActivity());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            Feed.finishTasks();
            assertEquals(View.GONE, main.progressBar.getVisibility());
            assertEquals(3, main.grid.getAdapter().getCount());
            // A child count of 3 shows the grid laid out a view for each of the three feed
            // entries, not just an adapter holding them.
            assertEquals(3, main.grid.getChildCount());
            System.out.println("Reached MainActivity: " + main.grid.getAdapter().getCount() + " wallpapers in the grid");
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void leavingSplashStartsNothing() {
        // The splash is destroyed straight after setup, so any start it had scheduled must be
        // dropped.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        // Five seconds reaches the hand-over time checked above, so a pending start would show up
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
    }
}
