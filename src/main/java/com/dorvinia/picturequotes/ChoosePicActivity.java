/*
 * Shows the preset pictures for one quote category, plus a tile for the user's own photo, and
 * opens AddTextQuotesActivity with whichever picture is chosen. The "category" extra of the
 * launching intent goes through selectCategory, which sets the toolbar title, the static
 * categoryNumber and the static smallImages array. initViews then fills the first ten tiles from
 * smallImages. Picking a category in the drawer calls onQuoteSelected, which swaps the thumbnails
 * only. A camera or gallery photo returns through onActivityResult, is resized into the static
 * selectedBitmap, and then the editor starts and this screen finishes; tempFile is kept in the
 * saved state so a camera result can still be found after the activity is recreated.
 */
package com.dorvinia.picturequotes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorvinia.texto.AddTextQuotesActivity;
import com.dorvinia.texto.sizing.BitmapResizer;

import java.io.File;
import java.util.List;

/**
 * Acts as the single click listener for every picture tile and the photo tile, and as the
 * QuoteSelectListener the drawer adapter reports category picks to.
 */
public class ChoosePicActivity extends Activity implements OnClickListener,QuoteSelectListener
{
	ImageView yourPhotoView;
	static Toolbar toolbar;
	Typeface typeface;
	String title, category;
	/**
	 * Holds the resized camera or gallery photo. It lives in a static field rather than in the
	 * intent extras, so it stays set until the next photo overwrites it.
	 */
	public static Bitmap selectedBitmap;
	/**
	 * Width bound passed to BitmapResizer. It is set in computeScreenSize, which onCreate runs
	 * before any activity result can arrive.
	 */
	float screenWidth;
	/**
	 * Height bound for resizing: the display height less 100 dp, converted to pixels by
	 * DrawUtils.dpToPx.
	 */
	float imageHeight;
	/**
	 * Drawer icons in the same order as the names string array, so entry i pairs with names[i].
	 * For example, index 9 is the wedding icon, and selectCategory uses names[9] for "wedding".
	 */
	int[] category_images = { R.drawable.love, R.drawable.motivational,
			R.drawable.smpthy, R.drawable.congts2, R.drawable.funny,
			R.drawable.thankyou, R.drawable.famous, R.drawable.birthday,
			R.drawable.friends, R.drawable.category_wedding, R.drawable.get_well_soon,
			R.drawable.religion, R.drawable.emogi, R.drawable.family,
			R.drawable.splday, R.drawable.just_becouse };
	/**
	 * One-based category index, always names index plus one in selectCategory; for example, "love"
	 * uses names[0] and gives 1.
	 */
	public static int categoryNumber;
	/**
	 * Static flag: when it is 1 at onResume, that resume finishes this activity and resets the
	 * flag to 0, so the request fires once.
	 */
	static int finishOnResume = 0;
	String[] names;
	/**
	 * Thumbnail resource IDs for the current category. It is static and is replaced by
	 * selectCategory or loadSmallImages; a key that matches no case leaves the previous array in
	 * place.
	 */
	public static TypedArray smallImages;
	SharedPreferences prefs;
	AdView mAdView;
	ImageView one, two, three, four, five, six, seven, eight, nine, ten, eleven,
			twelve, thirteen, fourteen, fifteen, sixteen, seventeen, eighteen,
			nineteen, twenty;
	Intent intent;
	static TextView toolbarTitle;
	static RecyclerView recyclerView;
	RecyclerView.Adapter adapter;
	RecyclerView.LayoutManager layoutManager;
	static DrawerLayout drawerLayout;
	ActionBarDrawerToggle drawerToggle;
	/**
	 * Camera output file. It is null until the camera button is pressed, and it is restored from
	 * the saved state in onCreate.
	 */
	private File tempFile = null;
	Dialog chooserDialog;

