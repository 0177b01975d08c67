/*
 * Starts the server once per JVM and installs an https handler that sends requests for HOST as
 * plain http to its loopback port, which is read from the PORT property at each connection so
 * tests can repoint it. start must run before any activity makes a request. The other helpers read
 * and drive screens: await advances Robolectric's main looper until a condition holds, cards and
 * texts gather the texts of a list's attached children, and tap sends one touch pair to a card.
 */
package com.belvodor.football;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import scoreboard.ScoreboardServer;

/**
 * Hosts the app on the JVM as the tests and the start command run it: the scoreboard server
 * replacement in-process, and the setting "scoreboard.port" that points the app's
 * www.scoreboard.example at it on the loopback address. Other hosts go to the JVM's default handler.
 */
final class AppHost {
    static final String HOST = "www.scoreboard.example";
    static final String PORT = "scoreboard.port";

    /**
     * The property doubles as the started flag because URL.setURLStreamHandlerFactory throws an
     * Error on a second call in one JVM. If the server fails to start, the property stays unset
     * and the next call tries again.
     */
    static synchronized void start() throws IOException {
        // System properties and URL's factory are shared by every class loader of this JVM.
        if (System.getProperty(PORT) != null) {
            return;
        }
        System.setProperty(PORT, String.valueOf(ScoreboardServer.start(0).getAddress().getPort()));
        // This URL is built before the factory exists, so it keeps the JVM's default https
        // handler. A URL resolved against it with the same protocol inherits that handler, so
        // requests for other hosts skip this factory instead of recursing into it.
        URL https = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().equals(HOST)) {
                    return new URL(https, url.toExternalForm()).openConnection();
                }
                return new URL("http", "127.0.0.1", Integer.getInteger(PORT), url.getFile()).openConnection();
            }
        });
    }

    /** Runs the main looper until done holds, as the answers of Volley's threads arrive. */
    static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
        // Each pass advances the paused main looper by 20 ms, which runs posted tasks such as
        // delivered responses. It then sleeps 10 ms of real time for background threads. done is
        // checked only after an idle, and a millis of 0 or less returns false unchecked.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** The texts of each card that the list shows, in order. */
    static List<List<String>> cards(RecyclerView list) {
        List<List<String>> cards = new ArrayList<>();
        // getChildCount counts only attached children, so cards not laid out or out of view are
        // absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(texts(list.getChildAt(i)));
        }
        return cards;
    }

    /** The texts of the view and of what it holds, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A single tap, a touch down and up as a finger gives, at the middle of the list's card. */
    static void tap(RecyclerView list, int card) {
        View child = list.getChildAt(card);
        // A child's bounds are in the list's coordinates, which the list's dispatchTouchEvent
        // expects. card is a child index, as in cards.
        float x = (child.getLeft() + child.getRight()) / 2f, y = (child.getTop() + child.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
