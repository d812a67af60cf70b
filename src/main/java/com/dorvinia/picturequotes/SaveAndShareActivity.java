/*
 * Final screen after editing, showing the composed image and offering save, share, rate, more
 * apps, home and back. Save and share both capture the rel_image layout through its drawing cache
 * and write it as a PNG into a folder named after the app on external storage. Save uses a new
 * timestamped name and, once its progress dialog closes, opens ShareActivityNew with the path;
 * share overwrites share.png and sends it through a chooser. Each capture is posted to the UI
 * thread while a background thread keeps a non-cancellable progress dialog up for one second and
 * then dismisses it. Home and back change static state in AddTextQuotesActivity and
 * SavedPicsActivity before leaving.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorvinia.texto.AddTextQuotesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class SaveAndShareActivity extends Activity {
	ImageView imageView, backgroundView, backArrow;
	RelativeLayout imageLayout;
	Button shareButton, homeButton, rateButton, moreButton, saveButton;
	Bitmap bitmap;
	/**
	 * savedPath holds the absolute path of the last save attempt, or null when that write failed;
	 * the save dialog's dismiss listener reads it.
	 */
	String storageDir, fileName, savedPath, whichActivity;
	File appFolder;
	/**
	 * Starts at 0; the home button sets SavedPicsActivity.refreshFlag only when this is 1.
	 */
	int sourceFlag = 0;
	TextView heading;
	Typeface typeface;
	AdView ad;
	SharedPreferences prefs;
	ArrayList<String> paths = new ArrayList<>();

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Must run on the UI thread because it reads the layout's drawing cache; the save button posts
	 * it there.
	 */
	private void saveImage() {
		Log.e("save", "done");
		imageLayout.setDrawingCacheEnabled(true);
		// The bitmap is copied while the cache is on, because turning the cache off right after
		// drops the cached image.
		Bitmap bitmap = Bitmap.createBitmap(imageLayout.getDrawingCache());
		imageLayout.setDrawingCacheEnabled(false);

		// The folder is the external storage root plus the app name; mkdirs returns false when the
		// folder already exists, and that result is ignored.
		storageDir = Environment.getExternalStorageDirectory().toString();
		appFolder = new File(storageDir + "/"
				+ getResources().getString(R.string.app_name));
		appFolder.mkdirs();
		// The millisecond timestamp keeps names distinct between saves; two saves in the same
		// millisecond would hit the same name, and the older file is deleted first.
		fileName = "Image_" + System.currentTimeMillis() + ".png";
		File file = new File(appFolder, fileName);
		// savedPath is set before writing. A write error clears it, so the toast shown on dismiss
		// reports this path only when the file was written.
		savedPath = file.getAbsolutePath();
		if (file.exists())
			file.delete();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 90 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
		} catch (Exception e) {
			savedPath = null;
		}
	}

	/**
	 * Captures the layout like saveImage, but always writes to share.png, so each share replaces
	 * the previous share file.
	 */
	public void shareImage() {

		imageLayout.setDrawingCacheEnabled(true);

		Bitmap bitmap = Bitmap.createBitmap(imageLayout.getDrawingCache());
		imageLayout.setDrawingCacheEnabled(false);

		storageDir = Environment.getExternalStorageDirectory().toString();
		File appFolder = new File(storageDir + "/"
				+ getResources().getString(R.string.app_name));
		appFolder.mkdirs();
		File f = new File(appFolder, "share.png");
		if (f.exists())
			f.delete();
		// A write failure is swallowed here, and the chooser still opens with the URI for the
		// file.
		try (FileOutputStream out = new FileOutputStream(f)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();

		} catch (Exception e) {

		}
		// A content URI for the file written above, through the FileProvider declared for this app.
		Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", f);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// The message text is built from string resources around the app name and ends with the
		// app's store page address.
		String share = getResources().getString(R.string.sharetext)
				+ " "
				+ getResources().getString(R.string.app_name)
				+ ". "
				+ getResources().getString(R.string.sharetext1)
				+ "https://play.google.com/store/apps/details?id=com.dorvinia.picturequotes";
		shareIntent.putExtra(Intent.EXTRA_TEXT, share);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		// Lets the app chosen in the chooser read the content URI without holding storage
		// permission itself.
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(shareIntent,
				getResources().getString(R.string.Sharevia)));
	}

	/**
	 * A two-step dialog. Yes opens the store page. No opens a second dialog asking for
	 * suggestions, whose yes starts an email addressed through Gmail's compose screen.
	 */
	public void showRateDialog() {
		AlertDialog alert = new AlertDialog.Builder(SaveAndShareActivity.this)
				.create();

		alert.setTitle(getResources().getString(R.string.rate_us));
		alert.setIcon(R.drawable.icon);
		alert.setMessage(getResources().getString(R.string.rate_msg));

		alert.setButton(getResources().getString(R.string.yes1),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri
								.parse("https://play.google.com/store/apps/details?id=com.dorvinia.picturequotes"));
						startActivity(i);
						dialog.cancel();
					}
				});
		alert.setButton2(getResources().getString(R.string.no1),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						final AlertDialog alert1 = new AlertDialog.Builder(
								SaveAndShareActivity.this).create();
						alert1.setMessage(getResources().getString(
								R.string.sugg_msg));
						alert1.setButton(getResources().getString(R.string.yes1),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										Intent emailIntent = new Intent(
												android.content.Intent.ACTION_SEND);
										// The compose activity is named explicitly, so without
										// that app installed startActivity throws
										// ActivityNotFoundException, which the catch below turns
										// into an error toast.
										emailIntent
												.setClassName("com.google.android.gm",
														"com.google.android.gm.ComposeActivityGmail");
										emailIntent.setData(Uri
												.parse("mailto:"));
										emailIntent.setType("text/plain");
										emailIntent
												.putExtra(
														Intent.EXTRA_EMAIL,
														new String[] { "feedback@apps.example" });

										emailIntent
												.putExtra(
														Intent.EXTRA_SUBJECT,
														getResources()
																.getString(
																		R.string.app_name));
										emailIntent.putExtra(Intent.EXTRA_TEXT,
												getResources().getString(
														R.string.email_msg));
										try {
											startActivity(emailIntent);
										} catch (ActivityNotFoundException ex) {
											Toast.makeText(
													SaveAndShareActivity.this,
													getResources()
															.getString(
																	R.string.email_error),
													Toast.LENGTH_SHORT).show();
										}
										dialog.cancel();
									}
								});
						alert1.setButton2(
								getResources().getString(R.string.no1),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.cancel();
									}
								});
						alert1.show();
						// The first dialog is closed only after the second is shown.
						dialog.cancel();
					}
				});
		alert.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Sets SavedPicsActivity's static refresh flag to 1 whenever this screen is left with
		// back.
		SavedPicsActivity.refreshFlag = 1;
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this and the
		// fullscreen flags come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_and_share);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		ad = (AdView) findViewById(R.id.adView);
		if (!prefs.getBoolean("isAdsDisabled", false)) {
			AdRequest adRequest = new AdRequest.Builder().build();
			ad.loadAd(adRequest);
			if (!isNetworkAvailable()) {
				ad.setVisibility(View.GONE);
			}
		}
		imageView = (ImageView) findViewById(R.id.image);
		homeButton = (Button) findViewById(R.id.home);
		imageLayout = (RelativeLayout) findViewById(R.id.rel_image);
		shareButton = (Button) findViewById(R.id.share);
		rateButton = (Button) findViewById(R.id.rate);
		moreButton = (Button) findViewById(R.id.more);
		saveButton = (Button) findViewById(R.id.save);
		heading = (TextView) findViewById(R.id.heading);
		backgroundView = (ImageView) findViewById(R.id.background);
		backArrow = (ImageView) findViewById(R.id.back_arrow);

		Intent i = getIntent();
		// The caller must supply this extra: a missing one makes the equalsIgnoreCase call below
		// throw. Any value other than "saveAndShare" leaves the images empty and the save button
		// at its layout visibility.
		whichActivity = i.getStringExtra("WhichActivity");

		typeface = Typeface.createFromAsset(getAssets(), "lobster.otf");
		heading.setTypeface(typeface);

		if (whichActivity.equalsIgnoreCase("saveAndShare")) {
			// Takes the composed image and its background from static fields of the editing
			// screen.
			bitmap = AddTextQuotesActivity.finalBitmap;
			backgroundView.setImageBitmap(AddTextQuotesActivity.backgroundBitmap);
			imageView.setImageBitmap(bitmap);
			heading.setText(getResources().getString(R.string.SaveAndShare));
			saveButton.setVisibility(View.VISIBLE);
		}
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final ProgressDialog progressDialog = ProgressDialog.show(
						SaveAndShareActivity.this, "",
						getString(R.string.plzwait), true);
				progressDialog.setCancelable(false);
				// shareImage reads the views, so it is posted to the UI thread, behind a progress
				// dialog that can't be cancelled. The sleep keeps the dialog up for at least one
				// second.
				Thread thread = new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									shareImage();
								}
							});
							// The sleep runs on the worker thread, so the screen keeps drawing
							// while the posted shareImage runs.
							Thread.sleep(1000);
						} catch (Exception e) {

						}
						progressDialog.dismiss();
					}
				});
				thread.start();
			}
		});
		homeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (sourceFlag == 1) {
					SavedPicsActivity.refreshFlag = 1;
				}
				// Clears AddTextQuotesActivity.pendingEdit before going home.
				AddTextQuotesActivity.pendingEdit = null;
				Intent intent = new Intent(SaveAndShareActivity.this,
						MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Added to SINGLE_TOP, so an existing MainActivity is reused and the screens above it
				// are dropped.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		backArrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears AddTextQuotesActivity.editFlag and then takes the same path as the system
				// back key.
				AddTextQuotesActivity.editFlag = false;
				onBackPressed();

			}
		});
		rateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showRateDialog();
			}
		});
		moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openMoreApps();

			}
		});
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final ProgressDialog progressDialog = ProgressDialog.show(
						SaveAndShareActivity.this, "",
						getString(R.string.plzwait), true);
				progressDialog.setCancelable(false);
				Thread thread = new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									saveImage();
								}
							});
							Thread.sleep(1000);
						} catch (Exception e) {

						}
						progressDialog.dismiss();
					}
				});
				thread.start();
				// The toast and the share screen for the saved file appear when the dialog is
				// dismissed, which happens after saveImage and the one-second wait.
				progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						// A failed write leaves savedPath null, so only a failure toast is shown
						// and no further screen opens.
						if (savedPath == null) {
							Toast.makeText(getApplicationContext(), R.string.save_failed,
									Toast.LENGTH_SHORT).show();
							return;
						}
						Toast.makeText(
								getApplicationContext(),
								getResources().getString(R.string.savedtofolder) + savedPath,
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(SaveAndShareActivity.this,
								ShareActivityNew.class);
						// The saved file's absolute path goes under the "uri" key, and the
						// WhichActivity value this screen received is passed along.
						intent.putExtra("uri", savedPath);
						intent.putExtra("WhichActivity", whichActivity);
						startActivity(intent);
					}
				});
			}

		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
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
		if (prefs.getBoolean("isAdsDisabled", false)) {
			ad.setVisibility(View.GONE);
		}
	}

	/**
	 * Opens the developer's store page in whichever app handles the link.
	 */
	public void openMoreApps() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse("https://play.google.com/store/apps/developer?id=Iris+Studios+and+Services"));
		startActivity(intent);
	}
}
