package dev.seldenia.funnyvideos;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Server addresses, the app folder and small helpers shared by the screens.
 */
public class Androtech {

    // Base of every clip and thumbnail address; an entry "a.mp4" is fetched from video_url + "a.mp4".
    public static String video_url = "http://localhost:8000/";
    public static String musicallyvideolist = video_url + "videolist.json";
    public static String musicallyimagelist = video_url + "imagelist.json";

    // Downloaded clips are saved here and listed by the album.
    public static String strAppFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FunnyVideos";

    /**
     * Text between the first open mark and the close mark after it, or null when one is missing.
     */
    public static String substringBetween(String str, String open, String close) {
        int start = str.indexOf(open);
        if (start == -1) {
            return null;
        }
        int end = str.indexOf(close, start + open.length());
        if (end == -1) {
            return null;
        }
        return str.substring(start + open.length(), end);
    }

    /**
     * Formats a duration as "m:ss", or "h:mm:ss" from an hour on.
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long hours = milliseconds / 3600000;
        long minutes = milliseconds % 3600000 / 60000;
        long seconds = milliseconds % 60000 / 1000;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * Full paths of the .mp4 files in the folder, by name; empty when there is none or no folder.
     */
    public static ArrayList<String> listAllVideo(String folder) {
        ArrayList<String> videos = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(".mp4")) {
                    videos.add(file.getAbsolutePath());
                }
            }
        }
        return videos;
    }
}
