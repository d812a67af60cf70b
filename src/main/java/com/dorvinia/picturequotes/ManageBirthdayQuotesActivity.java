/*
 * Shows the quote list for one category in the language picked from a spinner, with an optional
 * banner ad. The category number arrives as an intent extra. The language is kept 1-based under
 * "language" in the "MY_PREFS_NAME" preferences. Each spinner selection writes that value and
 * calls updateList, which runs loadCategory to fill the shared static quotes array and the header,
 * then gives quotes to a new adapter. onResume rebuilds the list again and closes the screen when
 * the static finishOnResume flag is set. The "isAdsDisabled" flag controls ads and lives in the
 * default preferences, a separate store from the language one.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Acts as its own spinner listener and list click listener; onCreate registers the first and
 * updateList the second.
 */
public class ManageBirthdayQuotesActivity extends Activity implements
        OnItemClickListener, OnItemSelectedListener {

    /**
     * Static, so every instance of this activity shares it. The first instance to resume while it
     * is true closes itself and clears the flag.
     */
    static Boolean finishOnResume = false;

    TextView headerText;

    /**
     * Header titles from R.array.listOfChoosePicItem; loadCategory indexes them by category number
     * minus one.
     */
    String[] categoryNames;

    AdView adView;

    ListView listView;

    /**
     * Public and static, so it holds the last array loaded by any instance. loadCategory
     * overwrites it, and updateList passes this same array to the adapter.
     */
    public static String[] quotes;

    QuotesDatabase dbHelper;

    SQLiteDatabase database;

    /**
     * The default preference store; this class only reads the ads flag from it.
     */
    SharedPreferences defaultPrefs;

    /**
     * This editor and prefs below both open "MY_PREFS_NAME", so values committed through this
     * editor are the ones prefs reads back in loadCategory.
     */
    Editor prefsEditor;

    SharedPreferences prefs;

    /**
     * Set only in onCreate, and only when a non-zero value is stored. loadCategory reads the
     * preference directly, not this field.
     */
    int language;

    /**
     * Seven spinner labels. Spinner position p is stored as language p + 1, so the order of the
     * entries must match the numeric suffixes of the quote arrays.
     */
    String[] languageNames = {"English", "Deutsche", "Español", "français",
            "italiano", "português", "\u0440\u0443\ufffd?\ufffd?\u043a\u0438\u0439"};

    /**
     * Taken from the "categoryposition" extra, and 0 when the extra is absent. No case in
     * loadCategory matches 0, so the header and quotes then stay as they were.
     */
    int categoryPosition;

    Typeface typeface;

    /**
     * listView is looked up in onCreate, before the spinner's first selection can run this.
     */
    private void updateList() {
        // quotes must be refilled before the adapter is built, because the adapter receives
        // whatever array this call leaves in the static field.
        loadCategory(categoryPosition);

        // Each call builds a new adapter instead of changing the old one, so a change of language
        // replaces the whole list.
        listView.setAdapter(new ManageBirthdayQuotesAdapter(
                ManageBirthdayQuotesActivity.this, quotes));

        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs before
        // setContentView and even before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        categoryNames = getResources().getStringArray(R.array.listOfChoosePicItem);

        setContentView(R.layout.activity_manage_quotes);

        defaultPrefs = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = this.getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE)
                .edit();

        prefs = this.getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);

        adView = (AdView) findViewById(R.id.adView);
        // An ad is requested only while ads are enabled. Without a connection the request is still
        // made, but the view is hidden. If ads are disabled, the view keeps its layout state until
        // onResume hides it.
        if (!defaultPrefs.getBoolean("isAdsDisabled", false)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            if (!isNetworkAvailable()) {
                adView.setVisibility(View.GONE);
            }
        }

        headerText = (TextView) findViewById(R.id.header_text);
        // The font is loaded from the asset file each time the screen is created.
        typeface = Typeface.createFromAsset(getAssets(),
                "lobster.otf");
        headerText.setTypeface(typeface);

        Intent data = getIntent();
        // Read before the spinner can trigger loadCategory, which switches on this value.
        categoryPosition = data.getIntExtra("categoryposition", 0);

        dbHelper = new QuotesDatabase(ManageBirthdayQuotesActivity.this);

        // Opened writable and kept in a field; dbHelper.close in onDestroy releases it.
        database = dbHelper.getWritableDatabase();

        // Called directly on every creation with the fixed versions 0 and 1, right after the
        // database is opened.
        dbHelper.onUpgrade(database, 0, 1);

        listView = (ListView) findViewById(R.id.list);
        Spinner languageSpinner = (Spinner) findViewById(R.id.spinner1);
        languageSpinner.setVisibility(View.VISIBLE);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                this, android.R.layout.simple_spinner_dropdown_item,
                languageNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);
        // Once the spinner is laid out, it reports its selected item to this listener.
        // onItemSelected then writes position + 1 back and loads the list.
        languageSpinner.setOnItemSelectedListener(this);
        // A stored language n in 1..7 maps to spinner position n - 1, so a stored 3 selects
        // position 2. A stored value above 7 matches no branch and leaves the spinner on its
        // default position 0.
        if (prefs.getInt("language", 0) != 0) {
            language = prefs.getInt("language", 0);
            if (language == 1)
                languageSpinner.setSelection(0);
            else if (language == 2)
                languageSpinner.setSelection(1);
            else if (language == 3)
                languageSpinner.setSelection(2);
            else if (language == 4)
                languageSpinner.setSelection(3);
            else if (language == 5)
                languageSpinner.setSelection(4);
            else if (language == 6)
                languageSpinner.setSelection(5);
            else if (language == 7)
                languageSpinner.setSelection(6);
        } else {

            // When no language is stored, or a 0 is stored, the first entry is selected and 1 is
            // stored to match it. loadCategory then finds a value in 1..7.
            languageSpinner.setSelection(0);
            prefsEditor.putInt("language", 1);
            prefsEditor.commit();

        }
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; the database field must not be used after this.
        dbHelper.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated manage_quotes menu appear.
        getMenuInflater().inflate(R.menu.manage_quotes, menu);
        return true;
    }

    public void onItemClick(AdapterView<?> list, View item, int position,
                            long id) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Spinner positions 0..6 become languages 1..7. For example, position 4 stores 5, and
        // updateList then loads the arrays with suffix 5.
        prefsEditor.putInt("language", position + 1);
        // The write has to come before updateList, because loadCategory reads the language back
        // from prefs instead of taking it as a parameter.
        prefsEditor.commit();

        updateList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The settings item is consumed with no action; every other item goes to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // updateList below needs this view. onResume also runs right after onCreate, so the list
        // is built here even before any spinner callback arrives.
        listView = (ListView) findViewById(R.id.list);

        // Runs before the finish check, so the list is rebuilt even when this resume ends by
        // closing the screen.
        updateList();

        // The flag is reset after finish() so that it does not close a later instance of this
        // screen as well.
        if (finishOnResume) {
            this.finish();
            finishOnResume = false;
        }

        // Hides the banner when ads are disabled, including ads disabled after the screen was
        // created. Nothing here shows the banner again if ads are turned back on.
        if (defaultPrefs.getBoolean("isAdsDisabled", false)) {
            adView.setVisibility(View.GONE);
        }

    }

    /**
     * Category n (1..16) picks the header categoryNames[n-1] and the array set for that category.
     * Language 1 uses the unsuffixed array and languages 2..7 use the array with that number as
     * suffix. For example, category 8 with language 3 loads birthdayquotes3 under the header
     * categoryNames[7].
     */
    private void loadCategory(int category) {
        // Each branch reads the language from prefs again. A language outside 1..7 matches no
        // branch, so quotes keeps the array from an earlier call while the header still changes.
        switch (category) {
            case 1:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.lovequotes);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.lovequotes2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.lovequotes3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.lovequotes4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.lovequotes5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.lovequotes6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.lovequotes7);
                // Set after the language chain, so the header follows the category even when no
                // language branch matched.
                headerText.setText(categoryNames[0]);
                break;
            // Category 2 with language 1 loads R.array.Motivational, and with language 6 it loads
            // Motivational6; either way the header is categoryNames[1].
            case 2:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.Motivational);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources()
                            .getStringArray(R.array.Motivational2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources()
                            .getStringArray(R.array.Motivational3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources()
                            .getStringArray(R.array.Motivational4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources()
                            .getStringArray(R.array.Motivational5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources()
                            .getStringArray(R.array.Motivational6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources()
                            .getStringArray(R.array.Motivational7);
                headerText.setText(categoryNames[1]);
                break;
            // Category 3 with language 4 loads Sympathy4 and shows categoryNames[2].
            case 3:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.Sympathy);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.Sympathy2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.Sympathy3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.Sympathy4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.Sympathy5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.Sympathy6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.Sympathy7);
                headerText.setText(categoryNames[2]);
                break;
            case 4:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(
                            R.array.Congratulations);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(
                            R.array.Congratulations2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(
                            R.array.Congratulations3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(
                            R.array.Congratulations4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(
                            R.array.Congratulations5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(
                            R.array.Congratulations6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(
                            R.array.Congratulations7);
                headerText.setText(categoryNames[3]);
                break;
            case 5:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources()
                            .getStringArray(R.array.funnyquotes);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(
                            R.array.funnyquotes2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(
                            R.array.funnyquotes3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(
                            R.array.funnyquotes4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(
                            R.array.funnyquotes5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(
                            R.array.funnyquotes6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(
                            R.array.funnyquotes7);
                headerText.setText(categoryNames[4]);
                break;
            case 6:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.ThankYou);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.ThankYou2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.ThankYou3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.ThankYou4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.ThankYou5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.ThankYou6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.ThankYou7);
                headerText.setText(categoryNames[5]);
                break;
            // Category 7 with language 1 takes the unsuffixed famousquotes array.
            case 7:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.famousquotes);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(
                            R.array.famousquotes2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(
                            R.array.famousquotes3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(
                            R.array.famousquotes4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(
                            R.array.famousquotes5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(
                            R.array.famousquotes6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(
                            R.array.famousquotes7);
                headerText.setText(categoryNames[6]);
                break;
            case 8:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.birthdayquotes);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.birthdayquotes2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.birthdayquotes3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.birthdayquotes4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.birthdayquotes5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.birthdayquotes6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.birthdayquotes7);
                headerText.setText(categoryNames[7]);
                break;
            case 9:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.friendshipquotes);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.friendshipquotes2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.friendshipquotes3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.friendshipquotes4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.friendshipquotes5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.friendshipquotes6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.friendshipquotes7);
                headerText.setText(categoryNames[8]);
                break;
            case 10:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.weddingquotes);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.weddingquotes2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.weddingquotes3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.weddingquotes4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.weddingquotes5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.weddingquotes6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.weddingquotes7);
                headerText.setText(categoryNames[9]);
                break;
            case 11:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.GetWellSoon);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.GetWellSoon2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.GetWellSoon3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.GetWellSoon4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.GetWellSoon5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.GetWellSoon6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.GetWellSoon7);
                headerText.setText(categoryNames[10]);
                break;
            case 12:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.ReligiousEvents);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.ReligiousEvents2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.ReligiousEvents3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.ReligiousEvents4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.ReligiousEvents5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.ReligiousEvents6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.ReligiousEvents7);
                headerText.setText(categoryNames[11]);
                break;
            // Category 13 with language 7 loads Emoji7 under the header categoryNames[12].
            case 13:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.Emoji);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.Emoji2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.Emoji3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.Emoji4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.Emoji5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.Emoji6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.Emoji7);
                headerText.setText(categoryNames[12]);
                break;
            case 14:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.familyquotes);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.familyquotes2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.familyquotes3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.familyquotes4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.familyquotes5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.familyquotes6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.familyquotes7);
                headerText.setText(categoryNames[13]);
                break;
            case 15:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.SpecialDays);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.SpecialDays2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.SpecialDays3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.SpecialDays4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.SpecialDays5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.SpecialDays6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.SpecialDays7);
                headerText.setText(categoryNames[14]);
                break;
            // The last category handled here. Values above 16, like 0, pass through the switch
            // without changing anything.
            case 16:
                if (prefs.getInt("language", 0) == 1)
                    quotes = getResources().getStringArray(R.array.JustBecause);
                else if (prefs.getInt("language", 0) == 2)
                    quotes = getResources().getStringArray(R.array.JustBecause2);
                else if (prefs.getInt("language", 0) == 3)
                    quotes = getResources().getStringArray(R.array.JustBecause3);
                else if (prefs.getInt("language", 0) == 4)
                    quotes = getResources().getStringArray(R.array.JustBecause4);
                else if (prefs.getInt("language", 0) == 5)
                    quotes = getResources().getStringArray(R.array.JustBecause5);
                else if (prefs.getInt("language", 0) == 6)
                    quotes = getResources().getStringArray(R.array.JustBecause6);
                else if (prefs.getInt("language", 0) == 7)
                    quotes = getResources().getStringArray(R.array.JustBecause7);
                // Index 15 is valid only if listOfChoosePicItem has at least 16 entries.
                headerText.setText(categoryNames[15]);
                break;
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network, the null check returns false before isConnected is called.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
