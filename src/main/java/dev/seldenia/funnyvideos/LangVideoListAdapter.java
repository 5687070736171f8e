/*
 * Binds two lists that share indexes into RecyclerView rows. Each row takes its title from the
 * first list and its thumbnail from the second list's path at the same position, and shows two
 * random numbers that are drawn again on every bind. Tapping a row checks for an active network.
 * If there is one, it starts VideoViewActivity with the first list's path and name and then asks
 * Videolist to show its interstitial; if not, it shows a toast. The row count comes from the
 * second list, so the first list must be at least as long.
 */
package dev.seldenia.funnyvideos;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

public class LangVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at the same index as mRecyclerViewItems; it supplies only the thumbnail path.
     */
    private ArrayList<ModelClassForVideoList1> mRecyclerViewItems1;
    /**
     * Supplies the row title and the path and name passed on when a row is tapped.
     */
    private ArrayList<ModelClassForVideoList> mRecyclerViewItems;
    private Context mContext;
    private MediaController mediaController;


    /**
     * Keeps references to the caller's lists, so the caller must call the adapter's notify methods
     * after changing either list.
     */
    public LangVideoListAdapter(ArrayList<ModelClassForVideoList> recyclerViewItems, ArrayList<ModelClassForVideoList1> recyclerViewItems1, Context context) {
        mRecyclerViewItems = recyclerViewItems;
        mRecyclerViewItems1 = recyclerViewItems1;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the item's layout params resolve.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trendvideo_list_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // Both lookups use the same position, so a first list shorter than the second throws
        // IndexOutOfBoundsException for the last rows.
        final ModelClassForVideoList modelClassForVideoList = mRecyclerViewItems.get(position);
        final ModelClassForVideoList1 modelClassForVideoList1 = mRecyclerViewItems1.get(position);
        // For a name "cat" the title reads "Funny Videos_cat".
        viewHolder.tvVideoListItem.setText("Funny Videos_" + modelClassForVideoList.getStrVideoName());

        // Glide loads only .jpg and .png paths. For any other path the view's pending load is
        // cleared and it shows the placeholder, not a recycled row's thumbnail.
        if (modelClassForVideoList1.getStrVideoPath().endsWith(".jpg") ||
                modelClassForVideoList1.getStrVideoPath().endsWith(".png"))
        {
            Glide.with(mContext).load(modelClassForVideoList1.getStrVideoPath()).placeholder(R.drawable.latest_new).into(viewHolder.ivVideoListItem);
        } else {
            Glide.clear(viewHolder.ivVideoListItem);
            viewHolder.ivVideoListItem.setImageResource(R.drawable.latest_new);
        }



        // The numbers change whenever a row is rebound, for example when it scrolls back into
        // view, because nothing stores them per item.
        int randomNum = 1000 + new Random(  ).nextInt(4000); // 1000 <= randomNum < 5000
        viewHolder.tv_random_number.setText(""+randomNum);

        int randomNum2 = 100 + new Random(  ).nextInt(400); // 100 <= randomNum2 < 500
        viewHolder.tv_random_number2.setText(""+randomNum2);



        viewHolder.llVideoListItemContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Log.e("postionclick",""+position);

                // The network is checked at tap time, not at bind time.
                if (isOnline()) {

                    Intent intent = new Intent(mContext, VideoViewActivity.class);
                    intent.putExtra("video_path", modelClassForVideoList.getStrVideoPath());
                    intent.putExtra("video_name", modelClassForVideoList.getStrVideoName());
                    // FLAG_ACTIVITY_NEW_TASK is required when mContext is not an Activity; without
                    // it startActivity throws.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    // The interstitial is requested after the video activity starts, so it appears
                    // over it.
                    Videolist.showAdmobInterstitial();

                }
                else {

                    Toast.makeText(mContext, "Please Enable Network Connection and Try Again...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns false when no network is active, because getActiveNetworkInfo then gives null; a
     * network that is still connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    /**
     * Get total number of the items in the list
     */
    @Override
    public int getItemCount() {
        // Sizes the list by the second list, which also bounds the positions passed to
        // onBindViewHolder.
        return mRecyclerViewItems1.size();
    }


    /**
     * This is the ViewHolder class that helps to populate data to the view
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llVideoListItemContainer;
        private TextView tvVideoListItem;
        private ImageView ivVideoListItem;
        private TextView tv_random_number,tv_random_number2;
        CardView c1;

        /**
         * Looks the row's views up once here, so binds reuse them instead of calling findViewById
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tvVideoListItem = (TextView) itemView.findViewById(R.id.tvVideoListItem);
            ivVideoListItem = (ImageView) itemView.findViewById(R.id.ivVideoListItem);
            llVideoListItemContainer = (LinearLayout) itemView.findViewById(R.id.llVideoListItemContainer);
            tv_random_number = (TextView) itemView.findViewById(R.id.tv_random_number);
            tv_random_number2 = (TextView) itemView.findViewById(R.id.tv_random_number2);
        }
    }
}
