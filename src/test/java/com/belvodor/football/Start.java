/*
 * A single Robolectric test walks the app one screen at a time. Each pass waits for the current
 * list's cards, prints and snapshots the screen, and taps the next listed card. It then waits for
 * the activity that the tap starts and builds it from its intent. The walk stops after the last
 * tap or on a screen without a list, such as EndActivity. NATIVE graphics mode makes drawing into
 * the Bitmap give real pixels.
 */
package com.belvodor.football;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README), not part of the test run: opens MainActivity against the scoreboard
 * server replacement, follows the card taps listed in -Dtaps (card positions, such as 0,1), and for
 * each screen prints its cards' texts and its toasts and saves a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Toasts already reported. ShadowToast's count only grows during the run, so a screen prints
     * the latest toast only when new ones appeared since the previous screen.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        AppHost.start();
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        int step = 1;
        // The appended comma and limit -1 keep one trailing empty entry. Taps 0,1 gives 0, 1 and
        // empty, so three screens are shown and the empty entry ends the loop; no taps gives one
        // screen.
        for (String tap : (System.getProperty("taps", "").trim() + ",").split(",", -1)) {
            RecyclerView list = screen instanceof MainActivity ? ((MainActivity) screen).recyclerViewHome
                    : screen instanceof MatchSchedule ? ((MatchSchedule) screen).recyclerViewSchedule : null;
            if (list != null) {
                // A timeout is ignored, so a screen whose list stays empty is still shown.
                AppHost.await(() -> list.getChildCount() > 0, 10000);
            }
            show(step++, screen, list);
            if (tap.isEmpty() || list == null) {
                break;
            }
            System.out.println("tap on card " + tap);
            AppHost.tap(list, Integer.parseInt(tap.trim()));
            // A final copy, since the lambda cannot capture screen, which the loop reassigns.
            Activity tapped = screen;
            AppHost.await(() -> shadowOf(tapped).peekNextStartedActivity() != null, 10000);
            // peek left the intent queued; this call takes it.
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    private void show(int step, Activity screen, RecyclerView list) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== screen " + step + ": " + name);
        List<List<String>> cards = list != null ? AppHost.cards(list)
                : List.of(AppHost.texts(screen.findViewById(android.R.id.content)));
        for (List<String> card : cards) {
            System.out.println("  " + String.join(" | ", card));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        View window = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + step + "-" + name + ".png");
        // Relative to the working directory.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + png);
    }
}
