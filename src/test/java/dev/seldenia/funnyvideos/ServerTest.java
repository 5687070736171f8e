package dev.seldenia.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import dev.seldenia.funnyvideos.appspacedata.MainActivity;
import dev.seldenia.funnyvideos.appspacedata.constant.Glob;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import videoserver.VideoServer;

/**
 * Runs the stand-in server from stubs/ on a free port, points the app at it and walks the screens
 * the way a user opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected final Context context = RuntimeEnvironment.getApplication();
    protected VideoServer server;

    @Before
    public void startServer() throws Exception {
        server = new VideoServer(0, new File("stubs/server/files"));
        Androtech.video_url = "http://localhost:" + server.getPort() + "/";
        Androtech.musicallyvideolist = Androtech.video_url + "videolist.json";
        Androtech.musicallyimagelist = Androtech.video_url + "imagelist.json";
        Androtech.strAppFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FunnyVideos";
        Glob.applist_url = Androtech.video_url + "applist.json";
        Glob.dialog = true;
        // Each task's background work runs at once; its result still waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** The launcher activity, started from the launch intent the manifest gives. */
    protected MainActivity launch() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** The home screen, reached by Start on the start screen. */
    protected Main2Activity home() {
        MainActivity start = launch();
        start.start.performClick();
        return follow(start, Main2Activity.class);
    }

    /** The video list, reached by Funny Videos on the home screen, once its grid is filled. */
    protected Videolist videolist() {
        Main2Activity home = home();
        home.funnyvideo.performClick();
        Videolist list = follow(home, Videolist.class);
        // The grid is filled three seconds after the lists arrive.
        idle(3100);
        return list;
    }

    /** The player, reached by tapping the first clip of the video list. */
    protected VideoViewActivity player() {
        Videolist list = videolist();
        row((RecyclerView) list.findViewById(R.id.rv_list), "clip1.mp4").performClick();
        return follow(list, VideoViewActivity.class);
    }

    /** Starts the activity that the given one asked for, which must be of that class. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Lets the main looper run what is due within the given time. */
    protected static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The row of a laid-out list that shows the text. */
    protected static View row(ViewGroup list, String text) {
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