	/**
	 * Returns false both when there is no active network (getActiveNetworkInfo gives null) and
	 * when the active one is not connected.
	 */
	private boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	private void setupDrawer()
	{
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// Needs names to be loaded first, because the adapter built just below takes names and
		// category_images as its titles and icons.
		recyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
		// Creating a RecyclerView object
		recyclerView.setHasFixedSize(true);// Letting the system know that the
											// list objects are of fixed size

		// Initializing Adapter with the titles and icons objects

		adapter = new ChoosePicDrawerAdapter(this, names, category_images);

		// The adapter gets this activity as its first argument; that argument is what makes
		// onQuoteSelected reachable from drawer clicks.
		recyclerView.setAdapter(adapter);// Setting the adapter object to the
											// RecyclerView

		layoutManager = new LinearLayoutManager(ChoosePicActivity.this); // Creating
																		// a
																		// LayoutManager
		recyclerView.setLayoutManager(layoutManager);// Setting the layout
														// object for the
														// RecyclerView

		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.openDrawer, R.string.closeDrawer)
		{

			@Override
			public void onDrawerClosed(View drawerView)
			{
				super.onDrawerClosed(drawerView);
				Log.e("closed", "yo");

			}

			@Override
			public void onDrawerOpened(View drawerView)
			{
				super.onDrawerOpened(drawerView);

				Log.e("opened", "ya");
			}

		};

