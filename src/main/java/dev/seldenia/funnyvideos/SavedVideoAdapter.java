/*
 * Shows a list of saved video file paths in a ListView. getView inflates a new row for every call
 * and fills in the file size, the file name, the duration read by a shared MediaMetadataRetriever,
 * and a Glide thumbnail. It also wires the play, share and delete buttons. Delete asks for
 * confirmation, removes the file and its list entry, broadcasts a media scan and refreshes the
 * list. Share scans the file first and builds the send intent from the content URI that the scan
 * returns.
 */
package dev.seldenia.funnyvideos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import dev.seldenia.funnyvideos.appspacedata.constant.Glob;

import java.io.File;
import java.util.ArrayList;

public class SavedVideoAdapter extends BaseAdapter {
	ArrayList<String> videoList;
	/**
	 * Static, so each new adapter replaces the inflater for all instances.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * A single retriever shared by every row; each getView points it at a new file before reading.
	 */
	MediaMetadataRetriever retriever = new MediaMetadataRetriever();
	Context context;


	public SavedVideoAdapter(Activity activity, ArrayList<String> videoPaths) {

		videoList = videoPaths;
		context = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


	}

	@Override
	public int getCount() {
		return videoList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as a boxed Integer, not the path.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a new holder and row.
		final Holder holder = new Holder();
		View rowView = inflater.inflate(R.layout.item_album_video_list, null);
		holder.txtTitle = (TextView) rowView.findViewById(R.id.txttitle);
		holder.txtTime = (TextView) rowView.findViewById(R.id.txtTime);
		holder.txtSize = (TextView) rowView.findViewById(R.id.txtSize);
		holder.img = (ImageView) rowView.findViewById(R.id.imageView1);
		holder.btnShare = (ImageView) rowView.findViewById(R.id.btnShare);
		holder.btnDelete = (ImageView) rowView.findViewById(R.id.btnDelete);
		holder.imgplay = (ImageView) rowView.findViewById(R.id.btnPlay);

		String videoPath = videoList.get(position);
		// The extracted name is used only for the console print below.
		String videoName = Androtech.substringBetween(videoPath, Androtech.strAppFolder + "/", ".mp4");
		System.out.println("okko--" + videoName);

		File videoFile = new File(videoPath);
		// Both divisions are integer divisions. For 3,500,000 bytes, inkb is 3417, which is over
		// 1024, so inkb / 1024 gives 3 and the text is "3MB"; exactly 1024 KB still shows
		// "1024KB".
		int inkb = (int) (videoFile.length() / 1024);
		if (inkb > 1024) {
			float inmb = inkb / 1024;
			holder.txtSize.setText((int) inmb + "MB");
		} else {
			holder.txtSize.setText(inkb + "KB");

		}
		// The title is the file's name including its extension.
		SpannableString content = new SpannableString(new File(videoList.get(position)).getName());

		holder.txtTitle.setText(content);
		try {
			// Any failure lands in the catch, for example a path the retriever cannot open, or a
			// missing duration that makes Long.parseLong(null) throw NumberFormatException, and
			// the row then shows "unknown".
			retriever.setDataSource(context, Uri.parse(videoList.get(position)));

			holder.txtTime.setText(Androtech.milliSecondsToTimer(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
		} catch (Exception e) {

			holder.txtTime.setText("unknown");

		}

		holder.imgplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Takes the path from a fresh listing of the app folder at this position, which
				// matches videoList only while both hold the same files in the same order.
				String path = Androtech.listAllVideo(Androtech.strAppFolder).get(position);
				// Sets the static flag before startActivity so MyAlbumActivity can see that a
				// video was opened from the list.
				MyAlbumActivity.clickCheck = true;
				Intent i = new Intent(context, Videoview.class);
				i.putExtra("url", path);
				context.startActivity(i);

			}
		});

		holder.btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareVideo("Share", videoList.get(position));
			}
		});


		holder.btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The translucent theme and transparent background let the confirmation layout
				// draw as its own floating card.
				final Dialog dial = new Dialog(context, android.R.style.Theme_Translucent);
				dial.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dial.setContentView(R.layout.delete_confirmation);
				dial.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dial.setCanceledOnTouchOutside(true);

				TextView delete_yes = (TextView) dial.findViewById(R.id.delete_yes);
				TextView delete_no = (TextView) dial.findViewById(R.id.delete_no);

				delete_yes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Uses the position captured when the row was built. notifyDataSetChanged
						// then rebuilds every row, so the later rows get new positions.
						File file = new File(videoList.get(position));
						if (file.exists()) {
							file.delete();
						}
						videoList.remove(position);
						// The scan broadcast for the deleted file lets the media store drop its
						// entry.
						context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
						notifyDataSetChanged();

						// Only a toast marks the empty state; the list itself just shows no rows.
						if (videoList.size() == 0) {

							Toast.makeText(context, "No Video Found..", Toast.LENGTH_LONG).show();
						}

						dial.dismiss();
					}
				});
				delete_no.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dial.dismiss();
					}
				});

				dial.show();
			}
		});


		// Glide decodes a frame from the video path, showing appicon until it loads and cropping
		// to fill the view.
		Glide.with(context).load(videoList.get(position)).centerCrop().placeholder(R.drawable.appicon).crossFade().into(holder.img);

		System.gc();

		return rowView;
	}

	public class Holder {
		ImageView img;
		TextView tv;
		public TextView txtTitle;
		TextView txtTime;
		TextView txtSize;
		ImageView btnShare;
		ImageView btnDelete;
		public ImageView imgplay;
	}

	/**
	 * scanFile runs asynchronously, and the intent is built only in its callback so EXTRA_STREAM
	 * carries the URI the scan produced; title is used as both subject and title.
	 */
	public void shareVideo(final String title, final String path) {

		MediaScannerConnection.scanFile(context, new String[]{path}, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("video/*");
						shareIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " " + "Created By : " + Glob.app_link);
						shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
						shareIntent.putExtra(Intent.EXTRA_TITLE, title);
						shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
						shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
					}
				});
	}


}
