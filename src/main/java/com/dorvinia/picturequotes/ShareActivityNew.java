/*
 * Shows a finished quote picture, lets the user share it through a chooser, and offers to remove
 * its watermark either by an in-app purchase or by watching a rewarded video. On a reward, or on a
 * "Remove_Watermark" broadcast once the ads-disabled flag is stored, it overwrites the file at
 * imagePath with the clean bitmap from AddTextQuotesActivity on a worker thread and then refreshes
 * the preview. A rating panel stays up until a "feedBack" flag is stored. Low and middle ratings
 * open a feedback email and the top rating opens the store page, both with request code 2299, and
 * onActivityResult then swaps the panel for the more-apps view. The "isAdsDisabled" flag in the
 * default preferences gates ad loading, the watermark controls and the rewarded-video lifecycle
 * calls.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.inhouse.adslibrary.AdsManager;
import com.inhouse.adslibrary.MoreAppAd;
import com.dorvinia.picturequotes.util.IabHelper;
import com.dorvinia.texto.AddTextQuotesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Acts both as the rewarded-video listener, whose onRewarded callback starts the clean save, and
 * as the single click listener for the six rating buttons and the three rating tabs.
 */
public class ShareActivityNew extends Activity implements RewardedVideoAdListener, View.OnClickListener {

    RelativeLayout moreAppLayout;
    /**
     * When true, onResume opens the watch-ad dialog once and then clears it.
     */
    boolean showDialogOnResume = false;
    /**
     * Created in onCreate only when ads are enabled at that moment; otherwise it stays null, which
     * onDestroy checks for.
     */
    private RewardedVideoAd rewardedVideoAd;
    LinearLayout helpFeedbackLayout, instructionsLayout;

    /**
     * Requests the next video with the unit id from resources; it is called at creation and again
     * after each close or completion, so a video can be ready for the next watch-ad tap.
     */
    private void loadRewardedVideo() {
        rewardedVideoAd.loadAd(getResources().getString(R.string.video_ad_unit_id), new AdRequest.Builder().build());
    }

