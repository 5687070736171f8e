package dev.seldenia.funnyvideos.appspacedata.constant;

import android.content.Context;
import android.content.SharedPreferences;

import dev.seldenia.funnyvideos.Androtech;

/**
 * App name and store link, the start screen's app-list address and the stored settings.
 */
public class Glob {
    public static String app_name = "Funny Videos";
    public static String app_link = "https://play.google.com/store/apps/details?id=dev.seldenia.funnyvideos";
    // The rate dialog shows only while this is true.
    public static boolean dialog = true;
    // {"data": [{"name": ..., "icon": <image address>, "link": <store link>}, ...]}
    public static String applist_url = Androtech.video_url + "applist.json";

    private static final String PREFS = "funnyvideos";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The stored number, 1 when nothing is stored yet.
     */
    public static int getPref(Context context, String key) {
        return prefs(context).getInt(key, 1);
    }

    public static void setPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolPref(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBoolPref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
