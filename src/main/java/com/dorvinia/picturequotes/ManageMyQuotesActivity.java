/*
 * Lists every quote returned by dbHelper.getAllQuotes, read once when the screen is created and
 * passed to ManageMyQuotesAdapter. The spinner from the layout is hidden, and the header shows the
 * MyQuotes string in the asset font. The "isAdsDisabled" flag in the default preferences controls
 * the banner ad and is checked on create and again on each resume.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ManageMyQuotesActivity extends Activity {

    /**
     * Filled once in onCreate; onResume does not reload it.
     */
    ArrayList<String> myQuotes;

    ListView listView;

    QuotesDatabase dbHelper;

    SQLiteDatabase database;

    SharedPreferences prefs;

    AdView adView;

    TextView headerText;

    Typeface typeface;

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_my_quotes);

        prefs = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());

        adView = (AdView) findViewById(R.id.adView);
        // An ad is requested only while ads are enabled; without a connection, the view is hidden
        // after the request is made.
        if (!prefs.getBoolean("isAdsDisabled", false)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            if (!isNetworkAvailable()) {
                adView.setVisibility(View.GONE);
            }
        }

        listView = (ListView) findViewById(R.id.list);
        headerText = (TextView) findViewById(R.id.header_text);
        headerText.setText(getResources().getString(R.string.MyQuotes));
        // Create the font
        typeface = Typeface.createFromAsset(getAssets(),
                "lobster.otf");
        headerText.setTypeface(typeface);
        dbHelper = new QuotesDatabase(ManageMyQuotesActivity.this);
        database = dbHelper.getWritableDatabase();

        // The same fixed 0-to-1 call made by the category screen, done before getAllQuotes reads
        // the data.
        dbHelper.onUpgrade(database, 0, 1);

        myQuotes = dbHelper.getAllQuotes();

        listView.setAdapter(new ManageMyQuotesAdapter(
                ManageMyQuotesActivity.this, myQuotes));

        Spinner spinner = (Spinner) findViewById(R.id.spinner1);
        // The layout includes spinner1, which this screen does not use, so it is hidden.
        spinner.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Releases the helper opened in onCreate.
        dbHelper.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.manage_my_quotes, menu);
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

        // Hides the banner if ads were disabled after creation; nothing here shows it again.
        if (prefs.getBoolean("isAdsDisabled", false)) {
            adView.setVisibility(View.GONE);
        }

    }
}
