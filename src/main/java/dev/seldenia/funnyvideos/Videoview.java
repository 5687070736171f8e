/*
 * Plays one video full screen: it parses the "url" string extra of the launching intent into a Uri
 * and starts the VideoView on it as soon as the screen is created.
 */
package dev.seldenia.funnyvideos;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.VideoView;

public class Videoview extends AppCompatActivity {
    Uri selectedImage;
    VideoView videoplays ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        selectedImage = Uri.parse(getIntent().getStringExtra("url"));

        videoplays = (VideoView) findViewById(R.id.videoplays);
        videoplays.setVideoURI(selectedImage);
        videoplays.start();
    }
}
