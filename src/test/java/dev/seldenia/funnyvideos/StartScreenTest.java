/*
 * Tests the start screen's grid, filled from the server's app list or left empty without it, and
 * the home screen's buttons and back key.
 */
package dev.seldenia.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import dev.seldenia.funnyvideos.appspacedata.MainActivity;

import org.junit.Test;

/** The start screen and the home screen. */
public class StartScreenTest extends ServerTest {

    @Test
    public void startScreenShowsTheServersAppsAndOpensTheirLinks() {
        MainActivity start = launch();
        // The background step runs inline, but onPostExecute waits for the main looper, so this
        // lets the adapter be set.
        idle(100);
        RecyclerView grid = (RecyclerView) start.findViewById(R.id.rv_apps);
        // Two items, the number of apps in the served list.
        assertEquals(2, grid.getAdapter().getItemCount());
        row(grid, "Joke Book");
        row(grid, "Prank Sounds").performClick();
        Intent open = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Tapping an app opens its link with ACTION_VIEW.
        assertEquals("market://details?id=com.example.pranksounds", open.getDataString());
    }

    @Test
    public void withoutTheServerTheGridStaysEmpty() throws Exception {
        // Stopped before launch, so the fetch fails, JSONParser gives null and the lists stay
        // empty.
        server.stop();
        MainActivity start = launch();
        idle(100);
        assertEquals(0, ((RecyclerView) start.findViewById(R.id.rv_apps)).getAdapter().getItemCount());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndBackOpensTheStartScreen() {
        Main2Activity home = home();
        home.funnyvideo.performClick();
        assertEquals(Videolist.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.myalbum.performClick();
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onBackPressed();
        // Back finishes the home screen and starts a new start screen, which follow checks.
        assertTrue(home.isFinishing());
        follow(home, MainActivity.class);
    }
}
