/*
 * Shows a grid of thumbnails for the files in the folder named after the app on external storage,
 * and opens ShareActivityNew for a tapped one. onCreate runs loadSavedPictures before the adapter
 * is created, filling the static savedFiles and savedPaths, the bitmaps list and savedCount. The
 * adapter reports savedCount as its size, and each grid position indexes savedFiles and bitmaps in
 * parallel. A banner ad loads unless the "isAdsDisabled" preference is true, and is hidden
 * offline.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class SavedPicsActivity extends Activity {
	GridView gridView;
	Context context;
	/**
	 * Static and only appended to here, so paths added by earlier instances in the same process
	 * stay, and each load adds every file's path again.
	 */
	static ArrayList<String> savedPaths = new ArrayList<>();
	ArrayList<Bitmap> bitmaps = new ArrayList<>();
	/**
	 * listFiles order; tap handlers index this array by grid position.
	 */
	static File[] savedFiles;
	Bitmap bitmap;
	/**
	 * Set on every getView call, so it holds the last position drawn, not the one tapped.
	 */
	static int selectedPosition;
	int savedCount = 0;
	GridAdapter adapter;
	/**
	 * Set to 1 by SaveAndShareActivity on back, and on home when its sourceFlag is 1.
	 */
	static int refreshFlag;
	TextView titleView;
	Typeface typeface;
	AdView ad;
	SharedPreferences prefs;

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public void loadSavedPictures() {
		String path = Environment.getExternalStorageDirectory().toString();
		File folder = new File(path + "/" + getResources().getString(R.string.app_name));
		// When the folder is missing, nothing loads and savedCount stays 0, which gives an empty
		// grid.
		if (folder.isDirectory()) {
			savedFiles = folder.listFiles();
			savedCount = savedFiles.length;
			for (int i = 0; i < savedFiles.length; i++) {
				savedPaths.add(savedFiles[i].getAbsolutePath());
				Log.e("count =", "" + savedCount);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The decoder rounds this down to a power of two, so 5 acts as 4: a 1080x1620 file
				// decodes to a 270x405 thumbnail.
				options.inSampleSize = 5;
				// Returns null for any file that isn't a decodable image; the null is still added,
				// keeping positions in step with savedFiles, and that cell shows no image.
				bitmap = BitmapFactory.decodeFile(savedFiles[i].getAbsolutePath(), options);

				bitmaps.add(bitmap);
				Log.e("count =", "" + savedCount);
				Log.e("i =", "" + i);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saved_pics);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		ad = (AdView) findViewById(R.id.adView);
		if (!prefs.getBoolean("isAdsDisabled", false)) {
			AdRequest adRequest = new AdRequest.Builder().build();
			ad.loadAd(adRequest);
			if (!isNetworkAvailable()) {
				ad.setVisibility(View.GONE);
			}
		}
		titleView = (TextView) findViewById(R.id.toolbar_title);
		titleView.setText(getResources().getString(R.string.SavedPictures));
		typeface = Typeface.createFromAsset(getAssets(), "lobster.otf");
		titleView.setTypeface(typeface);
		// Runs before the adapter exists, so the first getCount already sees savedCount.
		loadSavedPictures();
		context = this;
		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new GridAdapter(context);
		gridView.setAdapter(adapter);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		Spinner spinner = (Spinner) toolbar.findViewById(R.id.spinner1);
		spinner.setVisibility(View.GONE);
	}

	class GridAdapter extends BaseAdapter {
		Context context;
		LayoutInflater inflater;

		public GridAdapter(Context context) {
			this.context = context;
			inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {
			// Uses savedCount rather than a list size, because savedPaths can hold more entries
			// than the current folder listing.
			return savedCount;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View contentView, ViewGroup parent) {
			selectedPosition = position;
			ViewHolder holder = null;

			// Recycled cells reuse the holder stored in their tag, so inflating and finding the
			// view happen once per cell.
			if (contentView == null) {
				holder = new ViewHolder();
				contentView = inflater.inflate(R.layout.grid_item, null);

				holder.imageView = (ImageView) contentView.findViewById(R.id.image);
				contentView.setTag(holder);

			} else
				holder = (ViewHolder) contentView.getTag();

			// The image view's id is set to its grid position.
			holder.imageView.setId(position);
			Log.e("position =", "" + position);
			holder.imageView.setImageBitmap(bitmaps.get(position));
			// A new listener is attached on each bind so that it captures this call's position,
			// even when the cell is recycled.
			holder.imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Log.e("onclick att ", position + "");
					Intent intent = new Intent(SavedPicsActivity.this, ShareActivityNew.class);
					intent.putExtra("position", position);
					// The tapped file's absolute path goes under the "uri" key, with "savedPics"
					// as the source screen.
					intent.putExtra("uri", savedFiles[position].getAbsolutePath());
					intent.putExtra("WhichActivity", "savedPics");
					startActivity(intent);
				}
			});

			return contentView;
		}

		class ViewHolder {

			ImageView imageView;

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.saved_pics, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the ad if ads were disabled while this screen was away.
		if (prefs.getBoolean("isAdsDisabled", false)) {
			ad.setVisibility(View.GONE);
		}
	}
}
