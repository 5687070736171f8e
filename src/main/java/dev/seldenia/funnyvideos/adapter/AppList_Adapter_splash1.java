/*
 * Shows a list of apps in which each row has a name and a Glide-loaded icon, and a tap opens that
 * row's link with an ACTION_VIEW intent. The three lists are matched by index: row i uses dName,
 * dIcon and dLink at i. The row count comes from dLink, so the other two lists must be at least as
 * long.
 */
package dev.seldenia.funnyvideos.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import dev.seldenia.funnyvideos.R;

import java.util.ArrayList;

public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {
    int width;
    SparseBooleanArray mSparseBooleanArray;
    ArrayList<String> dLink = new ArrayList<>();
    ArrayList<String> dName = new ArrayList<>();
    ArrayList<String> dIcon = new ArrayList<>();
    private static LayoutInflater inflater = null;
    private Context context;


    /**
     * Keeps the caller's lists by reference, and the arguments come in the order link, icon, name,
     * which differs from the field order.
     */
    public AppList_Adapter_splash1(Context dCon, ArrayList<String> dLinkUrl, ArrayList<String> dIcon, ArrayList<String> dName) {
        context = dCon;
        dLink = dLinkUrl;
        this.dName = dName;
        this.dIcon = dIcon;
        mSparseBooleanArray = new SparseBooleanArray(dLink.size());
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgIcon;
        public TextView txtname;
        public int position;

        public MyViewHolder(View view) {
            super(view);
            imgIcon = (ImageView) view.findViewById(R.id.imglogo);
            txtname = (TextView) view.findViewById(R.id.txtname);
            position = getAdapterPosition();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_appstore_splash, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtname.setText(dName.get(position));
        // Selecting the TextView allows a marquee ellipsize, if the layout sets one, to scroll a
        // long name.
        holder.txtname.setSelected(true);
        // The app icon drawable stands in until the remote image arrives, and crossFade then
        // blends the image in.
        Glide.with(context)
                .load(dIcon.get(position))
                .placeholder(R.drawable.appicon)
                .crossFade()
                .into(holder.imgIcon);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final at bind time, so the tap opens the link of the row
                // this holder was bound for.
                Uri uri = Uri.parse(dLink.get(position));
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        System.gc();
    }

    @Override
    public int getItemCount() {
        // The row count follows dLink alone.
        return dLink.size();
    }


}
