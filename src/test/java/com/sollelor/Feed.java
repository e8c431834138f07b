/*
 * serve answers each request path with the matching file under stubs/feed. finishTasks lets a test
 * block until background tasks and the main-thread callbacks they post have run.
 */
package com.sollelor;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Serves stubs/feed on localhost:8080, where the feed URL of strings.xml points. */
class Feed {
    static HttpServer serve() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", exchange -> {
            Path file = Paths.get("stubs/feed", exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            // A missing or empty file gets a 404 with length -1, meaning no body. A found file
            // gets a 200 with its exact length, so /missing.png gives 404.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Waits until the AsyncTasks started so far have run, then runs what they posted. */
    static void finishTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so the countdown runs only after
        // every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // After ten seconds the wait gives up without error, and the test's assertions decide the
        // outcome.
        done.await(10, TimeUnit.SECONDS);
        // onPostExecute is posted to the main looper, which must be idled for it to run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
