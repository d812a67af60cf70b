/*
 * Shows a list of quotes for one category, picked by an int position from the launching intent, in
 * a language code stored under "language" in the "MY_PREFS_NAME" preferences. onCreate reads the
 * preferences, loads an ad unless it is turned off, and resolves the title through loadCategory.
 * It then builds a toolbar with a language spinner and a drawer that lists the categories.
 * loadCategory fills the static quotes array as a side effect, and updateQuotes wraps that array
 * in a new QuoteListAdapter on every resume and every spinner selection. Language codes run from 1
 * to 7, each one more than its spinner index, and position 0 reads saved quotes from
 * QuotesDatabase instead of resource arrays.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Acts as its own spinner listener: setupToolbar registers this activity on the language spinner,
 * and onItemSelected does the work of a language change. The list-click callback is empty.
 */
public class MyQuotesActivity extends Activity implements AdapterView.OnItemClickListener,AdapterView.OnItemSelectedListener {
    /**
     * Drawer icons, passed to MyQuotesDrawerAdapter together with categoryNames, so icon i is
     * shown beside name i. There are 17 entries, one for each position that loadCategory handles,
     * 0 through 16.
     */
    int[] categoryIcons = {R.drawable.star, R.drawable.love, R.drawable.motivational, R.drawable.smpthy,
            R.drawable.congts2, R.drawable.funny, R.drawable.thankyou, R.drawable.famous,
            R.drawable.birthday, R.drawable.friends,
            R.drawable.category_wedding, R.drawable.get_well_soon,
            R.drawable.religion, R.drawable.emogi, R.drawable.family,
            R.drawable.splday, R.drawable.just_becouse};
    /**
     * Filled from a string array resource in onCreate before any loadCategory call. loadCategory
     * indexes it directly with positions 0 to 16, so the resource needs at least 17 entries or
     * that call throws.
     */
    String[] categoryNames;
    /**
     * Static, like several view fields here, so the value is held at class level and can be
     * reached from other classes in the package rather than only from one instance.
     */
    static LinearLayout contentLayout;
    static ListView quoteList;
    /**
     * Position from the intent extra "categoryPosition". It defaults to 1 when the extra is absent
     * and is public static, so other classes can read it.
     */
    public static int categoryPosition;
    static QuoteListAdapter listAdapter;
    /**
     * Written only by loadCategory and read by updateQuotes. In a resource category whose language
     * code is not 1 to 7, no branch assigns it, so it keeps whatever the last call put there, or
     * null if nothing has set it yet.
     */
    static String[] quotes;
    /**
     * loadCategory returns this field, so for a position outside 0 to 16 it returns whatever name
     * the last matching call left here, or this initial value if no call matched.
     */
    String categoryName = "yooo";
    /**
     * The category shown by this screen. onCreate copies it from categoryPosition, and each
     * updateQuotes call reloads that same category.
     */
    static int position;
    static Toolbar toolbar;
    static TextView titleView;
    /**
     * Toolbar title. onCreate sets it from loadCategory before setupToolbar reads it, so that
     * order must hold or the title stays null.
     */
    String title;
    RecyclerView.Adapter drawerAdapter;
    RecyclerView.LayoutManager layoutManager;
    static RecyclerView categoryRecycler;
    static DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Writes to the same "MY_PREFS_NAME" file that prefs reads. commit is synchronous, so a value
     * written here can be read back through prefs right away.
     */
    SharedPreferences.Editor editor;
    Spinner languageSpinner;
    /**
     * Stored language code read in setupToolbar, used only to pick the spinner's starting index.
     */
    int language;
    ArrayAdapter<String> languageAdapter;
    Typeface typeface;
    SharedPreferences prefs;
    /**
     * Spinner entries. Entry i stands for stored language code i + 1, so reordering the array
     * changes which quote arrays each entry loads.
     */
    String[] languages = {"English", "Deutsche", "Espa\u00f1ol", "fran\u00e7ais","italiano","portugu\u00eas","\u0440\u0443\ufffd?\ufffd?\u043a\u0438\u0439"};AdView adView;
    /**
     * Default preferences file, read only for the "isAdsDisabled" flag, which is separate from the
     * language kept in "MY_PREFS_NAME".
     */
    SharedPreferences defaultPrefs;

