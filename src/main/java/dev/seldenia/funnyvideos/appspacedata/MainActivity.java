/*
 * Start screen that fills a three-column grid from the app list and opens the home screen on
 * Start. onCreate binds the views, and binding launches GetAppList. Its background step reads
 * Glob.applist_url through JSONParser into three parallel lists, and onPostExecute hands those
 * lists to the grid's adapter on the main thread. The interstitial ad lives in a static field, so
 * onCreate must store it before loadAdmobAd runs, and each close of the ad loads the next one.
 */
package dev.seldenia.funnyvideos.appspacedata;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dev.seldenia.funnyvideos.JSONParser;
import dev.seldenia.funnyvideos.Main2Activity;
import dev.seldenia.funnyvideos.R;
import dev.seldenia.funnyvideos.adapter.AppList_Adapter_splash1;
import dev.seldenia.funnyvideos.appspacedata.constant.Glob;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Start screen: a grid of more apps fetched from the app list, and a Start button that opens the
 * home screen.
 */
public class MainActivity extends AppCompatActivity {
    private RecyclerView rv_apps;
    public ImageView start;
    /**
     * Parallel lists: index i of dLink, dIcon and dName describes the same app, so the three adds
     * for an entry belong together. They are written in the background step and read only in
     * onPostExecute, which runs after that step returns.
     */
    private ArrayList<String> dLink = new ArrayList<>();
    private ArrayList<String> dIcon = new ArrayList<>();
    private ArrayList<String> dName = new ArrayList<>();
    /**
     * Static, so the static load and show methods work without an instance; each onCreate replaces
     * it with an ad tied to the newest start screen.
     */
    public static InterstitialAd mInterstitialAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bind();
        // The ad is stored in the static field first, because loadAdmobAd reads that field.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();
    }

    private void bind() {
        start = (ImageView) findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent home = new Intent(MainActivity.this, Main2Activity.class);
                startActivity(home);
                // Finishing takes the start screen off the back stack, so it does not sit under
                // the home screen.
                finish();
            }
        });
        rv_apps = (RecyclerView) findViewById(R.id.rv_apps);
        rv_apps.setLayoutManager(new GridLayoutManager(this, 3));
        // Fetching from bind means the download begins while the screen is still being created,
        // and the grid has no adapter until onPostExecute sets one.
        new GetAppList().execute();
    }

    private class GetAppList extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // A null response leaves the grid empty.
            JSONObject json = new JSONParser().getJSONFromUrl(Glob.applist_url);
            if (json != null) {
                try {
                    // A body without a "data" array, or an entry lacking "name", "icon" or "link",
                    // throws JSONException and ends the loop; entries read before that stay in the
                    // lists.
                    JSONArray apps = json.getJSONArray("data");
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject app = apps.getJSONObject(i);
                        dName.add(app.getString("name"));
                        dIcon.add(app.getString("icon"));
                        dLink.add(app.getString("link"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // With no response the lists are still empty, so the adapter gets zero items and the
            // grid stays blank.
            rv_apps.setAdapter(new AppList_Adapter_splash1(MainActivity.this, dLink, dIcon, dName));
        }
    }

    private InterstitialAd createAdmobFullAd() {
        // This local shadows the static field; the caller assigns the returned ad to that field.
        InterstitialAd mInterstitialAdMob = new InterstitialAd(this);
        mInterstitialAdMob.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdMob.setAdListener(new AdListener() {
            // Reloads after each close so a fresh ad is ready for the next show.
            public void onAdClosed() {
                loadAdmobAd();
            }
        });
        return mInterstitialAdMob;
    }

    public static void loadAdmobAd() {
        // Each call sends a new request; the field must already be set, or this dereferences null.
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    public static void showAdmobInterstitial() {
        // Showing before loading finishes is skipped rather than queued.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
}
