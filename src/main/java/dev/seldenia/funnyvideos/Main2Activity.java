/*
 * Runs the full-screen home screen, whose two image buttons slide in from opposite sides. One
 * second after creation it asks MainActivity to show its interstitial. It also creates and loads
 * its own AdMob interstitial, which loads a new ad each time one is closed. Each button sets a
 * static flag on its target activity, starts that activity, and then shows this screen's
 * interstitial if one has loaded. Pressing back finishes this screen and then starts MainActivity.
 */
package dev.seldenia.funnyvideos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dev.seldenia.funnyvideos.appspacedata.MainActivity;

public class Main2Activity extends AppCompatActivity implements View.OnClickListener {


    public ImageView funnyvideo, myalbum;
    /**
     * AdMob interstitial ad
     */
    public InterstitialAd mInterstitialAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Sets the full-screen window flags so the status bar is hidden while this screen is
        // shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bind();

        // The Runnable runs on the main thread one second after onCreate and calls a static
        // method, so it does not depend on this activity still being shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /**
                 * Show appspace ad interstitial
                 */
                MainActivity.showAdmobInterstitial();
            }
        }, 1000);

        /**
         * Create and load AdMob interstitial
         */
        mInterstitialAdMob = createAdmobFullAd();
        // Must run after the field is assigned on the line above, because loadAdmobAd dereferences
        // mInterstitialAdMob.
        loadAdmobAd();
    }

    /**
     * Finds both buttons, starts their 2-second slide-in animations, and routes their clicks to
     * onClick.
     */
    private void bind() {

        funnyvideo=(ImageView)findViewById(R.id.funnyvideo);
        funnyvideo.startAnimation(inFromRightAnimation());
        funnyvideo.setOnClickListener(this);
        myalbum=(ImageView)findViewById(R.id.myalbum);
        myalbum.startAnimation(inFromLeftAnimation());
        myalbum.setOnClickListener(this);

        }
    @Override
    public void onClick(View v) {


        // Dispatches by view id; ids other than the two buttons do nothing.
        switch (v.getId())
        {
            case R.id.funnyvideo:
                funnyvideocall();
                break;
            case R.id.myalbum:
                myalbumcall();
                break;

        }
    }

    private Animation inFromRightAnimation() {

        // X moves from one parent width to the right (off screen) to its laid-out place, and Y
        // stays fixed; the accelerate interpolator makes it start slowly and finish fast.
        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, + 1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
        );
        inFromRight.setDuration(2000);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }
    private Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
        );
        outtoLeft.setDuration(800);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }
    private Animation inFromLeftAnimation() {
        // The same as the right-hand animation but it starts one parent width to the left.
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, - 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
        );
        inFromLeft.setDuration(2000);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }
    private Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,  +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
        );
        outtoRight.setDuration(500);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }

    private void myalbumcall() {
        // The static flag is set before startActivity so MyAlbumActivity can read it when it is
        // created.
        MyAlbumActivity.fbshow = true;
        Intent myalbum = new Intent(this, MyAlbumActivity.class);
            startActivity(myalbum);
            // Does nothing if the ad has not finished loading, so the first tap often shows no ad.
            showAdmobInterstitial();
}
    private void funnyvideocall() {
        // Sets Videolist's static flag before starting it, just as myalbumcall sets
        // MyAlbumActivity's.
        Videolist.fbshow_new1 = true;
        Intent funnyvideo = new Intent(this, Videolist.class);
        startActivity(funnyvideo);
        showAdmobInterstitial();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then backcall starts MainActivity as a new screen.
        super.onBackPressed();
        backcall();
    }

    private void backcall() {
        Intent back = new Intent(this, MainActivity.class);
            startActivity(back);
    }

    /**
     * The ad unit id comes from a string resource. Reloading in onAdClosed means a fresh ad is
     * being fetched after each one is shown.
     */
    public InterstitialAd createAdmobFullAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }
        });

        return interstitialAd;
    }

    public void loadAdmobAd() {
        // Loading is asynchronous; isLoaded stays false until the request completes.
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    public void showAdmobInterstitial() {
        // The null check covers calls made before onCreate has assigned the ad.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

}
