/*
 * Tests the video list and the player against the test server. videolist() opens the list and
 * waits for its grid. player() taps the first clip from there. network() changes the connection
 * the way Android reports it, so the tests can check the offline toasts and the pause and resume.
 */
package dev.seldenia.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The video list and the player. */
public class VideoListTest extends ServerTest {

    /**
     * Throws NumberFormatException if the view shows anything but a whole number.
     */
    private static int number(View row, int id) {
        return Integer.parseInt(((TextView) row.findViewById(id)).getText().toString());
    }

    /** Sets the active network (null: offline) and tells the app as Android does. */
    private void network(NetworkInfo network) {
        // The shadow changes only what getActiveNetworkInfo returns; the broadcast is what lets
        // the screens notice.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Delivers the broadcast, which waits on the main looper.
        idle(0);
    }

    @Test
    public void listShowsTheServersClipsAndOpensThePlayer() {
        Videolist list = videolist();
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.rv_list);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Each title is the app name, an underscore and the clip's file name.
        row(grid, "Funny Videos_clip1.mp4");
        View row = row(grid, "Funny Videos_clip2.mp4");
        int views = number(row, R.id.tv_random_number);
        int likes = number(row, R.id.tv_random_number2);
        // The counts are random, so only their ranges are checked: views in [1000, 5000), likes in
        // [100, 500).
        assertTrue(views >= 1000 && views < 5000);
        assertTrue(likes >= 100 && likes < 500);

        row.findViewById(R.id.llVideoListItemContainer).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the clip's full address, video_url plus its file name, and the bare name
        // separately.
        assertEquals(Androtech.video_url + "clip2.mp4", play.getStringExtra("video_path"));
        assertEquals("clip2.mp4", play.getStringExtra("video_name"));
    }

    @Test
    public void offlineTapToastsAndStartsNothing() {
        Videolist list = videolist();
        // Going offline after the grid is filled tests the tap itself, not the loading.
        network(null);
        row((RecyclerView) list.findViewById(R.id.rv_list), "clip1.mp4").performClick();
        assertEquals("Please Enable Network Connection and Try Again...", ShadowToast.getTextOfLatestToast());
        // Null means the tap started no activity.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void backArrowAndBackReturnHome() {
        Videolist list = videolist();
        list.backpress.performClick();
        follow(list, Main2Activity.class);
        // A new chain is opened because the first list has already been finished by its back
        // arrow.
        list = videolist();
        list.onBackPressed();
        follow(list, Main2Activity.class);
    }

    @Test
    public void parserGivesNullForNoServerA404AndABodyThatIsNotJson() throws Exception {
        JSONParser parser = new JSONParser();
        // The first address answers 404; the second answers 200 with a body that is not JSON; both
        // give null.
        assertNull(parser.getJSONFromUrl(Androtech.video_url + "missing.json"));
        assertNull(parser.getJSONFromUrl(Androtech.video_url + "clip1.png"));
        // Pointing both lists at those addresses makes the list screen get null twice, so its grid
        // is expected to be empty.
        Androtech.musicallyvideolist = Androtech.video_url + "missing.json";
        Androtech.musicallyimagelist = Androtech.video_url + "clip1.png";
        Videolist list = videolist();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        server.stop();
        // With the server stopped the connection fails, and the caught exception also gives null.
        assertNull(parser.getJSONFromUrl(Androtech.musicallyvideolist));
    }

    @Test
    public void playerPlaysTheClipPausesOfflineAndResumesOnline() {
        VideoViewActivity player = player();
        VideoView video = (VideoView) player.findViewById(R.id.vd_show);
        assertEquals(Androtech.video_url + "clip1.mp4", shadowOf(video).getVideoURIString());
        // The shadow keeps the listener the player set; calling it with a null MediaPlayer stands
        // for the clip having prepared.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, player.showmsg.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.progress).getVisibility());

        // Saved so the test can switch back to the same network afterwards.
        NetworkInfo online = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network(null);
        assertEquals("Please Enable your network connnection to Play Video...", ShadowToast.getTextOfLatestToast());
        // Losing the network is expected to toast and pause the clip.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        network(online);
        // Getting the network back starts the clip again.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void playerBackArrowAndBackReturnToTheList() {
        VideoViewActivity player = player();
        player.findViewById(R.id.Iv_back).performClick();
        follow(player, Videolist.class);
        // A fresh chain, since the first player was finished by its back arrow.
        player = player();
        player.onBackPressed();
        follow(player, Videolist.class);
    }
}