    /**
     * Registered in onCreate for the "Remove_Watermark" action and unregistered in onDestroy. It
     * acts only if the ads-disabled flag is already stored, so a broadcast that arrives before
     * that preference is written does nothing.
     */
    private BroadcastReceiver removeWatermarkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (preferences.getBoolean("isAdsDisabled", false)) {
                saveWatermarkFreeImage();
                // Hides both removal controls right after starting the clean save, so removal is
                // not offered again on this screen.
                findViewById(R.id.rwm_rel).setVisibility(View.GONE);
                findViewById(R.id.lay_btn).setVisibility(View.GONE);
            }
        }
    };

    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Called only when ads are enabled, after interstitialAd has been built in onCreate; the share
     * flow checks isLoaded before showing it.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Builds a mailto URI whose subject and body each pass through Uri.encode, so spaces and
     * punctuation in the resource strings stay inside their query fields; ACTION_SENDTO with that
     * data limits the choice to email apps.
     */
    private void sendFeedbackEmail() {

        final String emailBody = getResources().getString(R.string.email_msg);
        final String emailTitle = getResources().getString(R.string.app_name) + " V1.9 14";

        String mailto = "mailto:feedback@mail.example" +
                "?cc=" + "" +
                "&subject=" + Uri.encode(emailTitle) +
                "&body=" + Uri.encode(emailBody);

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(mailto));

        try {
            // 2299 marks the feedback / rating flow in onActivityResult
            startActivityForResult(emailIntent, 2299);
        } catch (ActivityNotFoundException ex) {
            // onClick has already committed feedBack, so the rating panel is hidden on the next
            // launch even though it stays on screen now, because no 2299 result arrives.
            Toast.makeText(ShareActivityNew.this, getResources().getString(R.string.email_error), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Makes visible the one use layout whose view id equals layoutID and hides the others; an id
     * that matches none hides all three. The loop bound of 3 must match the size of useLayouts.
     */
    public void showUseLayout(int layoutID) {
        for (int i = 0; i < 3; i++) {
            if (useLayouts[i].getId() == layoutID) {
                useLayouts[i].setVisibility(View.VISIBLE);
            } else {
                useLayouts[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Colours the label whose id matches green and the other two black, with the same bound of 3
     * as ratingTexts.
     */
    public void highlightRating(int textViewID) {
        for (int i = 0; i < 3; i++) {
            if (ratingTexts[i].getId() == textViewID) {
                ratingTexts[i].setTextColor(ContextCompat.getColor(this, R.color.green1));
            } else {
                ratingTexts[i].setTextColor(ContextCompat.getColor(this, R.color.black1));
            }
        }

    }

    /**
     * Offers a rewarded video in exchange for the clean image; the reward itself arrives later
     * through onRewarded, which starts the save.
     */
    public void showWatermarkDialog() {

        final Dialog watermarkDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        watermarkDialog.setContentView(R.layout.remove_watermark_dialog);

        TextView txt = (TextView) watermarkDialog.findViewById(R.id.headertext);
        txt.setTypeface(typeface);
        txt = (TextView) watermarkDialog.findViewById(R.id.remove_watermark_msg);
        txt.setTypeface(typeface);
        final Button btn = (Button) watermarkDialog.findViewById(R.id.no_thanks);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                watermarkDialog.dismiss();
            }
        });

        final Button watchAdButton = (Button) watermarkDialog.findViewById(R.id.watch_ad);
        watchAdButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With ads disabled nothing is offered here, and the tap only closes the dialog.
                if (!preferences.getBoolean("isAdsDisabled", false)) {

                    if (rewardedVideoAd.isLoaded()) {
                        rewardedVideoAd.show();
                    } else {
                        // A video that has not loaded yet is reported with the connection layout
                        // instead of being shown.
                        final Dialog internetDialog = new Dialog(ShareActivityNew.this, android.R.style.Theme_DeviceDefault_Dialog);
                        internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        internetDialog.setCancelable(true);
                        internetDialog.setContentView(R.layout.interner_connection_dialog);
                        TextView textView = (TextView) internetDialog.findViewById(R.id.heater);
                        textView.setTypeface(typeface);
                        textView = (TextView) internetDialog.findViewById(R.id.txt_free);
                        textView.setTypeface(typeface);
                        Button okBtn = (Button) internetDialog.findViewById(R.id.btn_ok);
                        okBtn.setTypeface(typeface);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                internetDialog.dismiss();
                            }
                        });
                        internetDialog.show();
                    }
                }
                // Runs on both branches, so the watch-ad dialog always closes after a tap.
                watermarkDialog.dismiss();
            }
        });

        watermarkDialog.show();
    }

    /**
     * Offers the purchase at the price stored under "price" in the default preferences, falling
     * back to "$0.99" when none is stored. Declining leads on to the watch-ad offer, so premium
     * comes first and watching an ad second.
     */
    public void showPremiumDialog() {

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        final Dialog premiumDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        premiumDialog.setContentView(R.layout.remove_watermark_inapp_dialog);

        TextView txt = (TextView) premiumDialog.findViewById(R.id.headertext);
        txt.setTypeface(typeface);
        txt = (TextView) premiumDialog.findViewById(R.id.remove_watermark_msg);
        txt.setText(getResources().getString(R.string.premium_msg1) + " "
                + preferences.getString("price", "$0.99") + " " + getResources().getString(R.string.premium_msg2));
        final Button btn = (Button) premiumDialog.findViewById(R.id.no_thanks);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the watch-ad dialog before closing this one, so declining premium still
                // leaves the user a free route.
                showWatermarkDialog();
                premiumDialog.dismiss();
            }
        });

        final Button watchAdButton = (Button) premiumDialog.findViewById(R.id.watch_ad);
        watchAdButton.setText(getResources().getString(R.string.go_premium));
        watchAdButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog is dismissed right after the purchase starts, so it is not left open
                // behind the purchase screen.
                billingHelper.purchase();
                premiumDialog.dismiss();

            }
        });
        premiumDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to billingHelper first, whatever its request code.
        billingHelper.handleActivityResult(requestCode, resultCode, data);

        // Both the feedback email and the store page use 2299, so returning from either, with any
        // resultCode, replaces the rating panel with the more-apps layout.
        if (requestCode == 2299) {
            helpFeedbackLayout.setVisibility(View.GONE);
            moreAppLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The three Tab ids submit a rating, and the six lay_ ids pick one, each _Hide id acting
        // like its twin. For example, lay_good sets img_g to good_2, colours txt_g green and shows
        // lay_UseGood.
        switch (v.getId()) {
            case R.id.lay_TabBad: {
                // feedBack is committed before leaving the app, so the panel is hidden on later
                // launches whether or not the user finishes the email or the review.
                prefsEditor.putBoolean("feedBack", true);
                prefsEditor.commit();
                sendFeedbackEmail();
                break;
            }
            case R.id.lay_TabGood: {
                prefsEditor.putBoolean("feedBack", true);
                prefsEditor.commit();
                sendFeedbackEmail();
                break;
            }
            case R.id.lay_TabExcelent: {
                prefsEditor.putBoolean("feedBack", true);
                prefsEditor.commit();
                // The top rating goes to the store page for this package instead of email; it
                // shares code 2299, so coming back also swaps in the more-apps layout.
                String uri = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(uri));
                startActivityForResult(marketIntent, 2299);
                break;
            }
            case R.id.lay_bad:
            case R.id.lay_bad_Hide: {
                // Hides the instructions once any rating is picked; nothing in this class shows
                // them again.
                instructionsLayout.setVisibility(View.GONE);
                ratingImages[0].setBackgroundResource(R.drawable.bad_2);
                ratingImages[1].setBackgroundResource(R.drawable.good);
                ratingImages[2].setBackgroundResource(R.drawable.excellent);
                highlightRating(R.id.txt_b);
                showUseLayout(R.id.lay_UseBad);
                break;
            }
            case R.id.lay_good:
            case R.id.lay_good_Hide: {
                instructionsLayout.setVisibility(View.GONE);
                ratingImages[0].setBackgroundResource(R.drawable.bad);
                ratingImages[1].setBackgroundResource(R.drawable.good_2);
                ratingImages[2].setBackgroundResource(R.drawable.excellent);
                highlightRating(R.id.txt_g);
                showUseLayout(R.id.lay_UseGood);
                break;
            }
            case R.id.lay_excellent:
            case R.id.lay_excellent_Hide: {
                instructionsLayout.setVisibility(View.GONE);
                ratingImages[0].setBackgroundResource(R.drawable.bad);
                ratingImages[1].setBackgroundResource(R.drawable.good);
                ratingImages[2].setBackgroundResource(R.drawable.excellent_2);
                highlightRating(R.id.txt_e);
                showUseLayout(R.id.lay_UseExcellent);
                break;
            }
        }

    }

    MoreAppAd moreAppAd;
    ImageView photoView, watermarkIndicator;
    TextView headingText, pathText, removeWatermarkText;
    Button homeButton, shareButton, moreButton;
    ImageView backArrow;
    /**
     * sourceBitmap is the clean image, read from a static field of AddTextQuotesActivity and
     * written to imagePath by the save; previewBitmap is what photoView shows.
     */
    Bitmap sourceBitmap, previewBitmap;
    /**
     * Written by the save thread and read by the dismiss listener on the UI thread to choose
     * between the success and failure toasts.
     */
    boolean watermarkFreeSaved;
    Typeface typeface;
    /**
     * imagePath is both the file that gets shared and the file that the clean save overwrites.
     */
    String imagePath, whichActivity;
    /**
     * A separate preference file, "MY_PREFS_NAME", that holds the feedBack flag here; ads and
     * price live in the default preferences instead.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Parallel arrays indexed 0 for bad, 1 for good and 2 for excellent, filled in onCreate; their
     * size of 3 must match the loop bounds in showUseLayout and highlightRating.
     */
    View ratingImages[] = new View[3];
    RelativeLayout useLayouts[] = new RelativeLayout[3];
    TextView ratingTexts[] = new TextView[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and the fullscreen flag are set before super.onCreate and
        // setContentView, because requestWindowFeature must be called before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sharenew);

        // Preferences, the animation and billing are set up before any of the branches below read
        // them.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

        billingHelper = new BillingManager(this);
        billingHelper.init();

        // onDestroy unregisters this, so registration and unregistration stay paired over the
        // activity's lifetime.
        registerReceiver(removeWatermarkReceiver, new IntentFilter("Remove_Watermark"));

        Intent intent = getIntent();
        // imagePath comes from the "uri" extra. The clean bitmap is taken from a static field, so
        // AddTextQuotesActivity must have set it before this activity starts.
        imagePath = intent.getStringExtra("uri");
        sourceBitmap = AddTextQuotesActivity.withoutWatermarkBitmap;

        adView = (AdView) this.findViewById(R.id.adView);

        // With ads enabled this loads the banner, the interstitial and the rewarded video. When
        // offline the banner is hidden at once, though its request is still sent.
        if (!preferences.getBoolean("isAdsDisabled", false)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            if (!isOnline()) {
                adView.setVisibility(View.GONE);
            }
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            loadInterstitial();

            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            rewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideo();

        }

        moreAppAd = (MoreAppAd) this.findViewById(R.id.moreAppAd);
        moreAppLayout = (RelativeLayout) this.findViewById(R.id.moreApprel);
        if (AdsManager.isMoreAppsLoaded()) {
            moreAppAd.showCachedApps(getResources().getString(R.string.dev_name));
        } else {
            moreAppAd.loadApps(getPackageName(), getResources().getString(R.string.dev_name));
        }
        MoreAppAd.titleText.setBackgroundResource(R.drawable.strip);
        // For example, 30 dp becomes 60 px on a screen whose xdpi is 320.
        MoreAppAd.titleText.getLayoutParams().height = dpToPx(30);

        photoView = (ImageView) findViewById(R.id.image);
        pathText = (TextView) findViewById(R.id.path_text);
        pathText.setVisibility(View.GONE);
        homeButton = (Button) findViewById(R.id.home);
        shareButton = (Button) findViewById(R.id.share);
        moreButton = (Button) findViewById(R.id.more);
        removeWatermarkText = (TextView) findViewById(R.id.remove_watermark);
        watermarkIndicator = (ImageView) findViewById(R.id.indicate_water);
        headingText = (TextView) findViewById(R.id.heading);
        backArrow = (ImageView) findViewById(R.id.back_arrow);

        whichActivity = getIntent().getStringExtra("WhichActivity");

        typeface = Typeface.createFromAsset(getAssets(), "lobster.otf");

        headingText.setTypeface(typeface);
        pathText.setTypeface(typeface, Typeface.BOLD);
        moreButton.setTypeface(typeface, Typeface.BOLD);
        shareButton.setTypeface(typeface, Typeface.BOLD);
        MoreAppAd.titleText.setTypeface(typeface);
        MoreAppAd.setItemTypeface(typeface, Typeface.BOLD);
        watermarkIndicator.startAnimation(shakeAnimation);

        // Once ad-free mode is owned, the removal controls never appear.
        if (preferences.getBoolean("isAdsDisabled", false)) {
            findViewById(R.id.rwm_rel).setVisibility(View.GONE);
            findViewById(R.id.lay_btn).setVisibility(View.GONE);
        }

        backArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });


        findViewById(R.id.lay_good).setOnClickListener(this);
        findViewById(R.id.lay_bad).setOnClickListener(this);
        findViewById(R.id.lay_excellent).setOnClickListener(this);
        findViewById(R.id.lay_good_Hide).setOnClickListener(this);
        findViewById(R.id.lay_bad_Hide).setOnClickListener(this);
        findViewById(R.id.lay_excellent_Hide).setOnClickListener(this);

        // The editor and the reader use the same file, so the feedBack flag that onClick commits
        // is what the check below reads on the next launch.
        prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);

        ratingImages[0] = findViewById(R.id.img_b);
        ratingImages[1] = findViewById(R.id.img_g);
        ratingImages[2] = findViewById(R.id.img_e);

        ratingTexts[0] = (TextView) findViewById(R.id.txt_b);
        ratingTexts[1] = (TextView) findViewById(R.id.txt_g);
        ratingTexts[2] = (TextView) findViewById(R.id.txt_e);

        useLayouts[0] = (RelativeLayout) findViewById(R.id.lay_UseBad);
        useLayouts[1] = (RelativeLayout) findViewById(R.id.lay_UseGood);
        useLayouts[2] = (RelativeLayout) findViewById(R.id.lay_UseExcellent);

        findViewById(R.id.lay_TabBad).setOnClickListener(this);
        findViewById(R.id.lay_TabGood).setOnClickListener(this);
        findViewById(R.id.lay_TabExcelent).setOnClickListener(this);

        helpFeedbackLayout = (LinearLayout) findViewById(R.id.lay_helpFeedback);
        instructionsLayout = (LinearLayout) findViewById(R.id.lay_instructions);
        // The rating panel shows only until feedBack is stored; after that the more-apps layout
        // takes its place on every launch.
        if (prefs.getBoolean("feedBack", false)) {
            helpFeedbackLayout.setVisibility(View.GONE);
            moreAppLayout.setVisibility(View.VISIBLE);
        } else {
            helpFeedbackLayout.setVisibility(View.VISIBLE);
            moreAppLayout.setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.txt_helpTitle)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_g)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_b)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_e)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_g_h)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_b_h)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_e_h)).setTypeface(typeface);

        ((TextView) findViewById(R.id.txt1)).setTypeface(typeface, Typeface.BOLD);
        ((TextView) findViewById(R.id.txt2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt3)).setTypeface(typeface, Typeface.BOLD);
        ((TextView) findViewById(R.id.txt4)).setTypeface(typeface, Typeface.BOLD);
        ((TextView) findViewById(R.id.txt5)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt6)).setTypeface(typeface, Typeface.BOLD);
        ((TextView) findViewById(R.id.txt7)).setTypeface(typeface, Typeface.BOLD);
        ((TextView) findViewById(R.id.txt8)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt9)).setTypeface(typeface, Typeface.BOLD);
        ((TextView) findViewById(R.id.txt11)).setTypeface(typeface, Typeface.BOLD);

        whichActivity = getIntent().getStringExtra("WhichActivity");
        // The "WhichActivity" extra must be present here. "saveAndShare" shows the watermarked
        // final bitmap and keeps the removal controls; any other value decodes the file at
        // imagePath.
        if (whichActivity.equalsIgnoreCase("saveAndShare")) {
            previewBitmap = AddTextQuotesActivity.finalBitmap;
            photoView.setImageBitmap(previewBitmap);
            headingText.setText(getResources().getString(R.string.Share));
        } else {
            // A saved picture has no clean copy here, so it offers no watermark removal.
            photoView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            findViewById(R.id.rwm_rel).setVisibility(View.GONE);
            findViewById(R.id.lay_btn).setVisibility(View.GONE);
        }


        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),
                        MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP returns to an existing MainActivity in the
                // task and removes the activities above it, instead of stacking a new copy.
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A non-cancelable spinner covers the share work, which runs off the UI thread;
                // the interstitial is triggered by the spinner's dismissal, not by the chooser.
                final ProgressDialog progressDialog = ProgressDialog.show(
                        ShareActivityNew.this, "", getString(R.string.plzwait),
                        true);
                progressDialog.setCancelable(false);
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        try {
                            Uri myUri = Uri.parse(imagePath);

                            Intent share = new Intent(Intent.ACTION_SEND);

                            File imageFileToShare = new File(myUri.getPath());
                            share.setType("image/*");
                            share.putExtra(Intent.EXTRA_SUBJECT, getResources()
                                    .getString(R.string.app_name));

                            String appName = getResources().getString(
                                    R.string.app_name);
                            share.putExtra(Intent.EXTRA_TEXT,
                                    getResources().getString(R.string.sharetext)
                                            + " " + appName + ". "
                                            + getResources().getString(R.string.sharetext1)
                                            + "https://play.google.com/store/apps/details?id="
                                            + getPackageName());

                            // The file is exposed through this app's FileProvider under the
                            // authority packageName + ".provider", which must match the provider
                            // the app declares.
                            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", imageFileToShare);
                            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(share,
                                    PackageManager.MATCH_DEFAULT_ONLY);
                            // Grants read and write access to every app that can handle the send
                            // intent, so whichever target is picked in the chooser can open the
                            // content URI.
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }

                            share.putExtra(Intent.EXTRA_STREAM, contentUri);
                            startActivity(Intent.createChooser(share, getString(R.string.Sharevia)));
                        } catch (Exception e) {

                        }
                        // Any failure above, such as a path outside the provider's configured
                        // roots, is swallowed, and the spinner is still dismissed.
                        progressDialog.dismiss();
                    }
                }).start();
                // The order of ads after sharing is the AdMob interstitial if it has loaded, else
                // the cached in-house interstitial, else a newly built in-house ad, and none at
                // all when ads are disabled.
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!preferences.getBoolean("isAdsDisabled", false)) {
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {
                                if (AdsManager.isInterstitialLoaded()) {
                                    AdsManager.showInterstitial(getApplicationContext(), getPackageName(), getResources().getString(R.string.dev_name));
                                } else {
                                    AdsManager adsManager = new AdsManager(getApplicationContext(), getPackageName(), getResources().getString(R.string.dev_name));
                                    adsManager.show();
                                }
                            }
                        }
                    }
                });
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(marketIntent);

            }
        });

        // Tapping the removal text starts the chain at the premium offer.
        removeWatermarkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPremiumDialog();
            }
        });
    }


    AdView adView;
    InterstitialAd interstitialAd;
    BillingManager billingHelper;
    Animation shakeAnimation;
    /**
     * The default shared preferences, which hold isAdsDisabled and price; they are assigned in
     * onCreate before any callback reads them.
     */
    SharedPreferences preferences;

    @Override
    protected void onDestroy() {
        // rewardedVideoAd exists only if ads were enabled in onCreate; it is destroyed even when
        // ads were disabled since, for example by a purchase.
        if (rewardedVideoAd != null)
            rewardedVideoAd.destroy(this);
        super.onDestroy();
        try {
            // dispose can throw while a billing operation is still running; the exception is only
            // logged, and the receiver below is still unregistered.
            billingHelper.dispose();
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }

        unregisterReceiver(removeWatermarkReceiver);
    }

    @Override
    protected void onPause() {
        // Pauses and resumes the video only while ads are enabled, the same condition under which
        // onCreate created it.
        if (!preferences.getBoolean("isAdsDisabled", false))
            rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (!preferences.getBoolean("isAdsDisabled", false))
            rewardedVideoAd.resume(this);
        super.onResume();

        if (showDialogOnResume) {
            showWatermarkDialog();
            showDialogOnResume = false;
        }

        // Checked on every resume, so a flag set while the activity was in the background hides
        // the banner on return.
        if (preferences.getBoolean("isAdsDisabled", false)) {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloads so that the next watch-ad tap can find a loaded video.
        loadRewardedVideo();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward is paid by replacing the watermarked file with the clean bitmap.
        saveWatermarkFreeImage();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {
        loadRewardedVideo();
    }

    /**
     * Scales by the horizontal pixel density over the 160 dpi baseline and rounds; for example, 30
     * dp at an xdpi of 320 gives round(30 × 2.0) = 60 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Overwrites the file at imagePath with sourceBitmap on a worker thread. When the spinner is
     * dismissed it rescans the file, reports the path and loads a half-size preview.
     */
    public void saveWatermarkFreeImage() {

        // Reset before each attempt, so an earlier success cannot be reported for this one.
        watermarkFreeSaved = false;
        final ProgressDialog progressDialog = ProgressDialog.show(
                ShareActivityNew.this, "", getString(R.string.plzwait),
                true);
        progressDialog.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    File destinationFile = new File(imagePath);

                    try {
                        // createNewFile handles only a missing file; the FileOutputStream below
                        // truncates an existing one.
                        if (!destinationFile.exists()) {
                            destinationFile.createNewFile();
                        }

                        try (FileOutputStream out = new FileOutputStream(destinationFile)) {
                            // PNG is lossless, so the quality argument of 10 has no effect on the
                            // output.
                            sourceBitmap.compress(Bitmap.CompressFormat.PNG, 10, out);

                            out.flush();
                        }
                        // Set only after the stream has been flushed and closed by
                        // try-with-resources; any exception before this leaves it false.
                        watermarkFreeSaved = true;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Keeps the spinner up for at least one second after the write.
                    Thread.sleep(1000);

                } catch (Exception e) {

                }
                // Runs even if the write failed; the dismiss listener then reports the failure.
                progressDialog.dismiss();
            }
        }).start();

        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // A failed write returns early, so the file is not rescanned and the preview is
                // not replaced.
                if (!watermarkFreeSaved) {
                    Toast.makeText(getApplicationContext(), R.string.save_failed,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                File file = new File(imagePath);
                scanMediaFile(file);
                Toast.makeText(
                        getApplicationContext(),
                        getString(R.string.savedtofolder) + " "
                                + imagePath, Toast.LENGTH_SHORT).show();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 2 keeps every second pixel in each direction; a 1080×1920 file
                // decodes to 540×960, a quarter of the memory.
                options.inSampleSize = 2;
                previewBitmap = BitmapFactory.decodeFile(imagePath, options);
                photoView.setImageBitmap(previewBitmap);
                // Only the button row is hidden here; rwm_rel keeps whatever visibility it had
                // before.
                findViewById(R.id.lay_btn).setVisibility(View.GONE);

            }
        });

    }

    /**
     * Asks the media scanner to index the rewritten file as image/png so gallery apps see the new
     * content; no completion callback is passed.
     */
    private void scanMediaFile(File file) {
        MediaScannerConnection.scanFile(ShareActivityNew.this,
                new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
    }


}
