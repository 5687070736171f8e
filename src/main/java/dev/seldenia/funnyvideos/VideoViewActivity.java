/*
 * Plays a video streamed from a path passed in the launching intent, lets the user save a copy to
 * a local app folder, and shares that copy. onCreate reads the extras, fixes outputFile, wires the
 * views in bind() and starts playback. When the player is prepared, the loading views hide and the
 * rate-prompt counter is checked. A network receiver starts or pauses playback as connectivity
 * changes. The download button shows a loaded interstitial ad and runs a background task that
 * streams the file into outputFile behind a progress dialog, and every share action treats
 * outputFile.exists() as the sign that the video was saved.
 */
package dev.seldenia.funnyvideos;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dev.seldenia.funnyvideos.appspacedata.constant.Glob;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Every button tap goes through the single onClick below, which dispatches on the view id.
 */
public class VideoViewActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "VideoViewActivity";
    private MediaController mediaController;
    /**
     * Local copy of the video, named by the video_name extra inside Androtech.strAppFolder.
     * Whether it exists decides every share, download and path-label branch.
     */
    private File outputFile;
    private VideoView vd_show;
    private TextView tv_song_name, tv_path;
    private ProgressBar progress1;
    private ImageView showmyalbum, Iv_share, Iv_back;
    public TextView showmsg;
    public ImageView whatsappshare;
    public ImageView facebookshare;
    public ImageView instragramshare;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    private InterstitialAd mInterstitialAdMob;
    private String strVideoPath;
    private String strVideoName;
    private String video_namelink;
    public ImageView download;
    private ProgressDialog progressDialog;
    /**
     * Both are written on the background thread by the download task: fileLength is the server's
     * content length, or -1 when it is unknown, and downloadedBytes is the running total used for
     * the percentage.
     */
    private int fileLength;
    private long downloadedBytes;
    private ProgressBar progress;
    public RecyclerView recentvideo;
    Handler handler = new Handler();
    Handler handler1 = new Handler();
    /**
     * Static, so the rate-prompt counter is shared by every instance of this activity; rateUs
     * reloads it from preferences each time it runs.
     */
    static int id;
    private String link;
    boolean fbshow_new = false;
    Runnable runnable = new Runnable() {
        public void run() {
            if (fbshow_new) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        // Hides the status bar so playback uses the whole screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The ad must be created before loadAdmobAd runs, because that method calls loadAd on this
        // field.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

        // The path extra is the stream source handed to the VideoView. The name extra names both
        // the local file and the remote file that the download task fetches.
        strVideoPath = getIntent().getStringExtra("video_path");
        Log.e("Video_path", "" + strVideoPath);
        strVideoName = getIntent().getStringExtra("video_name");
        video_namelink = getIntent().getStringExtra("video_namelink");
        outputFile = new File(Androtech.strAppFolder + "/" + strVideoName);
        // These three actions cover Wi-Fi state changes and general connectivity changes, and all
        // of them are delivered to NetworkChangeReceiver.
        filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, filter);
        // bind() must run after outputFile is set, because it checks outputFile.exists(). It must
        // also run before vd_show is used below.
        bind();
        vd_show.setVideoURI(Uri.parse(strVideoPath));
        mediaController = new MediaController(this);
        mediaController.setAnchorView(vd_show);
        mediaController.setMediaPlayer(vd_show);
        vd_show.setMediaController(mediaController);

        // Playback is requested at once. The prepared listener below fires when the stream is
        // ready, so the spinner and the message stay visible until then.
        vd_show.start();

        vd_show.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.e("onPrepared", "onPrepared");
                progress1.setVisibility(View.GONE);
                showmsg.setVisibility(View.GONE);
                // The rate check runs each time the player is prepared, so each opened video can
                // advance the counter in rateUs.
                rateUs();
            }
        });
    }

    private void bind() {
        vd_show = (VideoView) findViewById(R.id.vd_show);
        progress1 = (ProgressBar) findViewById(R.id.progress);
        tv_song_name = (TextView) findViewById(R.id.tv_song_name);
        showmyalbum = (ImageView) findViewById(R.id.showmyalbum);
        showmyalbum.setOnClickListener(this);
        Iv_share = (ImageView) findViewById(R.id.Iv_share);
        Iv_share.setOnClickListener(this);
        Iv_back = (ImageView) findViewById(R.id.Iv_back);
        Iv_back.setOnClickListener(this);
        tv_path = (TextView) findViewById(R.id.tv_path);
        download = (ImageView) findViewById(R.id.download);
        download.setOnClickListener(this);
        whatsappshare = (ImageView) findViewById(R.id.whatsappshare);
        whatsappshare.setOnClickListener(this);
        facebookshare = (ImageView) findViewById(R.id.facebookshare);
        facebookshare.setOnClickListener(this);
        instragramshare = (ImageView) findViewById(R.id.instragramshare);
        instragramshare.setOnClickListener(this);
        showmsg = (TextView) findViewById(R.id.showmsg);

        // When the video was saved earlier, the path label is filled at once, the same way
        // onPostExecute fills it after a download.
        if (outputFile.exists()) {
            tv_path.setVisibility(View.GONE);
            tv_path.setText("Path :-  " + Androtech.strAppFolder + "/" + strVideoName);
        }


    }

    @Override
    public void onClick(View v) {
        // One ACTION_SEND intent is built per tap and filled only by the share cases; the back and
        // download cases ignore it.
        final Intent intent = new Intent(Intent.ACTION_SEND);

        switch (v.getId()) {
            case R.id.Iv_back:
                // Opens the list screen and finishes this one, so the player does not stay on the
                // back stack.
                Intent i = new Intent(VideoViewActivity.this, Videolist.class);
                startActivity(i);
                finish();
                break;

            case R.id.Iv_share:
                if (outputFile.exists()) {
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " + Glob.app_link);
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outputFile));
                    startActivity(Intent.createChooser(intent, "Share Video using"));
                } else {
                    Toast.makeText(this, "Please Download Video First", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.showmyalbum:
                // Sets MyAlbumActivity's static fbshow flag, then shares exactly as the share
                // button does.
                MyAlbumActivity.fbshow = true;
                if (outputFile.exists()) {

                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " + Glob.app_link);
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outputFile));
                    startActivity(Intent.createChooser(intent, "Share Video using"));

                } else {
                    Toast.makeText(this, "Please Download Video First", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.download:
                // The ad is shown only if one has loaded; either way, the download check below
                // runs in the same tap.
                showAdmobInterstitial();

                if (outputFile.exists()) {
                    Toast.makeText(this, "File Already downloaded...", Toast.LENGTH_SHORT).show();
                } else {

                    // Playback pauses and the task starts. Its progress dialog cannot be
                    // cancelled, so the screen waits for the task to finish.
                    vd_show.pause();
                    new DownloadingTask().execute();
                }


                break;

            case R.id.whatsappshare:
                Uri whatsappUri = FileProvider.getUriForFile(VideoViewActivity.this, "dev.seldenia.funnyvideos.provider", outputFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (outputFile.exists()) {
                    // The package check gives a clear message up front. The try below still
                    // catches ActivityNotFoundException when the package has no activity that
                    // accepts this send.
                    boolean installed = appInstalledOrNot("com.whatsapp");
                    if (installed) {
                        intent.setPackage("com.whatsapp");
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " + Glob.app_link);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.putExtra(Intent.EXTRA_STREAM, whatsappUri);
                        } else
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outputFile));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(VideoViewActivity.this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(VideoViewActivity.this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(VideoViewActivity.this, "Please Download Video First", Toast.LENGTH_SHORT).show();
                break;

            case R.id.facebookshare:
                // Same flow as the case above, with a different target package and message.
                Uri facebookUri = FileProvider.getUriForFile(VideoViewActivity.this, "dev.seldenia.funnyvideos.provider", outputFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (outputFile.exists()) {
                    boolean installed = appInstalledOrNot("com.facebook.katana");
                    if (installed) {
                        intent.setPackage("com.facebook.katana");
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " + Glob.app_link);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.putExtra(Intent.EXTRA_STREAM, facebookUri);
                        } else
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outputFile));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(VideoViewActivity.this, "Install Facebook first", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(VideoViewActivity.this, "Install Facebook first", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(VideoViewActivity.this, "Please Download Video First", Toast.LENGTH_SHORT).show();
                break;


            case R.id.instragramshare:
                // Same flow as the two cases above, with a third target package.
                Uri instagramUri = FileProvider.getUriForFile(VideoViewActivity.this, "dev.seldenia.funnyvideos.provider", outputFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (outputFile.exists()) {
                    boolean installed = appInstalledOrNot("com.instagram.android");
                    if (installed) {
                        intent.setPackage("com.instagram.android");
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " + Glob.app_link);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.putExtra(Intent.EXTRA_STREAM, instagramUri);
                        } else
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outputFile));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(VideoViewActivity.this, "Install Instragram first", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(VideoViewActivity.this, "Install Instragram first", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(VideoViewActivity.this, "Please Download Video First", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Returns true only when PackageManager knows the package.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            // GET_ACTIVITIES only adds activity data to the result; the outcome depends solely on
            // whether NameNotFoundException is thrown.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so no broadcast reaches the
        // receiver while the activity is paused.
        unregisterReceiver(networkChangeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkChangeReceiver, filter);
        // Posts runnable on handler1 three seconds after each resume.
        handler1.postDelayed(runnable, 3000);
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Each matching broadcast re-checks the current network state instead of reading the
            // intent, so a Wi-Fi change that leaves mobile data active still counts as online.
            if (isOnline()) {
                vd_show.start();
            } else {
                Toast.makeText(context, "Please Enable your network connnection to Play Video...", Toast.LENGTH_SHORT).show();
                if (vd_show.isPlaying())
                    vd_show.pause();
            }
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network means there is no connection at all. Connecting also counts as
        // online, so playback may restart before the link is fully up.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    //Rate us
    private void rateUs() {
        // Loads the stored counter into the static id; the dialog is scheduled only when the
        // counter equals 1.
        id = Glob.getPref(this, "dialog_count");

        Log.d(TAG, "onCreate: pref" + id);

        if (id == 1) {
            if (!isFinishing()) {

                Log.d(TAG, "onCreate: pref");
                // The dialog is posted three seconds later, and the finishing check is repeated
                // then because the activity may have closed during the delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {


                        if (!isFinishing()) {
                            showRateDialog();
                        }
                    }
                }, 3000);
            }
        }

        // The counter advances and wraps only once the user has chosen to rate. For example, a
        // stored 5 becomes 6 and is reset to 1, so the prompt returns on the next prepared video;
        // a stored 1 is scheduled and stored as 2 in the same call.
        if (Glob.getBoolPref(this, "isRated")) {
            id++;

            if (id == 6) {
                id = 1;
            }

            Glob.setPref(this, "dialog_count", id);
        }
    }

    public void showRateDialog() {
        // A translucent theme with a full-display window makes the dialog cover the player.
        // Because it cannot be cancelled, only its three buttons close it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(
                R.color.colorPrimarytrannew);
        // The dialog takes the full display size.
        dialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
        dialog.setContentView(R.layout.rate_dialog);

        final TextView rate = (TextView) dialog.findViewById(R.id.rate);
        final TextView remindlater = (TextView) dialog.findViewById(R.id.remindlater);
        final TextView nothanks = (TextView) dialog.findViewById(R.id.nothanks);


        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        // The image in the dialog blinks, using the blink animation resource.
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.blink);
        img.setAnimation(animation);


        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rating opens the app link, moves the shared counter on and marks the user as
                // rated, which lets rateUs keep cycling the counter from then on.
                gotoStore();
                id++;
                Glob.setPref(VideoViewActivity.this, "dialog_count", id);
                Glob.setBoolPref(VideoViewActivity.this, "isRated", true);
                dialog.dismiss();
            }
        });
        remindlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing Glob.dialog stops showRateDialog from showing while it stays false.
                // "No thanks" leaves the flag unchanged.
                Glob.dialog = false;
                Glob.setBoolPref(VideoViewActivity.this, "isRated", false);
                Glob.setPref(VideoViewActivity.this, "dialog_count", 1);
                dialog.cancel();
            }
        });
        nothanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both decline buttons reset isRated and set the counter to 1, so rateUs schedules
                // the dialog after every prepared video until the user rates.
                Glob.setBoolPref(VideoViewActivity.this, "isRated", false);
                Glob.setPref(VideoViewActivity.this, "dialog_count", 1);
                dialog.cancel();

            }
        });



        // The dialog is built in full but shown only while Glob.dialog is true.
        if (Glob.dialog) {
            dialog.show();
        }
    }

    public void gotoStore() {
        Uri uri = Uri.parse(Glob.app_link);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK with CLEAR_TASK opens the link in its own task. If nothing can handle the Uri,
        // a toast reports it instead of the activity crashing.
        myAppLinkToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reloading in onAdClosed keeps an ad ready for the next download tap.
     */
    private InterstitialAd createAdmobFullAd() {
        InterstitialAd fullAdmob = new InterstitialAd(this);
        // The ad unit id comes from a string resource.
        fullAdmob.setAdUnitId(getString(R.string.interstitial_full_screen));
        fullAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }

            @Override
            public void onAdOpened() {
            }
        });

        return fullAdmob;
    }

    private void loadAdmobAd() {
        // Each call sends a fresh default request. It runs once from onCreate and again whenever
        // an ad is closed.
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(interstitialRequest);
    }

    private void showAdmobInterstitial() {
        // Does nothing while the ad is still loading or has failed to load, so a download tap
        // never waits on an ad.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and the list screen is then started,
        // matching the back icon in onClick.
        super.onBackPressed();
        Intent videolist = new Intent(VideoViewActivity.this, Videolist.class);
        startActivity(videolist);
    }


    /**
     * Runs the download off the main thread. onPreExecute and onProgressUpdate drive a progress
     * dialog from 0 to 100, doInBackground writes the file, and onPostExecute reports the result.
     * The task takes no parameters and its result is always null.
     */
    private class DownloadingTask extends AsyncTask<String, String, String> {
        private Dialog dialog;

        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(VideoViewActivity.this);
            progressDialog.setTitle("Downloading Video");
            progressDialog.setMessage("Please Wait . . .");
            // The dialog cannot be cancelled and shows a horizontal bar whose maximum of 100
            // matches the percentages published by doInBackground.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(
                    ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate();
            // values[0] is the whole-number percentage string built in doInBackground, so parseInt
            // gets only digits.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread. Because the catch in doInBackground deletes the file on any
            // failure, exists() below tells success from failure.
            tv_path.setVisibility(View.GONE);
            tv_path.setText("Path :-  " + Androtech.strAppFolder + "/" + strVideoName);
            Toast.makeText(VideoViewActivity.this, outputFile.exists() ? "Video Successfully Saved." : "Video Download Failed.", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

        @Override
        protected String doInBackground(String... strings) {
            FileOutputStream fos = null;
            InputStream is = null;
            HttpURLConnection connection = null;
            try {
                // The remote address is Androtech.video_url joined with the same video name that
                // names the local file.
                URL url = new URL(Androtech.video_url + "/" + strVideoName);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                // getContentLength returns -1 when the server sends no length, and the progress
                // step below then skips publishing.
                fileLength = connection.getContentLength();
                // A non-OK status is only logged here and reading continues; an exception from
                // getInputStream lands in the catch below.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("Videoview server", "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage());
                }
                // Creates the app folder if needed. createNewFile then makes an empty file, which
                // the output stream writes over.
                outputFile.getParentFile().mkdirs();
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }

                fos = new FileOutputStream(outputFile);
                is = connection.getInputStream();
                // Copies the response in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                byte[] buffer = new byte[1024];
                int read;
                // downloadedBytes counts the bytes written so far for the progress percentage
                downloadedBytes = 0;
                while ((read = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                    downloadedBytes += read;
                    // downloadedBytes is a long so downloadedBytes * 100 cannot overflow. For
                    // example, 30,000,000 bytes * 100 is past the int limit, while 5,000,000 of
                    // 10,000,000 bytes publishes "50".
                    if (fileLength > 0)
                        publishProgress("" + (int) ((downloadedBytes * 100) / fileLength));
                }
                // Closing the output stream here flushes the last chunk before onPostExecute
                // checks the file.
                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                // The streams and connection are closed and the partial file removed, so it is not
                // taken for a saved video.
                try {
                    if (fos != null) fos.close();
                    if (is != null) is.close();
                } catch (Exception ignored) {
                }
                if (connection != null) connection.disconnect();
                outputFile.delete();
            }
            // The return value is not used; onPostExecute relies on the file's existence instead.
            return null;
        }
    }
}
