/*
 * Shows a fullscreen list of quote categories and opens a management screen for the tapped row.
 * onCreate requests an ad unless the "isAdsDisabled" preference is set. It then fills the static
 * name array and binds it with the icon array to the list through PictureQuotesAdapter. Row 0
 * opens ManageMyQuotesActivity, and every other row opens ManageBirthdayQuotesActivity with its
 * position attached. onResume rechecks the ad preference and acts on the static shouldFinish flag.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ManageQuotesActivity extends Activity implements OnItemClickListener {

	ListView categoryList;
	TextView headerText;
	Typeface headerTypeface;

	/**
	 * When set, this activity finishes itself on the next resume.
	 */

	static Boolean shouldFinish=false;

	/**
	 * A null NetworkInfo means there is no active network, so it counts as offline instead of
	 * being dereferenced.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetworkInfo == null)
			return false;
		return activeNetworkInfo.isConnected();
	}
	
	/** listView names **/
	public static String[] categoryNames;
	 /** listView icons **/
	 public static int[] categoryIcons = { R.drawable.star,R.drawable.love,R.drawable.motivational,R.drawable.smpthy,R.drawable.congts2,R.drawable.funny,R.drawable.thankyou,R.drawable.famous,R.drawable.birthday,R.drawable.friends,R.drawable.category_wedding,R.drawable.get_well_soon,R.drawable.religion,R.drawable.emogi,R.drawable.family,R.drawable.splday,R.drawable.just_becouse };


	AdView adView;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//removing status bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title request and fullscreen flags come before setContentView, because
		// requestWindowFeature throws once content has been added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_quotes);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		adView = (AdView) findViewById(R.id.adView);
		
		// The key defaults to false, so a missing preference still shows ads. The request is sent
		// even when offline; the view is only hidden.
		if(!prefs.getBoolean("isAdsDisabled", false)){		
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
		if(isNetworkConnected()){
			}else{		
		adView.setVisibility(View.GONE);
			}
		}
		headerText = (TextView)findViewById(R.id.header_text);
		categoryList = (ListView)findViewById(R.id.list);
		headerTypeface = Typeface.createFromAsset(getAssets(),"lobster.otf");
		headerText.setTypeface(headerTypeface);
		
		// The adapter receives names and icons as parallel arrays, so this string array's order
		// must match categoryIcons entry by entry.
		categoryNames = getResources().getStringArray(R.array.listOfManageQuotesItem);
		//this will set adapter to list view
		PictureQuotesAdapter adapterList = new PictureQuotesAdapter(ManageQuotesActivity.this, categoryIcons , categoryNames);  
		categoryList.setAdapter(adapterList);
		categoryList.setOnItemClickListener(this);
		
		Spinner spinner = (Spinner)findViewById(R.id.spinner1);
		// The layout's spinner is removed with GONE so it takes no space on this screen.
		spinner.setVisibility(View.GONE);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.manage_quotes, menu);
		return true;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
// Position 0 opens the user's own quotes with no extra. Any other row, for example position 3,
// starts ManageBirthdayQuotesActivity with "categoryposition" set to 3.
if(position!=0){
		Log.e("pos= ", ""+position);
		Intent intent = new Intent(ManageQuotesActivity.this,
				ManageBirthdayQuotesActivity.class);
		intent.putExtra("categoryposition", position);
		startActivity(intent);
}
else if(position==0){
	Log.e("posss= ", ""+position);
	Intent intent = new Intent(ManageQuotesActivity.this,
			ManageMyQuotesActivity.class);
	startActivity(intent);
}
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is static, so it can be set before this activity resumes. It is cleared after
		// finish() so that a later instance does not close itself as well.
		if (shouldFinish) {
			finish();
			shouldFinish=false;
		}
		
		// Ads are hidden again if the preference was switched on while away, but they are not
		// reshown if it was switched off.
		if(prefs.getBoolean("isAdsDisabled", false)){		
			adView.setVisibility(View.GONE);
		}
	}

}
