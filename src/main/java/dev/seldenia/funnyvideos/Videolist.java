/*
 * Shows a two-column grid of videos and runs a full-screen interstitial ad alongside it. onCreate
 * binds the views and starts a background task. That task fetches two JSON lists from URLs held in
 * Androtech and fills two model lists. Three seconds after the fetch ends, the task wraps an
 * adapter over both lists in animation adapters and dismisses its dialog. The ad object lives in a
 * static field shared with static helpers and a static runnable: onCreate must create it before
 * loading it, onResume schedules a show attempt, and closing the ad loads a new one.
 */
package dev.seldenia.funnyvideos;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Videolist extends AppCompatActivity {
    private RecyclerView rv_list;
    private TextView tv_title;
    private ProgressDialog progressDialog;
    private LangVideoListAdapter langvideoListAdapter;
    private ArrayList<ModelClassForVideoList> modelClassForVideoLists;
    private ArrayList<ModelClassForVideoList1> modelClassForVideoLists1;
    private String link;
    private GridLayoutManager layoutManager;
    public TextView toolbar_tittle;

    public ImageView backpress;


    // for interstitial ad
    public static Handler handler1 = new Handler();
    /**
     * Gate for the delayed runnable: the interstitial is shown only if this is true at the moment
     * the callback runs.
     */
    public static boolean fbshow_new1 = false;
    /**
     * Static, so it is shared by every instance; each onResume posts it again, so several resumes
     * within four seconds queue several show attempts.
     */
    public static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(fbshow_new1)
            {
                showAdmobInterstitial();
            }
        }
    };

    private TextView txt;
    private JSONArray videoNames;
    private JSONArray imageNames;
    Handler handler = new Handler();
    /**
     * Static so the static load and show helpers and the runnable can reach it; it stays null
     * until onCreate assigns it.
     */
    public static InterstitialAd mInterstitialAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bind();
        // The assignment must come before loadAdmobAd, which dereferences this static field
        // directly.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Four seconds after each resume, the runnable tries to show the ad; nothing happens
        // unless fbshow_new1 is true and an ad has finished loading.
        handler1.postDelayed(runnable, 4000);
    }


    private void bind()
    {
        backpress=(ImageView)findViewById(R.id.backpress);
        backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent back = new Intent(Videolist.this, Main2Activity.class);
                startActivity(back);
                finish();
            }
        });
        this.toolbar_tittle = (TextView) findViewById(R.id.toolbar_tittle);
        this.rv_list = (RecyclerView)findViewById(R.id.rv_list);

        // With two columns, items fill row by row, so the item at index 2 starts the second row.
        this.rv_list.setLayoutManager(new GridLayoutManager(this, 2));
        this.modelClassForVideoLists = new ArrayList<>();
        this.modelClassForVideoLists.clear();
        this.modelClassForVideoLists1 = new ArrayList<>();
        this.modelClassForVideoLists1.clear();

        // The fetch starts last, after rv_list is found, because its delayed final step sets the
        // adapter on that view.
        new ShowDialog().execute();
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity, and Main2Activity is then started as a new screen rather
        // than reached through the back stack.
        super.onBackPressed();
        Intent home = new Intent(this, Main2Activity.class);
        startActivity(home);
    }

    private class ShowDialog extends AsyncTask {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(Videolist.this);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("Loading Video List");
            this.progressDialog.setTitle("Please Wait");
            this.progressDialog.show();
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected Object doInBackground(Object[] arrayOfObject) {

            JSONParser jParser = new JSONParser();
            JSONObject json = jParser.getJSONFromUrl(Androtech.musicallyvideolist);
            // A null response leaves this list empty, and the adapter is still built later with no
            // video items.
            if (json != null) {
                int i;
                try {
                    videoNames = json.getJSONArray("data");
                    for (i = 0; i < videoNames.length(); i++) {
                        ModelClassForVideoList modelClassForVideoList = new ModelClassForVideoList(Androtech.video_url + videoNames.getString(i), videoNames.getString(i));
                        modelClassForVideoLists.add(modelClassForVideoList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // second list, shown alongside the videos
            JSONParser jParser1 = new JSONParser();
            JSONObject json1 = jParser1.getJSONFromUrl(Androtech.musicallyimagelist);
            if (json1 != null) {
                int i;
                try {
                    imageNames = json1.getJSONArray("data");
                    for (i = 0; i < imageNames.length(); i++) {
                        ModelClassForVideoList1 modelClassForVideoList1 = new ModelClassForVideoList1(Androtech.video_url + imageNames.getString(i), imageNames.getString(i));
                        modelClassForVideoLists1.add(modelClassForVideoList1);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            // No result is passed on, because onPostExecute reads the filled lists directly.
            return null;
        }


        @Override
        protected void onPostExecute(Object param) {
            super.onPostExecute(param);
            // The adapter is set three seconds after loading ends, so the dialog stays up for at
            // least that much longer.
            long delayInMillis =3000;
            handler.postDelayed(new Runnable() {
                public void run()
                {
                    langvideoListAdapter = new LangVideoListAdapter(modelClassForVideoLists,modelClassForVideoLists1, Videolist.this);
                    // The adapter is wrapped in the alpha adapter and then in the scale adapter,
                    // so rows fade and scale in as they appear.
                    RecyclerView.Adapter<RecyclerView.ViewHolder> alphaInAnimationAdapter = new AlphaInAnimationAdapter(langvideoListAdapter);
                    RecyclerView.Adapter<RecyclerView.ViewHolder> scaleInAnimationAdapter = new ScaleInAnimationAdapter(alphaInAnimationAdapter);
                    rv_list.setAdapter(scaleInAnimationAdapter);
                    // This is the task's own dialog, the one shown in onPreExecute.
                    progressDialog.dismiss();
                }
            }, delayInMillis);
        }
    }
    private InterstitialAd createAdmobFullAd() {
        InterstitialAd mInterstitialAdMob = new InterstitialAd(this);
        mInterstitialAdMob.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Loading again on close requests a new ad for the next show attempt.
        mInterstitialAdMob.setAdListener(new AdListener() {
            public void onAdClosed() {
                loadAdmobAd();
            }

            public void onAdLoaded() {
            }

            public void onAdOpened() {
            }
        });
        return mInterstitialAdMob;
    }

    /**
     * Because it reads the static field, calling it before onCreate has assigned
     * mInterstitialAdMob throws a NullPointerException.
     */
    public static void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    public static void showAdmobInterstitial() {
        // If no ad is ready, it returns quietly, so an attempt made before loading finishes shows
        // nothing and is not retried.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
}
