/*
 * Robolectric tests for My Album, reached from the start screen through the home screen. Before
 * each test two zero-filled clips of known sizes are written into Androtech.strAppFolder. The
 * Scanner shadow replaces the media scanner, so a share completes inside the click. The tests then
 * check each row's size, time, play, share and delete against those files.
 */
package dev.seldenia.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My Album and the saved-clip player. */
@Config(shadows = MyAlbumActivityTest.Scanner.class)
public class MyAlbumActivityTest extends ServerTest {
    /**
     * Kept so the tests can check whether a delete really removed the file.
     */
    private File first;
    private File second;

    /** Plays the media scanner: records the file and answers with a media uri at once. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * Static because shadow methods are static; holds the path of the most recent scan for the
         * share test to read.
         */
        static String scanned;

        @Implementation
        public static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            scanned = paths[0];
            // Calls back at once on the same thread, so the share intent exists by the time
            // performClick returns, and its stream is this fixed uri.
            callback.onScanCompleted(paths[0], Uri.parse("content://media/external/video/media/7"));
        }
    }

    @Before
    public void saveTwoClips() throws IOException {
        // mkdirs because the folder does not exist in a fresh test environment.
        new File(Androtech.strAppFolder).mkdirs();
        first = clip("first.mp4", 2048);
        // 2560 * 1024 = 2,621,440 bytes, which is 2.5 MB; the album is expected to show it as
        // "2MB", so the fraction is dropped.
        second = clip("second.mp4", 2560 * 1024);
    }

    private static File clip(String name, int size) throws IOException {
        File file = new File(Androtech.strAppFolder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the size matters; zero bytes are no playable video, which is why the row's time
            // is expected to read "unknown".
            out.write(new byte[size]);
        }
        return file;
    }

    private ListView album() {
        Main2Activity home = home();
        home.myalbum.performClick();
        // The album's list is laid out by setup(), so row() can search its children straight away.
        return (ListView) follow(home, MyAlbumActivity.class).findViewById(R.id.lv_album);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void albumListsTheSavedClipsByNameAndSize() {
        ListView album = album();
        // Two rows: the folder holds only the two .mp4 files written before the test.
        assertEquals(2, album.getAdapter().getCount());
        assertEquals("2KB", text(row(album, "first.mp4"), R.id.txtSize));
        assertEquals("2MB", text(row(album, "second.mp4"), R.id.txtSize));
        assertEquals("unknown", text(row(album, "second.mp4"), R.id.txtTime));
    }

    @Test
    public void playOpensTheSavedClipInItsPlayer() {
        ListView album = album();
        row(album, "second.mp4").findViewById(R.id.btnPlay).performClick();
        Videoview player = follow((Activity) album.getContext(), Videoview.class);
        VideoView video = (VideoView) player.findViewById(R.id.videoplays);
        // The player is expected to play the file by its absolute path, not by a server address.
        assertEquals(second.getAbsolutePath(), shadowOf(video).getVideoURIString());
    }

    @Test
    public void shareScansTheClipAndSharesTheUriTheScannerGives() {
        ListView album = album();
        row(album, "first.mp4").findViewById(R.id.btnShare).performClick();
        // Share must hand the scanner the clip's absolute path first.
        assertEquals(first.getAbsolutePath(), Scanner.scanned);
        Intent chooser = shadowOf((Activity) album.getContext()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the send intent, whose stream is the uri the scanner answered with,
        // not a file uri.
        assertEquals(Uri.parse("content://media/external/video/media/7"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesFileAndRow() {
        ListView album = album();
        row(album, "first.mp4").findViewById(R.id.btnDelete).performClick();
        // Choosing no must leave both the file and its row.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_no).performClick();
        assertTrue(first.exists());
        assertEquals(2, album.getAdapter().getCount());

        row(album, "first.mp4").findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        assertFalse(first.exists());
        assertEquals(1, album.getAdapter().getCount());
        // No toast while at least one clip remains.
        assertEquals(0, ShadowToast.shownToastCount());

        // Runs what the first delete left queued on the main looper before the last row is
        // deleted.
        idle(0);
        row(album, "second.mp4").findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        assertFalse(second.exists());
        // Deleting the last clip empties the list, which is expected to bring the "No Video
        // Found.." toast.
        assertEquals("No Video Found..", ShadowToast.getTextOfLatestToast());
    }
}
