/*
 * Follows a finished picture through saving and sharing. finished builds a picture in the editor
 * and opens the save screen, and saved presses save and opens the share screen that the save
 * starts. Saves run on a worker thread, so waitForWorker sleeps in real time and then idles the
 * main looper to run what the worker posted. Files go to a "Picture Quotes" folder in external
 * storage and are shared through FileProvider URIs. The after methods clear the static purchases
 * in IabHelper and FileProvider's cached roots, so each test starts without either.
 */
package com.dorvinia.picturequotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dorvinia.picturequotes.util.IabHelper;
import com.dorvinia.texto.AddTextQuotesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

	@After
	public void forgetPurchases() {
		IabHelper.clearPurchases();
	}

	/** FileProvider keeps the storage root it first found, and each test has its own. */
	@After
	public void forgetStorageRoots() throws Exception {
		// sCache is FileProvider's private static field; clearing it makes the next lookup find
		// this test's storage root.
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	/** Lets a screen's worker thread (it sleeps a second) finish, then runs what it posted. */
	static void waitForWorker() throws InterruptedException {
		// 1600 ms covers the worker's one-second sleep with room to spare; less, and the checks
		// could run before the worker ends.
		Thread.sleep(1600);
		Launcher.idle(Duration.ZERO);
	}

	static File folder() {
		return new File(Environment.getExternalStorageDirectory(), "Picture Quotes");
	}

	/** From the launcher: a picture made in the editor and the save screen it opens. */
	static SaveAndShareActivity finished() {
		AddTextQuotesActivity editor = EditorTest.editor();
		EditorTest.pickQuote(editor, 0);
		editor.findViewById(R.id.btn_finish).performClick();
		return (SaveAndShareActivity) Launcher.next();
	}

	/** Saves a finished picture; the save opens the share screen for the file it wrote. */
	static ShareActivityNew saved() throws Exception {
		finished().findViewById(R.id.save).performClick();
		waitForWorker();
		return (ShareActivityNew) Launcher.next();
	}

	static Intent chooserTarget() {
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void saveWritesTheShownPictureAndShareWritesShareFile() throws Exception {
		SaveAndShareActivity save = finished();
		assertEquals(View.VISIBLE, save.findViewById(R.id.save).getVisibility());
		save.findViewById(R.id.save).performClick();
		waitForWorker();
		// The folder must hold exactly one PNG named Image_ followed by digits.
		File[] files = folder().listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches("Image_\\d+\\.png"));
		assertEquals(save.getString(R.string.savedtofolder) + files[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
		Bitmap written = BitmapFactory.decodeFile(files[0].getAbsolutePath());
		View shown = save.findViewById(R.id.rel_image);
		// The file has rel_image's laid-out size, so save writes the view as shown rather than the
		// source bitmap.
		assertEquals(shown.getWidth(), written.getWidth());
		assertEquals(shown.getHeight(), written.getHeight());
		// The save asked for ShareActivityNew with the file's path in "uri"; the intent is only
		// read here, not started.
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ShareActivityNew.class.getName(), opened.getComponent().getClassName());
		assertEquals(files[0].getAbsolutePath(), opened.getStringExtra("uri"));
		assertEquals("saveAndShare", opened.getStringExtra("WhichActivity"));

		save.findViewById(R.id.share).performClick();
		waitForWorker();
		// Sharing from the save screen writes the fixed name share.png into the same folder, so
		// each such share overwrites it.
		assertTrue(new File(folder(), "share.png").isFile());
		Intent send = chooserTarget();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The authority must match the provider the app declares, or the URI could not be built.
		assertEquals("com.dorvinia.picturequotes.provider", stream.getAuthority());
		assertTrue(stream.getPath().endsWith("/share.png"));
	}

	@Test
	public void aSaveThatCannotWriteSaysSoAndOpensNoShareScreen() throws Exception {
		SaveAndShareActivity save = finished();
		// A file stands where the app's folder should be, so nothing can be written into it.
		folder().getParentFile().mkdirs();
		assertTrue(folder().createNewFile());
		save.findViewById(R.id.save).performClick();
		waitForWorker();
		assertEquals(save.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
		// A failed save starts no screen at all.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void rateMoreHomeAndBackOnTheSaveScreen() {
		SaveAndShareActivity save = finished();
		save.findViewById(R.id.rate).performClick();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		// The rate dialog's positive button opens the store page with ACTION_VIEW; shadowOf(save)
		// reads intents started by that activity.
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Launcher.idle(Duration.ZERO);
		Intent store = shadowOf(save).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("id=com.dorvinia.picturequotes"));

		save.findViewById(R.id.rate).performClick();
		// The negative button opens a second dialog, whose positive button sends mail with the app
		// name as subject.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Launcher.idle(Duration.ZERO);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Launcher.idle(Duration.ZERO);
		Intent mail = shadowOf(save).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(save.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

		save.findViewById(R.id.more).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(save).getNextStartedActivity().getAction());
		save.findViewById(R.id.back_arrow).performClick();
		assertTrue(save.isFinishing());
		// The back arrow finishes the screen and clears editFlag.
		assertFalse(AddTextQuotesActivity.editFlag);
	}

	@Test
	public void savedPictureOpensTheShareScreenWhichSharesThatFileAndKeepsIt() throws Exception {
		saved().findViewById(R.id.home).performClick();
		// Index 0 is the one file, since only one picture was saved.
		File file = folder().listFiles()[0];
		byte[] written = Files.readAllBytes(file.toPath());
		MainActivity home = (MainActivity) Launcher.next();
		home.findViewById(R.id.saved_pics).performClick();
		SavedPicsActivity saved = (SavedPicsActivity) Launcher.next();
		GridView grid = saved.findViewById(R.id.gridView);
		assertEquals(1, grid.getCount());
		((ViewGroup) grid.getAdapter().getView(0, null, grid)).getChildAt(0).performClick();
		ShareActivityNew share = (ShareActivityNew) Launcher.next();
		assertEquals(file.getAbsolutePath(), share.getIntent().getStringExtra("uri"));
		// No clean copy of a saved picture is at hand, so its watermark can't be removed here.
		assertEquals(View.GONE, share.findViewById(R.id.rwm_rel).getVisibility());
		assertEquals(View.GONE, share.findViewById(R.id.lay_btn).getVisibility());
		Bitmap preview = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.image)).getDrawable()).getBitmap();
		// The preview matches the file as decoded.
		assertTrue(preview.sameAs(BitmapFactory.decodeFile(file.getAbsolutePath())));

		share.findViewById(R.id.share).performClick();
		waitForWorker();
		Intent send = chooserTarget();
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.dorvinia.picturequotes.provider", stream.getAuthority());
		assertTrue(stream.getPath().endsWith(file.getName()));
		// Sharing a saved picture sends that file itself with its bytes unchanged, unlike the save
		// screen, which writes share.png.
		assertArrayEquals(written, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void ratingBlockLeadsToFeedbackThenToMoreApps() throws Exception {
		ShareActivityNew share = saved();
		View moreApps = share.findViewById(R.id.moreApprel);
		// More apps stays hidden until feedback comes back.
		assertEquals(View.GONE, moreApps.getVisibility());
		share.findViewById(R.id.lay_bad).performClick();
		assertEquals(View.VISIBLE, share.findViewById(R.id.lay_UseBad).getVisibility());
		assertEquals(View.GONE, share.findViewById(R.id.lay_UseGood).getVisibility());
		// The chosen rating's label turns green1.
		assertEquals(share.getColor(R.color.green1), ((TextView) share.findViewById(R.id.txt_b)).getCurrentTextColor());

		share.findViewById(R.id.lay_TabBad).performClick();
		Intent mail = shadowOf(share).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// An OK result from the feedback mail shows more apps and hides the help feedback block.
		shadowOf(share).receiveResult(mail, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, moreApps.getVisibility());
		assertEquals(View.GONE, share.findViewById(R.id.lay_helpFeedback).getVisibility());

		share.findViewById(R.id.lay_excellent).performClick();
		share.findViewById(R.id.lay_TabExcelent).performClick();
		// Excellent leads to the store page, also started for a result.
		Intent store = shadowOf(share).getNextStartedActivityForResult().intent;
		assertTrue(store.getDataString().endsWith("id=com.dorvinia.picturequotes"));
	}

	@Test
	public void goPremiumStaysUnpaidUntilTheProductIsBought() throws Exception {
		ShareActivityNew share = saved();
		File file = folder().listFiles()[0];
		Bitmap marked = BitmapFactory.decodeFile(file.getAbsolutePath());
		// The option to remove the watermark shows for a picture just saved from the editor.
		assertEquals(View.VISIBLE, share.findViewById(R.id.rwm_rel).getVisibility());
		share.findViewById(R.id.remove_watermark).performClick();
		Dialog premium = ShadowDialog.getLatestDialog();
		// The price is the "$0.99" the splash stored in preferences.
		assertTrue(((TextView) premium.findViewById(R.id.remove_watermark_msg)).getText().toString().contains("$0.99"));
		premium.findViewById(R.id.watch_ad).performClick();
		waitForWorker();
		// Without a purchase, watch_ad leaves the ads flag false and the file untouched.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(share).getBoolean("isAdsDisabled", false));
		assertTrue(marked.sameAs(BitmapFactory.decodeFile(file.getAbsolutePath())));

		// With the product owned, the same button sets isAdsDisabled as soon as the looper runs;
		// the worker then rewrites the file from withoutWatermarkBitmap and hides the option.
		IabHelper.markPurchased("com.dorvinia.picturequotes.premium");
		share.findViewById(R.id.remove_watermark).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.watch_ad).performClick();
		Launcher.idle(Duration.ZERO);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(share).getBoolean("isAdsDisabled", false));
		waitForWorker();
		assertTrue(AddTextQuotesActivity.withoutWatermarkBitmap.sameAs(BitmapFactory.decodeFile(file.getAbsolutePath())));
		assertEquals(View.GONE, share.findViewById(R.id.rwm_rel).getVisibility());
	}

	@Test
	public void noThanksOffersTheRewardedVideoWhoseRewardRemovesTheWatermark() throws Exception {
		ShareActivityNew share = saved();
		File file = folder().listFiles()[0];
		share.findViewById(R.id.remove_watermark).performClick();
		// No thanks opens a second dialog, and its watch_ad leads to a rewarded video.
		ShadowDialog.getLatestDialog().findViewById(R.id.no_thanks).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.watch_ad).performClick();
		waitForWorker();
		// The reward rewrites the file without the watermark and hides lay_btn, but leaves the ads
		// flag false.
		assertTrue(AddTextQuotesActivity.withoutWatermarkBitmap.sameAs(BitmapFactory.decodeFile(file.getAbsolutePath())));
		assertEquals(View.GONE, share.findViewById(R.id.lay_btn).getVisibility());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(share).getBoolean("isAdsDisabled", false));
	}
}