		// Toggling the drawer from the toolbar navigation button
		drawerToggle.setToolbarNavigationClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (drawerLayout.isDrawerVisible(Gravity.START))
					drawerLayout.closeDrawer(Gravity.START);
				else
					drawerLayout.openDrawer(Gravity.START);

			}

		});
		// Setting the actionbarToggle to drawer layout
		drawerLayout.setDrawerListener(drawerToggle);

		// With the drawer indicator off, the toggle shows the home-as-up drawable instead, and
		// toolbar navigation clicks go to the listener set above, which opens or closes the drawer
		// by hand.
		drawerToggle.setDrawerIndicatorEnabled(false);
		// Drawable to Replace ActionBar Toggle Icon
		Drawable hamburgerIcon = ResourcesCompat.getDrawable(getResources(),
				R.drawable.hamburger, getTheme());
		drawerToggle.setHomeAsUpIndicator(hamburgerIcon);
		// Brings the toolbar icon in line with the drawer's current state; it runs after the
		// listener and indicator are set up.
		drawerToggle.syncState();
	}

	/**
	 * For example, on a display 1080 by 1920 pixels where 100 dp is 300 px, screenWidth is 1080
	 * and imageHeight is 1620.
	 */
	private void computeScreenSize()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		imageHeight = dm.heightPixels
				- DrawUtils.dpToPx(this, 100);
	}

	/**
	 * Request code 907 is the gallery picker and 905 is the camera, both started from
	 * showChooserDialog. Cancelled results and other codes do nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK)
		{
			// picked from gallery
			if (requestCode == 907)
			{
				Uri uri = data.getData();
				try
				{
					// Loads the picked image scaled to fit screenWidth by imageHeight. Any failure
					// is only printed, and the user stays on this screen.
					selectedBitmap = BitmapResizer
							.getResizedBitmap(this, uri, screenWidth,
									imageHeight);

					Intent intent = new Intent(ChoosePicActivity.this,
							AddTextQuotesActivity.class);
					intent.putExtra("cameFromWhichActivity",
							"ChoosePicActivity");
					intent.putExtra("positn", "main");
					intent.putExtra("modeOfChosingPic", "usermode");
					startActivity(intent);
					// Finishes only after the editor has been started, so Back from the editor
					// does not come back here; preset tiles do not finish.
					finish();
				}
				catch (Exception e2)
				{
					e2.printStackTrace();

				}

			}
			// taken with the camera
			if (requestCode == 905)
			{

				try
				{
					// The camera writes to tempFile rather than returning data, so the result is
					// read from the file saved before launch.
					Uri uri = Uri.fromFile(tempFile);

					try
					{
						selectedBitmap = BitmapResizer
								.getResizedBitmap(this, uri, screenWidth,
										imageHeight);
						Intent intent = new Intent(ChoosePicActivity.this,
								AddTextQuotesActivity.class);
						intent.putExtra("cameFromWhichActivity",
								"ChoosePicActivity");
						intent.putExtra("positn", "main");
						intent.putExtra("modeOfChosingPic", "usermode");
						startActivity(intent);
						finish();
					}
					catch (Exception e2)
					{
						e2.printStackTrace();

					}
				}
				catch (NullPointerException e)
				{
					// no temp file was set, nothing to load
				}

			}

		}
	}

	private void setupToolbar()
	{

		// Also assigns the static toolbar and toolbarTitle. setupDrawer needs toolbar for its
		// toggle, so this must run before it. The typeface comes from initViews, which onCreate
		// calls earlier.
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbarTitle = (TextView) toolbar
				.findViewById(R.id.toolbar_title);
		toolbarTitle.setTypeface(typeface);
		toolbarTitle.setText(title);

		Spinner spinner;

		spinner = (Spinner) toolbar.findViewById(R.id.spinner1);
		// This shared toolbar layout holds a spinner that this screen hides.
		spinner.setVisibility(View.GONE);

	}

	/**
	 * Builds a fresh dialog each time it is shown; each button starts its picker and then
	 * dismisses the dialog.
	 */
	private void showChooserDialog()
	{
		chooserDialog = new Dialog(this);
		chooserDialog.setTitle(getResources().getString(R.string.choosepic));
		chooserDialog.setContentView(R.layout.alert_choose_pic);
		final Button camera, gallery;

		camera = (Button) chooserDialog.findViewById(R.id.camera);
		gallery = (Button) chooserDialog.findViewById(R.id.gallery);

		camera.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);

				// A fixed file name in the external storage root, so each capture overwrites the
				// last. It is set before launch so onSaveInstanceState can keep it.
				tempFile = new File(
						Environment.getExternalStorageDirectory(),
						".temp.jpg");
				// The authority is the package name plus ".provider", and it must match a
				// FileProvider declared for the app whose paths cover this file; otherwise
				// getUriForFile throws.
				Uri fileUri = FileProvider
						.getUriForFile(
								getApplicationContext(),
								getApplicationContext()
										.getPackageName()
										+ ".provider",
								tempFile);
				// The output URI travels as an extra rather than as intent data, so the flags
				// alone may not reach the camera app; each app that can handle the intent is
				// granted read and write access explicitly.
				List<ResolveInfo> resInfoList = getPackageManager()
						.queryIntentActivities(intent,
								PackageManager.MATCH_DEFAULT_ONLY);
				for (ResolveInfo resolveInfo : resInfoList)
				{
					String packageName = resolveInfo.activityInfo.packageName;
					grantUriPermission(packageName, fileUri,
							Intent.FLAG_GRANT_READ_URI_PERMISSION
									| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				}
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						fileUri);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
						| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				// Request code 905 sends the result to the camera branch of onActivityResult.
				startActivityForResult(intent,
						905);
				chooserDialog.dismiss();

			}
		});

		gallery.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_PICK);
				// Wraps ACTION_PICK for any image type in a chooser. Request code 907 sends the
				// chosen URI to the gallery branch.
				startActivityForResult(
						Intent.createChooser(intent, "Select Picture"),
						907);
				chooserDialog.dismiss();

			}
		});

		chooserDialog.show();

	}

	@Override
	public void onClick(View v)
	{

		// Each preset tile starts the editor in "alreadyDefined" mode with its one-based
		// picNumber. The photo tile opens the camera/gallery dialog instead.
		switch (v.getId())
		{
		case R.id.your_photo:
			showChooserDialog();
			break;
		case R.id.image1:
			intent = new Intent(ChoosePicActivity.this,
					AddTextQuotesActivity.class);
			intent.putExtra("cameFromWhichActivity", "ChoosePicActivity");
			intent.putExtra("modeOfChosingPic", "alreadyDefined");
			intent.putExtra("positn", "main");
			// picNumber matches the tile's position: image1 sends 1 and shows smallImages entry 0.
			intent.putExtra("picNumber", 1);
			startActivity(intent);
			break;
		case R.id.image2:
			intent = new Intent(ChoosePicActivity.this,
					AddTextQuotesActivity.class);
			intent.putExtra("cameFromWhichActivity", "ChoosePicActivity");
			intent.putExtra("modeOfChosingPic", "alreadyDefined");
			intent.putExtra("positn", "main");
			intent.putExtra("picNumber", 2);
			startActivity(intent);
			break;
		case R.id.image3:
			intent = new Intent(ChoosePicActivity.this,
					AddTextQuotesActivity.class);
			intent.putExtra("cameFromWhichActivity", "ChoosePicActivity");
			intent.putExtra("modeOfChosingPic", "alreadyDefined");
			intent.putExtra("positn", "main");
			intent.putExtra("picNumber", 3);
			startActivity(intent);
			break;
		case R.id.image4:
			intent = new Intent(ChoosePicActivity.this,
					AddTextQuotesActivity.class);
			intent.putExtra("cameFromWhichActivity", "ChoosePicActivity");
			intent.putExtra("modeOfChosingPic", "alreadyDefined");
			intent.putExtra("positn", "main");
			intent.putExtra("picNumber", 4);
			startActivity(intent);
			break;
		case R.id.image5:
			intent = new Intent(ChoosePicActivity.this,
					AddTextQuotesActivity.class);
			intent.putExtra("cameFromWhichActivity", "ChoosePicActivity");
			intent.putExtra("modeOfChosingPic", "alreadyDefined");
			intent.putExtra("positn", "main");
			intent.putExtra("picNumber", 5);
			startActivity(intent);
			break;
		case R.id.image6:
			intent = new Intent(ChoosePicActivity.this,
					AddTextQuotesActivity.class);
			intent.putExtra("cameFromWhichActivity", "ChoosePicActivity");
			intent.putExtra("modeOfChosingPic", "alreadyDefined");
			intent.putExtra("positn", "main");
			intent.putExtra("picNumber", 6);
			startActivity(intent);
			break;
		case R.id.image7:
			intent = new Intent(ChoosePicActivity.this,
					AddTextQuotesActivity.class);
			intent.putExtra("cameFromWhichActivity", "ChoosePicActivity");
			intent.putExtra("modeOfChosingPic", "alreadyDefined");
			intent.putExtra("positn", "main");
			intent.putExtra("picNumber", 7);
			startActivity(intent);
			break;
		case R.id.image8:
			intent = new Intent(ChoosePicActivity.this,
					AddTextQuotesActivity.class);
			intent.putExtra("cameFromWhichActivity", "ChoosePicActivity");
			intent.putExtra("modeOfChosingPic", "alreadyDefined");
			intent.putExtra("positn", "main");
			intent.putExtra("picNumber", 8);
			startActivity(intent);
			break;
		case R.id.image9:
			intent = new Intent(ChoosePicActivity.this,
					AddTextQuotesActivity.class);
			intent.putExtra("cameFromWhichActivity", "ChoosePicActivity");
			intent.putExtra("modeOfChosingPic", "alreadyDefined");
			intent.putExtra("positn", "main");
			intent.putExtra("picNumber", 9);
			startActivity(intent);
			break;
		case R.id.image10:
			intent = new Intent(ChoosePicActivity.this,
					AddTextQuotesActivity.class);
			intent.putExtra("cameFromWhichActivity", "ChoosePicActivity");
			intent.putExtra("modeOfChosingPic", "alreadyDefined");
			intent.putExtra("positn", "main");
			intent.putExtra("picNumber", 10);
			startActivity(intent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content is set, so this and the fullscreen
		// flag come before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// The camera's file outlives a recreation while the camera app is open.
		if (savedInstanceState != null)
		{
			tempFile = (File) savedInstanceState.getSerializable("tempFile");
		}
		setContentView(R.layout.choose_pic_activity);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		mAdView = (AdView) findViewById(R.id.adView);
		// Ads are requested unless the "isAdsDisabled" preference is true; missing preferences
		// count as enabled.
		if (!prefs.getBoolean("isAdsDisabled", false))
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// With no connection, the ad is still requested but its view is hidden.
			if (!isNetworkAvailable())
			{
				mAdView.setVisibility(View.GONE);
			}
		}
		// Must run before selectCategory, which reads titles out of names by index.
		names = getResources().getStringArray(R.array.listOfChoosePicItem);
		Intent i = getIntent();
		category = i.getStringExtra("category");
		// Also sets categoryNumber and smallImages. A null category extra makes the string switch
		// throw NullPointerException.
		title = selectCategory(category);
		// initViews reads smallImages, so it has to follow selectCategory.
		initViews();
		setupToolbar();
		setupDrawer();
		// Runs last in onCreate, and always before onActivityResult on a recreated activity, so
		// the resize bounds are set when a result arrives.
		computeScreenSize();

	}
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Keeps the camera file across recreation, because the camera app may run while this
		// activity is destroyed.
		outState.putSerializable("tempFile", tempFile);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings)
		{
			// The settings item is consumed here without doing anything else.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Clears the flag after finishing so the next instance of this screen is not finished too.
		if (finishOnResume == 1)
		{
			this.finish();
			finishOnResume = 0;
		}
		// Picks up ads being turned off while this screen was in the background.
		if(prefs.getBoolean("isAdsDisabled",false))
		{
			mAdView.setVisibility(View.GONE);
		}

	}

	@SuppressLint("ResourceType")
	private void initViews()
	{

		// Loaded here because setupToolbar, which runs after initViews, applies it to the title.
		typeface = Typeface.createFromAsset(getAssets(), "lobster.otf");
		yourPhotoView = (ImageView) findViewById(R.id.your_photo);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		one = (ImageView) findViewById(R.id.image1);
		two = (ImageView) findViewById(R.id.image2);
		three = (ImageView) findViewById(R.id.image3);
		four = (ImageView) findViewById(R.id.image4);
		five = (ImageView) findViewById(R.id.image5);
		six = (ImageView) findViewById(R.id.image6);
		seven = (ImageView) findViewById(R.id.image7);
		eight = (ImageView) findViewById(R.id.image8);
		nine = (ImageView) findViewById(R.id.image9);
		ten = (ImageView) findViewById(R.id.image10);
		eleven = (ImageView) findViewById(R.id.image11);
		twelve = (ImageView) findViewById(R.id.image12);
		thirteen = (ImageView) findViewById(R.id.image13);
		fourteen = (ImageView) findViewById(R.id.image14);
		fifteen = (ImageView) findViewById(R.id.image15);
		sixteen = (ImageView) findViewById(R.id.image16);
		seventeen = (ImageView) findViewById(R.id.image17);
		eighteen = (ImageView) findViewById(R.id.image18);
		nineteen = (ImageView) findViewById(R.id.image19);
		twenty = (ImageView) findViewById(R.id.image20);

		// Every tile shares this activity as its listener, and onClick tells them apart by view
		// ID.
		one.setOnClickListener(this);
		two.setOnClickListener(this);
		three.setOnClickListener(this);
		four.setOnClickListener(this);
		five.setOnClickListener(this);
		six.setOnClickListener(this);
		seven.setOnClickListener(this);
		eight.setOnClickListener(this);
		nine.setOnClickListener(this);
		ten.setOnClickListener(this);
		eleven.setOnClickListener(this);
		twelve.setOnClickListener(this);
		thirteen.setOnClickListener(this);
		fourteen.setOnClickListener(this);
		fifteen.setOnClickListener(this);
		sixteen.setOnClickListener(this);
		seventeen.setOnClickListener(this);
		eighteen.setOnClickListener(this);
		nineteen.setOnClickListener(this);
		twenty.setOnClickListener(this);
		yourPhotoView.setOnClickListener(this);
		// Only the first ten tiles get thumbnails here. getResourceId returns 0 for an entry that
		// is not a resource, and setImageResource(0) leaves that tile with no image.
		one.setImageResource(smallImages.getResourceId(0, 0));
		two.setImageResource(smallImages.getResourceId(1, 0));
		three.setImageResource(smallImages.getResourceId(2, 0));
		four.setImageResource(smallImages.getResourceId(3, 0));
		five.setImageResource(smallImages.getResourceId(4, 0));
		six.setImageResource(smallImages.getResourceId(5, 0));
		seven.setImageResource(smallImages.getResourceId(6, 0));
		eight.setImageResource(smallImages.getResourceId(7, 0));
		nine.setImageResource(smallImages.getResourceId(8, 0));
		ten.setImageResource(smallImages.getResourceId(9, 0));

	}

	/**
	 * Same key-to-array mapping as selectCategory, but it changes only smallImages. Title and
	 * categoryNumber keep their current values.
	 */
	public TypedArray loadSmallImages(String selectedCategory)
	{

		switch (selectedCategory)
		{
		case "wedding":
			smallImages = getResources().obtainTypedArray(
					R.array.wedding_small_imgs);
			break;
		case "birthday":
			smallImages = getResources().obtainTypedArray(
					R.array.birthday_small_imgs);
			break;
		case "love":
			smallImages = getResources().obtainTypedArray(
					R.array.love_small_imgs);
			break;
		case "friendship":
			smallImages = getResources().obtainTypedArray(
					R.array.friendship_small_imgs);
			break;
		case "funny":
			smallImages = getResources().obtainTypedArray(
					R.array.funny_small_imgs);
			break;
		case "motivational":
			smallImages = getResources().obtainTypedArray(
					R.array.motivational_small_imgs);
			break;
		case "just_because":
			smallImages = getResources().obtainTypedArray(
					R.array.just_bcoz_sml_imgs);
			break;
		case "special_days":
			smallImages = getResources().obtainTypedArray(
					R.array.special_days_small_imgs);
			break;
		case "get_well_soon":
			smallImages = getResources().obtainTypedArray(
					R.array.getwellsoon_sml_imgs);
			break;
		case "congratulations":
			smallImages = getResources().obtainTypedArray(
					R.array.congratulations_small_imgs);
			break;
		case "thank_you":
			smallImages = getResources().obtainTypedArray(
					R.array.thankyou_sml_imgs);
			break;
		case "sympathy":
			smallImages = getResources().obtainTypedArray(
					R.array.sympathy_small_imgs);
			break;
		case "religious_events":
			smallImages = getResources().obtainTypedArray(
					R.array.religious_events_small_imgs);
			break;
		case "emoji":
			smallImages = getResources().obtainTypedArray(
					R.array.emoji_small_imgs);
			break;
		case "famous_people":
			smallImages = getResources().obtainTypedArray(
					R.array.famous_ppl_sml_imgs);
			break;
		case "others":
			smallImages = getResources().obtainTypedArray(
					R.array.family_small_imgs);
			break;

		}
		// Returns the static field, so a key that matches no case returns whatever array was
		// loaded before, possibly null.
		return smallImages;
	}

	/**
	 * Maps a category key to its title, its categoryNumber and its thumbnail array. The names
	 * index is always categoryNumber minus one.
	 */
	public String selectCategory(String selectedCategory)
	{

		switch (selectedCategory)
		{
		case "wedding":
			// For "wedding", categoryNumber is 10, the title is names[9], and the drawer icon at
			// index 9 is R.drawable.category_wedding.
			categoryNumber = 10;
			title = names[9];
			smallImages = getResources().obtainTypedArray(
					R.array.wedding_small_imgs);
			break;
		case "friendship":
			title = names[8];
			categoryNumber = 9;
			smallImages = getResources().obtainTypedArray(
					R.array.friendship_small_imgs);
			break;
		case "love":
			title = names[0];
			categoryNumber = 1;
			smallImages = getResources().obtainTypedArray(
					R.array.love_small_imgs);
			break;
		case "birthday":
			title = names[7];
			categoryNumber = 8;
			smallImages = getResources().obtainTypedArray(
					R.array.birthday_small_imgs);
			break;
		case "funny":
			title = names[4];
			categoryNumber = 5;
			smallImages = getResources().obtainTypedArray(
					R.array.funny_small_imgs);
			break;
		case "motivational":
			title = names[1];
			categoryNumber = 2;
			smallImages = getResources().obtainTypedArray(
					R.array.motivational_small_imgs);
			break;
		case "congratulations":
			title = names[3];
			categoryNumber = 4;
			smallImages = getResources().obtainTypedArray(
					R.array.congratulations_small_imgs);
			break;
		case "get_well_soon":
			title = names[10];
			categoryNumber = 11;
			smallImages = getResources().obtainTypedArray(
					R.array.getwellsoon_sml_imgs);
			break;
		case "thank_you":
			title = names[5];
			categoryNumber = 6;
			smallImages = getResources().obtainTypedArray(
					R.array.thankyou_sml_imgs);
			break;
		case "sympathy":
			title = names[2];
			categoryNumber = 3;
			smallImages = getResources().obtainTypedArray(
					R.array.sympathy_small_imgs);
			break;
		case "special_days":
			title = names[14];
			categoryNumber = 15;
			smallImages = getResources().obtainTypedArray(
					R.array.special_days_small_imgs);
			break;
		case "religious_events":
			title = names[11];
			categoryNumber = 12;
			smallImages = getResources().obtainTypedArray(
					R.array.religious_events_small_imgs);
			break;
		case "emoji":
			title = names[12];
			categoryNumber = 13;
			smallImages = getResources().obtainTypedArray(
					R.array.emoji_small_imgs);
			break;
		case "famous_people":
			title = names[6];
			categoryNumber = 7;
			smallImages = getResources().obtainTypedArray(
					R.array.famous_ppl_sml_imgs);
			break;
		case "just_because":
			title = names[15];
			categoryNumber = 16;
			smallImages = getResources().obtainTypedArray(
					R.array.just_bcoz_sml_imgs);
			break;
		case "others":
			title = names[13];
			categoryNumber = 14;
			smallImages = getResources().obtainTypedArray(
					R.array.family_small_imgs);
			break;

		}

		// For a key with no case, the title field is returned unchanged, which is null on first
		// use.
		return title;
	}

	@Override
	@SuppressLint("ResourceType")
	public void onQuoteSelected(String quoteType)
	{
		// Uses the same key strings as the "category" extra. It reloads the array and redraws the
		// first ten tiles; the toolbar title and categoryNumber stay as set in onCreate.
		smallImages = loadSmallImages(quoteType);
		
		one.setImageResource(smallImages.getResourceId(0, 0));
		two.setImageResource(smallImages.getResourceId(1, 0));
		three.setImageResource(smallImages.getResourceId(2, 0));
		four.setImageResource(smallImages.getResourceId(3, 0));
		five.setImageResource(smallImages.getResourceId(4, 0));
		six.setImageResource(smallImages.getResourceId(5, 0));
		seven.setImageResource(smallImages.getResourceId(6, 0));
		eight.setImageResource(smallImages.getResourceId(7, 0));
		nine.setImageResource(smallImages.getResourceId(8, 0));
		ten.setImageResource(smallImages.getResourceId(9, 0));

		one.invalidate();
		two.invalidate();
		three.invalidate();
		four.invalidate();
		five.invalidate();
		six.invalidate();
		seven.invalidate();
		eight.invalidate();
		nine.invalidate();
		ten.invalidate();

	}


}
