/*
 * Robolectric tests that drive MainActivity, MatchSchedule and EndActivity against the in-process
 * server. Expected cards come from the same scoreboard.tsv rows the server answers with. Other
 * checks hard-code values that must match that file, such as the second category being La Liga
 * with Id 2. home and schedule build an activity and wait for its first cards.
 */
package com.belvodor.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tapdaq.sdk.TMBannerAdView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import scoreboard.ScoreboardServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs before every test, but only the first call in the JVM starts a server.
     */
    @Before
    public void startServer() throws Exception {
        AppHost.start();
    }

    static MainActivity home() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The answer arrives on background threads, so the looper must be pumped. A 10 s timeout
        // fails here instead of leaving an empty list.
        assertTrue(AppHost.await(() -> home.recyclerViewHome.getChildCount() > 0, 10000));
        return home;
    }

    static MatchSchedule schedule(String id) throws Exception {
        MatchSchedule schedule = Robolectric.buildActivity(MatchSchedule.class, new Intent().putExtra("Id", id)).setup().get();
        assertTrue(AppHost.await(() -> schedule.recyclerViewSchedule.getChildCount() > 0, 10000));
        return schedule;
    }

    @Test
    public void homeSetsUpAdsAndShowsEveryCategoryInTwoColumns() throws Exception {
        MainActivity home = home();
        assertTrue(ShadowToast.showedToast("welcome"));
        assertTrue(home.findViewById(R.id.adBanner) instanceof TMBannerAdView);
        List<List<String>> expected = new ArrayList<>();
        // Category rows are kind, Id, name, and each card shows the name, then the Id.
        for (String[] category : ScoreboardServer.rows("category")) {
            expected.add(Arrays.asList(category[2], category[1]));
        }
        assertEquals(expected, AppHost.cards(home.recyclerViewHome));
        assertEquals(2, ((GridLayoutManager) home.recyclerViewHome.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, home.progressBar.getVisibility());
    }

    @Test
    public void tappingCategoryCardOpensMatchScheduleWithItsId() throws Exception {
        MainActivity home = home();
        home.recyclerViewHome.getChildAt(1).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchSchedule.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("Id"));
    }

    @Test
    public void matchScheduleListsOnlyThatCategorysMatches() throws Exception {
        MatchSchedule schedule = schedule("2");
        List<List<String>> expected = new ArrayList<>();
        for (String[] match : ScoreboardServer.rows("match")) {
            if (match[1].equals("2")) {
                // Match cells 2 to 6 are subcatname, posting date, first team, second team and
                // result, the order in which ScoreboardServer sends them. Each card starts with
                // its category's name.
                expected.add(Arrays.asList("La Liga", match[2], match[3], match[4], match[5], match[6]));
            }
        }
        assertEquals(expected, AppHost.cards(schedule.recyclerViewSchedule));
        assertEquals(View.GONE, schedule.loader.getVisibility());
    }

    @Test
    public void tappingMatchCardOpensEndActivityWithItsResult() throws Exception {
        MatchSchedule schedule = schedule("2");
        // EndActivity is built from the very intent, extras included, that the schedule started.
        schedule.recyclerViewSchedule.getChildAt(1).performClick();
        Intent started = shadowOf(schedule).getNextStartedActivity();
        EndActivity end = Robolectric.buildActivity(EndActivity.class, started).setup().get();
        assertEquals("1-2", end.resultView.getText().toString());
        assertEquals("Valencia vs Betis", end.subname.getText().toString());
        assertTrue(end.findViewById(R.id.adBanner) instanceof TMBannerAdView);
    }

    @Test
    public void singleTapToastsTheTappedRowsFirstValue() throws Exception {
        MainActivity home = home();
        // Unlike performClick, tap goes through the list's touch handling. Both screens toast the
        // row's first value, its category name, so both give La Liga.
        AppHost.tap(home.recyclerViewHome, 1);
        assertEquals("La Liga", ShadowToast.getTextOfLatestToast());
        MatchSchedule schedule = schedule("2");
        AppHost.tap(schedule.recyclerViewSchedule, 1);
        assertEquals("La Liga", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowMissingAKeyIsListedWithTheValuesReadBeforeIt() throws Exception {
        MainActivity home = home();
        // A parsed row is appended after the served categories, three as this test expects, hence
        // card 3. The first missing key ends the values read. In the schedule row below,
        // subcatpostingdate is absent, so FirstTeam, SecTeam and Result show empty though present.
        home.JSON_PARSE_DATA_AFTER_WEBCALL(new JSONArray("[{\"catname\":\"Serie A\"}]"));
        assertTrue(AppHost.await(() -> home.recyclerViewHome.getChildCount() > 3, 5000));
        assertEquals(Arrays.asList("Serie A", ""), AppHost.cards(home.recyclerViewHome).get(3));
        AppHost.tap(home.recyclerViewHome, 3);
        assertEquals("Serie A", ShadowToast.getTextOfLatestToast());
        // Card 1 is the appended row only if category 3 serves exactly one match.
        MatchSchedule schedule = schedule("3");
        schedule.JSON_PARSE_DATA_AFTER_WEBCALL(new JSONArray(
                "[{\"catname\":\"Cup\",\"subcatname\":\"Final\",\"FirstTeam\":\"A\",\"SecTeam\":\"B\",\"Result\":\"1-0\"}]"));
        assertTrue(AppHost.await(() -> schedule.recyclerViewSchedule.getChildCount() > 1, 5000));
        assertEquals(Arrays.asList("Cup", "Final", "", "", "", ""), AppHost.cards(schedule.recyclerViewSchedule).get(1));
        AppHost.tap(schedule.recyclerViewSchedule, 1);
        assertEquals("Cup", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerListsNothingAndKeepsTheProgressBar() throws Exception {
        String port = System.getProperty(AppHost.PORT);
        // Binding port 0 and closing the socket leaves a port that most likely has no listener, so
        // connections are refused. AppHost reads the property per connection, so the new value
        // applies at once.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(AppHost.PORT, String.valueOf(closed.getLocalPort()));
        }
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            MatchSchedule schedule = Robolectric.buildActivity(MatchSchedule.class, new Intent().putExtra("Id", "2")).setup().get();
            // assertFalse means await ran its full 2 s with neither list given an adapter.
            assertFalse(AppHost.await(() -> home.recyclerViewHome.getAdapter() != null
                    || schedule.recyclerViewSchedule.getAdapter() != null, 2000));
            assertNull(home.recyclerViewHome.getAdapter());
            assertEquals(View.VISIBLE, home.progressBar.getVisibility());
            assertEquals(View.VISIBLE, schedule.loader.getVisibility());
        } finally {
            // Restored even on failure, so later tests in this JVM reach the server again.
            System.setProperty(AppHost.PORT, port);
        }
    }
}
