package dev.seldenia.funnyvideos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ListView;

import java.io.IOException;

/**
 * My Album: the clips saved in Androtech.strAppFolder, each with play, share and delete.
 */
public class MyAlbumActivity extends AppCompatActivity {
    // Set by the screens that open the album and by a row's Play.
    public static boolean fbshow = false;
    public static boolean clickCheck = false;

    private ListView lv_album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        lv_album = (ListView) findViewById(R.id.lv_album);
        lv_album.setAdapter(new SavedVideoAdapter(this, Androtech.listAllVideo(Androtech.strAppFolder)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the retriever the rows read durations with.
        try {
            ((SavedVideoAdapter) lv_album.getAdapter()).retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
