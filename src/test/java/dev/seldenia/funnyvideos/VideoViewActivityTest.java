/*
 * Tests the player's download, share, app-share and rate-dialog buttons against the test server.
 * saved() gives the path a download of clip1.mp4 should create. download() clicks the button and
 * then runs the main looper, so the result toast is there to check. The rate tests drive the
 * dialog by calling the player's prepared listener and read the stored count and rated flag
 * through Glob.
 */
package dev.seldenia.funnyvideos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import dev.seldenia.funnyvideos.appspacedata.constant.Glob;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Download, share, the app shares and rate us, in the player. */
public class VideoViewActivityTest extends ServerTest {

    private static File saved() {
        // The download is expected under the album folder with the clip's own name.
        return new File(Androtech.strAppFolder + "/clip1.mp4");
    }

    private static void download(VideoViewActivity player) {
        player.download.performClick();
        // Runs the queued main-looper work so the download's result toast has appeared.
        idle(0);
    }

    /** The intent inside the chooser the player started. */
    private static Intent shared(VideoViewActivity player) {
        // The player wraps its send intent in a chooser, carried in EXTRA_INTENT.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void downloadSavesTheServersClipOnce() throws Exception {
        VideoViewActivity player = player();
        // The folder does not exist yet, so the download must create it.
        assertFalse(new File(Androtech.strAppFolder).exists());
        download(player);
        assertEquals("Video Successfully Saved.", ShadowToast.getTextOfLatestToast());
        // Byte for byte the same as the file the server serves.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/clip1.mp4").toPath()), Files.readAllBytes(saved().toPath()));
        download(player);
        // A second download finds the file already there and does not fetch it again.
        assertEquals("File Already downloaded...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadSavesNothingAndSaysSo() {
        VideoViewActivity player = player();
        // The address now points where the server has nothing, so the download is expected to
        // fail.
        Androtech.video_url += "missing/";
        download(player);
        assertEquals("Video Download Failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(saved().exists());
        // After a failed download no file exists, so share still asks for a download first.
        player.findViewById(R.id.Iv_share).performClick();
        assertEquals("Please Download Video First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndAlbumButtonsShareTheSavedClip() {
        VideoViewActivity player = player();
        player.findViewById(R.id.Iv_share).performClick();
        assertEquals("Please Download Video First", ShadowToast.getTextOfLatestToast());
        // Null means nothing was started while no file existed.
        assertNull(shadowOf(player).getNextStartedActivity());
        download(player);
        player.findViewById(R.id.Iv_share).performClick();
        // Plain share sends a file uri of the saved clip.
        assertEquals(Uri.fromFile(saved()), shared(player).getParcelableExtra(Intent.EXTRA_STREAM));
        player.findViewById(R.id.showmyalbum).performClick();
        // The album button in the player shares the same file uri.
        assertEquals(Uri.fromFile(saved()), shared(player).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void appShareSendsAContentUriToTheInstalledApp() {
        VideoViewActivity player = player();
        // Checked before the download, so the file check comes before any check for the installed
        // app.
        player.whatsappshare.performClick();
        assertEquals("Please Download Video First", ShadowToast.getTextOfLatestToast());
        download(player);
        player.facebookshare.performClick();
        // That app's package is not installed in the shadow package manager, so a toast comes and
        // nothing starts.
        assertEquals("Install Facebook first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registers the package with the shadow package manager so the next share finds it
        // installed.
        shadowOf(player.getPackageManager()).installPackage(whatsapp);
        player.whatsappshare.performClick();
        Intent send = shadowOf(player).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // App shares send a content uri through the app's file provider, its path relative to
        // external storage.
        assertEquals("content://dev.seldenia.funnyvideos.provider/external_files/FunnyVideos/clip1.mp4", stream.toString());
    }

    @Test
    public void rateDialogOnTheFirstPlaybackOpensTheStore() {
        VideoViewActivity player = player();
        prepared(player);
        // The rate dialog is expected within three seconds of the clip preparing.
        idle(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Glob.app_link, store.getDataString());
        // The count starts at Glob's default of 1, and rating leaves it at 2 with isRated set.
        assertEquals(2, Glob.getPref(player, "dialog_count"));
        assertTrue(Glob.getBoolPref(player, "isRated"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateCountCyclesWhileRatedAndStaysWhileNot() {
        VideoViewActivity player = player();
        Glob.setBoolPref(player, "isRated", true);
        // While rated, each preparation moves the count on by one from the default 1 and wraps
        // after 5: 1→2→3→4→5→1.
        for (int count : new int[]{2, 3, 4, 5, 1}) {
            prepared(player);
            assertEquals(count, Glob.getPref(player, "dialog_count"));
        }
        Glob.setBoolPref(player, "isRated", false);
        Glob.setPref(player, "dialog_count", 3);
        prepared(player);
        idle(3000);
        // While not rated, a stored 3 is still 3 after the preparation and the delay.
        assertEquals(3, Glob.getPref(player, "dialog_count"));
    }

    @Test
    public void remindLaterAndNoThanksResetTheCount() {
        VideoViewActivity player = player();
        for (int choice : new int[]{R.id.nothanks, R.id.remindlater}) {
            Glob.setBoolPref(player, "isRated", true);
            // The dialog shows only while Glob.dialog is true, so each round sets it again.
            Glob.dialog = true;
            prepared(player);
            idle(3000);
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            // Both answers set the count back to 1 and clear isRated.
            assertEquals(1, Glob.getPref(player, "dialog_count"));
            assertFalse(Glob.getBoolPref(player, "isRated"));
        }
    }

    private static void prepared(VideoViewActivity player) {
        // Calls the listener the player gave the VideoView, as if the clip had just prepared.
        MediaPlayer.OnPreparedListener listener = shadowOf((VideoView) player.findViewById(R.id.vd_show)).getOnPreparedListener();
        listener.onPrepared(null);
    }
}