    /**
     * Returns true only when there is an active network and it reports connected. With no active
     * network, getActiveNetworkInfo gives null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Reloads the current position through loadCategory, which refreshes quotes as a side effect,
     * then sets a new adapter instead of updating the old one. quoteList must already be found, or
     * setAdapter throws.
     */
    private void updateQuotes() {

        categoryName = loadCategory(position);
        Log.e("Position=", "" + position);
        listAdapter = new QuoteListAdapter(this, quotes);
        quoteList.setAdapter(listAdapter);
    }

    /**
     * Must run after setupToolbar, because the toggle is built with the static toolbar field that
     * setupToolbar assigns.
     */
    private void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        categoryRecycler = (RecyclerView) findViewById(R.id.RecyclerView);
        // The drawer list has a fixed set of categories, so RecyclerView is told that adapter
        // changes do not change its own size and it can skip extra layout passes.
        categoryRecycler.setHasFixedSize(true);

        drawerAdapter = new MyQuotesDrawerAdapter(this, categoryNames, categoryIcons);
        categoryRecycler.setAdapter(drawerAdapter);

        layoutManager = new LinearLayoutManager(this);
        categoryRecycler.setLayoutManager(layoutManager);

        // Links the drawer to the toolbar's navigation button. The two string resources are the
        // accessibility descriptions for opening and closing.
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.openDrawer,
                R.string.closeDrawer
        ) {

            // Both overrides only call super, so opening and closing behave exactly as the
            // toggle's default.
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }


        };

        // Because the drawer indicator is turned off below, taps on the toolbar button come here
        // instead. isDrawerVisible is also true while the drawer is partly open, so a tap during a
        // slide closes it.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerVisible(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);

                }
            }
        });
        // Registers the toggle as the drawer's listener, so its callbacks follow the drawer's
        // state.
        drawerLayout.setDrawerListener(drawerToggle);
        // With the indicator off, the toggle shows the home-as-up drawable set next, the hamburger
        // icon, and sends clicks to the listener above.
        drawerToggle.setDrawerIndicatorEnabled(false);
        Drawable hamburgerIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.hamburger, getTheme());
        drawerToggle.setHomeAsUpIndicator(hamburgerIcon);
        // Matches the button's icon to the drawer's current open or closed state. It is called
        // after the indicator settings so they take effect.
        drawerToggle.syncState();


    }

    private void readDisplayMetrics() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

    }

    /**
     * Needs prefs and editor set first, since it reads and may write the stored language code. It
     * also needs title set, and quoteList found, because selecting an item can trigger
     * onItemSelected and reload the list.
     */
    private void setupToolbar() {
        typeface = Typeface.createFromAsset(getAssets(), "lobster.otf");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title view is looked up inside the toolbar rather than on the whole layout, and gets
        // the font loaded from the assets file.
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setTypeface(typeface);
        titleView.setText(title);
        languageSpinner = (Spinner) toolbar.findViewById(R.id.spinner1);
        languageSpinner.setVisibility(View.VISIBLE);
        // The same dropdown layout is used for the closed spinner and its open list, so both look
        // alike.
        languageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, languages);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(languageAdapter);
        // The listener is attached before setSelection below, so the initial selection may itself
        // reach onItemSelected. That call writes back the same code and reloads the list, which
        // relies on quoteList having been found in onCreate.
        languageSpinner.setOnItemSelectedListener(this);


        // Maps a stored code to the spinner index code - 1; for example code 3 selects index 2. A
        // stored 0 means no code has been saved yet. Any other code outside 1 to 7 matches no
        // branch and leaves the spinner's default selection.
        if(prefs.getInt("language", 0)!=0){
            language = prefs.getInt("language", 0);
            if (language ==1){
                languageSpinner.setSelection(0);

            }else if (language ==2){
                languageSpinner.setSelection(1);

            }else if (language ==3){
                languageSpinner.setSelection(2);

            }else if (language ==4){
                languageSpinner.setSelection(3);

            }else if(language ==5){
                languageSpinner.setSelection(4);
            }else if(language ==6){
                languageSpinner.setSelection(5);
            }else if(language ==7){
                languageSpinner.setSelection(6);
            }
        }else {
            // First run: shows the first entry and saves code 1, so every later read by
            // loadCategory finds a code it can map to quote arrays.
            languageSpinner.setSelection(0);
            editor.putInt("language",1);
            editor.commit();
        }

    }


    /**
     * Order matters here. Window features are requested before setContentView. The preferences and
     * categoryNames are loaded before loadCategory reads them. quoteList is found before
     * setupToolbar, whose spinner listener can reload the list. setupToolbar runs before
     * setupDrawer, which needs the toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //remove title and status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag hides the status bar, while the title bar is dropped by the feature
        // request above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_quotes);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Editor and reader for the same private preferences file, which holds the language code
        // that loadCategory consults on every call.
        editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);

        adView = (AdView) findViewById(R.id.adView);
        // Ads are requested only when "isAdsDisabled" is false. Without a network the request is
        // still made, but the view is hidden so it takes no space.
        if(!defaultPrefs.getBoolean("isAdsDisabled",false)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            if (!isNetworkAvailable()) {
                adView.setVisibility(View.GONE);
            }
        }

        //get categories
        categoryNames = getResources().getStringArray(R.array.listOfManageQuotesItem);

        contentLayout = (LinearLayout) findViewById(R.id.lin);


        // Defaults to 1 when the launching intent carries no "categoryPosition" extra.
        categoryPosition  = getIntent().getIntExtra("categoryPosition", 1);

        // Each of these two calls reloads quotes for the position as a side effect; the name
        // returned by the second becomes the toolbar title.
        categoryName = loadCategory(categoryPosition);

        title =loadCategory(categoryPosition);

        // Stored in the static position field, which updateQuotes reads on every resume and
        // language change.
        position =categoryPosition;
        quoteList = (ListView) findViewById(R.id.list);

        setupToolbar();
        setupDrawer();
        readDisplayMetrics();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the options menu from the my_quotes menu resource. Returning true makes the menu
        // show.
        getMenuInflater().inflate(R.menu.my_quotes, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * The settings item is consumed and does nothing more; every other item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and again on each return to this screen, so the list is rebuilt each
     * time with the current language and, for position 0, the current database contents.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The list view has to be looked up before updateQuotes, which sets its adapter. The
        // lookup is repeated on each resume.
        quoteList = (ListView) findViewById(R.id.list);

        updateQuotes();
        // Checked on every resume as well as in onCreate. If ads are turned off while this screen
        // is in the background, the ad view is hidden when the user returns.
        if(defaultPrefs.getBoolean("isAdsDisabled",false)) {
            adView.setVisibility(View.GONE);
        }

    }

    /**
     * Sets categoryName and quotes from the position and the language code, reading the code from
     * prefs on each check, and returns categoryName. Resource names use a base name for code 1 and
     * a digit suffix for codes 2 to 7; for example, position 5 with code 4 loads funnyquotes4. A
     * position outside 0 to 16 changes nothing and returns the current name.
     */
    private String loadCategory(int categoryPosition) {
        Log.e("dddddd",categoryPosition+"");
        switch (categoryPosition) {
            // Position 0 is My Quotes: the quotes saved in QuotesDatabase, in any language.
            case 0:
                categoryName = categoryNames[0];
                // The database is opened and closed on each call, and the quotes come back as a
                // list that is copied into an array of exactly its size. An empty table gives an
                // empty array and an empty list on screen.
                QuotesDatabase myQuotesDb = new QuotesDatabase(this);
                ArrayList<String> myQuotes = myQuotesDb.getAllQuotes();
                myQuotesDb.close();
                quotes = myQuotes.toArray(new String[myQuotes.size()]);
                Log.e("name",categoryName);
                Log.e("dddddd0",""+categoryPosition);

                break;
            // For example, position 1 with code 1 loads lovequotes and with code 2 loads
            // lovequotes2. Each other resource case follows the same pattern with its own base
            // name.
            case 1:

                categoryName = categoryNames[1];
                Log.e("dddddd1",categoryPosition+" ,"+categoryName+" , "+prefs.getInt("language", 0));
                 if  (prefs.getInt("language", 0)==1){
                     quotes = getResources().getStringArray(R.array.lovequotes);
                 }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.lovequotes2);
                 }else if  (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.lovequotes3);
                 }else if  (prefs.getInt("language", 0)==4){
                     quotes = getResources().getStringArray(R.array.lovequotes4);
                 }else if  (prefs.getInt("language", 0)==5){
                     quotes = getResources().getStringArray(R.array.lovequotes5);
                 }else if  (prefs.getInt("language", 0)==6){
                     quotes = getResources().getStringArray(R.array.lovequotes6);
                 }else if  (prefs.getInt("language", 0)==7){
                     quotes = getResources().getStringArray(R.array.lovequotes7);
                 }

                break;
            case 2:
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.Motivational);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.Motivational2);
                }else if  (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.Motivational3);
                }else if  (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.Motivational4);
                }else if  (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.Motivational5);
                }else if  (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.Motivational6);
                }else if  (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.Motivational7);
                }

                categoryName = categoryNames[2];
                Log.e("dddddd2",categoryPosition+" ,"+categoryName+" , "+prefs.getInt("language", 0));
                break;
            case 3:

                categoryName = categoryNames[3];
                Log.e("dddddd3",categoryPosition+" ,"+categoryName+" , "+prefs.getInt("language", 0));
                if  (prefs.getInt("language", 0)==1){
                   quotes = getResources().getStringArray(R.array.Sympathy);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.Sympathy2);
                }else if (prefs.getInt("language", 0)==3){
                 quotes = getResources().getStringArray(R.array.Sympathy3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.Sympathy4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.Sympathy5);
                } if (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.Sympathy6);
                } if (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.Sympathy7);
                }
                break;
            case 4:
                categoryName = categoryNames[4];
                Log.e("dddddd4",categoryPosition+" ,"+categoryName+" , "+prefs.getInt("language", 0));
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.Congratulations);
                }else if (prefs.getInt("language", 0)==2) {
                    quotes = getResources().getStringArray(R.array.Congratulations2);
                }else if (prefs.getInt("language", 0)==3) {
                    quotes = getResources().getStringArray(R.array.Congratulations3);
                }else if (prefs.getInt("language", 0)==4) {
                    quotes = getResources().getStringArray(R.array.Congratulations4);
                }else if (prefs.getInt("language", 0)==5) {
                    quotes = getResources().getStringArray(R.array.Congratulations5);
                }else if (prefs.getInt("language", 0)==6) {
                    quotes = getResources().getStringArray(R.array.Congratulations6);
                }else if (prefs.getInt("language", 0)==7) {
                    quotes = getResources().getStringArray(R.array.Congratulations7);
                }

                break;
            case 5:
                categoryName = categoryNames[5];
                Log.e("dddddd5",categoryPosition+" ,"+categoryName+" , "+prefs.getInt("language", 0));
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.funnyquotes);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.funnyquotes2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.funnyquotes3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.funnyquotes4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.funnyquotes5);
                }else if (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.funnyquotes6);
                }else if (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.funnyquotes7);
                }
                break;
            case 6:
                categoryName = categoryNames[6];
                Log.e("dddddd5",""+categoryPosition);
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.ThankYou);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.ThankYou2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.ThankYou3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.ThankYou4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.ThankYou5);
                }else if  (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.ThankYou6);
                }else if  (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.ThankYou7);
                }
                break;
            case 7:
                categoryName = categoryNames[7];
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.famousquotes);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.famousquotes2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.famousquotes3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.famousquotes4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.famousquotes5);
                }else if (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.famousquotes6);
                }else if (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.famousquotes7);
                }
                break;
            case 8:
                categoryName = categoryNames[8];
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.birthdayquotes);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.birthdayquotes2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.birthdayquotes3);
                }else  if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.birthdayquotes4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.birthdayquotes5);
                }else if  (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.birthdayquotes6);
                }else if  (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.birthdayquotes7);
                }
                break;
            case 9:
                categoryName = categoryNames[9];
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.friendshipquotes);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.friendshipquotes2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.friendshipquotes3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.friendshipquotes4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.friendshipquotes5);
                }else if (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.friendshipquotes6);
                }else if (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.friendshipquotes7);
                }
                break;
            case 10:
                categoryName = categoryNames[10];
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.weddingquotes);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.weddingquotes2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.weddingquotes3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.weddingquotes4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.weddingquotes5);
                }else if  (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.weddingquotes6);
                }else if (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.weddingquotes7);
                }
                break;
            case 11:
                categoryName = categoryNames[11];
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.GetWellSoon);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.GetWellSoon2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.GetWellSoon3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.GetWellSoon4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.GetWellSoon5);
                }else if  (prefs.getInt("language", 0)==6) {
                    quotes = getResources().getStringArray(R.array.GetWellSoon6);
                }else if (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.GetWellSoon7);
                }
                break;
            case 12:
                categoryName = categoryNames[12];
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.ReligiousEvents);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.ReligiousEvents2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.ReligiousEvents3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.ReligiousEvents4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.ReligiousEvents5);
                }else if  (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.ReligiousEvents6);
                }else if (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.ReligiousEvents7);
                }
                break;
            case 13:
                categoryName = categoryNames[13];
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.Emoji);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.Emoji2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.Emoji3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.Emoji4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.Emoji5);
                }else if  (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.Emoji6);
                }else if (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.Emoji7);
                }
                break;
            case 14:
                categoryName = categoryNames[14];
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.familyquotes);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.familyquotes2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.familyquotes3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.familyquotes4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.familyquotes5);
                }else if  (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.familyquotes6);
                }else if (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.familyquotes7);
                }
                break;
            case 15:
                categoryName = categoryNames[15];
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.SpecialDays);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.SpecialDays2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.SpecialDays3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.SpecialDays4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.SpecialDays5);
                }else if  (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.SpecialDays6);
                }else if (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.SpecialDays7);
                }
                break;
            case 16:
                categoryName = categoryNames[16];
                if  (prefs.getInt("language", 0)==1){
                    quotes = getResources().getStringArray(R.array.JustBecause);
                }else if (prefs.getInt("language", 0)==2){
                    quotes = getResources().getStringArray(R.array.JustBecause2);
                }else if (prefs.getInt("language", 0)==3){
                    quotes = getResources().getStringArray(R.array.JustBecause3);
                }else if (prefs.getInt("language", 0)==4){
                    quotes = getResources().getStringArray(R.array.JustBecause4);
                }else if (prefs.getInt("language", 0)==5){
                    quotes = getResources().getStringArray(R.array.JustBecause5);
                }else if (prefs.getInt("language", 0)==6){
                    quotes = getResources().getStringArray(R.array.JustBecause6);
                }else if  (prefs.getInt("language", 0)==7){
                    quotes = getResources().getStringArray(R.array.JustBecause7);
                }
                break;

        }

        return categoryName;
    }

    /**
     * Spinner index i is saved as language code i + 1; for example, index 2 saves 3. commit
     * finishes before updateQuotes, so loadCategory reads the new code. This also runs for the
     * selection made in setupToolbar.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        editor.putInt("language", (i + 1));
        editor.commit();updateQuotes();
    }

    /**
     * Nothing needs to change when the selection is cleared, because the stored language code
     * keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
