/*
 * Drives DetailActivity against the local feed server. It checks opening at the intent's pos,
 * swiping, and the up button. It also checks the set-as and share actions, which save the current
 * image to Temp/temp.png under external storage and hand it to a chooser, or start nothing when
 * the image can't be read.
 */
package com.sollelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        server = Feed.serve();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Turns bare names into PNG URLs on the local server and always opens at pos 1, so the second
     * name is the current image.
     */
    private DetailActivity open(String... names) {
        ArrayList<String> list = new ArrayList<>();
        for (String name : names) {
            list.add("http://localhost:8080/" + name + ".png");
        }
        Intent intent = new Intent().putExtra("list", list).putExtra("pos", 1);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private Intent choose(DetailActivity detail, int action) throws InterruptedException {
        detail.onOptionsItemSelected(new RoboMenuItem(action));
        // The menu actions work through AsyncTasks, so the helper waits for them and idles the
        // main looper before looking for the started chooser.
        Feed.finishTasks();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // Returns the intent wrapped inside the chooser, or null when nothing started.
        return chooser == null ? null : (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void opensAtPosAndSwipingMovesIt() {
        DetailActivity detail = open("red", "green", "blue");
        assertEquals(1, detail.pager.getCurrentItem());
        detail.pager.setCurrentItem(2);
        // pos follows the pager, not only the intent extra.
        assertEquals(2, detail.pos);
        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void setAsOffersTheDownloadedImage() throws Exception {
        DetailActivity detail = open("red", "green");
        Intent attach = choose(detail, R.id.action_set_as);
        File image = new File(Environment.getExternalStorageDirectory(), "Temp/temp.png");
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.fromFile(image), attach.getData());
        assertTrue(image.length() > 0);
    }

    @Test
    public void shareSendsTheImageAndStoreLink() throws Exception {
        DetailActivity detail = open("red", "blue");
        Intent send = choose(detail, R.id.action_share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Temp/temp.png")),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Only the suffix is checked, so the text may carry more before the package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.sollelor"));
    }

    @Test
    public void unreadableImageStartsNoChooser() throws Exception {
        // No file named "missing" exists, so the server answers 404 and the current image can't be
        // read.
        DetailActivity detail = open("red", "missing");
        assertNull(choose(detail, R.id.action_set_as));
        assertNull(choose(detail, R.id.action_share));
    }
}
