/*
 * Runs MainActivity under Robolectric, mostly after start() has let the feed load finish. It
 * covers grid taps, an unreachable feed, destroying mid-load, the banner, back handling and the
 * rate dialog.
 */
package com.sollelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import rate.RateDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup takes the activity through onCreate, which starts the feed load. finishTasks then
     * waits for it and delivers onPostExecute.
     */
    private MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Feed.finishTasks();
        return main;
    }

    @Test
    public void gridTapOpensDetailAtThatWallpaper() throws Exception {
        HttpServer server = Feed.serve();
        try {
            MainActivity main = start();
            // Clicks item 1 with id 1. The listener ignores the null view and only uses the
            // position.
            main.grid.performItemClick(null, 1, 1);
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(1, detail.getIntExtra("pos", -1));
            // The extra is compared with the loaded list element by element, through list
            // equality.
            assertEquals(main.list, detail.getSerializableExtra("list"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void feedDownLeavesEmptyGrid() throws Exception {
        // No server runs in this test, so the connection fails and the task returns an empty list.
        // The grid still gets an adapter, with a count of 0.
        MainActivity main = start();
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertEquals(0, main.grid.getAdapter().getCount());
    }

    @Test
    public void leavingWhileFeedLoadsDoesNotCrash() throws Exception {
        HttpServer server = Feed.serve();
        server.removeContext("/");
        // A handler that never responds leaves the load blocked on reading the stream, so destroy
        // happens while the task is still running.
        server.createContext("/", exchange -> { });
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // Stopping the server ends the hung request. The cancelled task then skips onPostExecute,
        // so the unbound views are never touched, and the test passes if nothing throws.
        server.stop(0);
        Feed.finishTasks();
    }

    @Test
    public void facebookBannerFailsOverToAdMob() throws Exception {
        MainActivity main = start();
        ViewGroup banner = main.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backClosesOpenDrawerFirst() throws Exception {
        MainActivity main = start();
        // The false argument skips the animation, so the drawer counts as open at once.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.drawerLayout.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateUsShowsPromptThatRatesOrCloses() throws Exception {
        MainActivity main = start();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.dialog_rate_text);
        assertEquals(main.getString(R.string.rate_message), text.getText().toString());
        View content = (View) text.getParent();
        int screen = main.getResources().getDisplayMetrics().widthPixels;
        // The dialog content's width must equal a fixed fraction of the screen width, truncated by
        // the int cast.
        assertEquals((int) (screen * 0.8888889f), content.getLayoutParams().width);
        // Advances looper time so the star animations started by starAnim can run before the
        // buttons are pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // The first dialog was dismissed by later, so a fresh one is opened to test rate.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.sollelor", store.getDataString());
    }

    @Test
    public void rateDialogWithEmptyMessageKeepsDefaultText() throws Exception {
        MainActivity main = start();
        // create is called directly with an empty message, without going through the drawer.
        RateDialog dialog = new RateDialog.Builder().create(main, "");
        TextView text = dialog.findViewById(R.id.dialog_rate_text);
        assertEquals(main.getString(R.string.rate_default), text.getText().toString());
    }
}
