/*
 * Drives the picture editor from start to finish through Launcher. The helpers open the editor
 * from category 0's third thumbnail. They add a quote by going through the quote list and resuming
 * the editor, after which the newest child of the static text container is that quote's view. The
 * tests check the background picture, colour picking, templates, the watermarked final bitmap,
 * touch gestures on a quote and backing out of the quote list. Much of the checked state lives in
 * static fields of AddTextQuotesActivity, so each check reads them right after the step that sets
 * them.
 */
package com.dorvinia.picturequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.texto.AddTextQuotesActivity;
import com.dorvinia.texto.db.QuotesDbHelper;
import com.dorvinia.texto.views.TextControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

	/**
	 * Sends one single-pointer touch at (x, y) through the view's normal dispatch, so the
	 * listeners the app set on it see it as a real touch.
	 */
	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now and meta state is 0, which is enough for listeners
		// that only read the action and coordinates.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// obtain takes the event from a shared pool, so it is returned once dispatch is done.
		event.recycle();
	}

	/** From the launcher: a category, its thumbnail 3, the editor. */
	static AddTextQuotesActivity editor() {
		// Category 0 is opened and its image3 clicked; the editor that click asks for is then
		// built by Launcher.next.
		ChoosePicActivity choose = ChoosePicTest.open(0);
		choose.findViewById(R.id.image3).performClick();
		return (AddTextQuotesActivity) Launcher.next();
	}

	/**
	 * Returns the view for the quote at the given adapter row of the editor's quote list.
	 */
	static TextControlView pickQuote(AddTextQuotesActivity editor, int row) {
		editor.findViewById(R.id.btn_quote).performClick();
		MyQuotesActivity list = (MyQuotesActivity) Launcher.next();
		// The editor passes its category on as "categoryPosition", and it must match
		// ChoosePicActivity.categoryNumber or the quote would come from another category.
		assertEquals(ChoosePicActivity.categoryNumber, list.getIntent().getIntExtra("categoryPosition", 0));
		ListView quotes = list.findViewById(R.id.list);
		// The row is built straight from the adapter with no recycled view, so the click reaches
		// the listener set on textView1 without laying out the list.
		quotes.getAdapter().getView(row, null, quotes).findViewById(R.id.textView1).performClick();
		// Tapping a quote finishes the list, so the editor is resumed by hand next before its
		// container is read.
		assertTrue(list.isFinishing());
		Launcher.resume(editor);
		// New quote views are appended, so the last child is the one just picked.
		return (TextControlView) AddTextQuotesActivity.textContainer
				.getChildAt(AddTextQuotesActivity.textContainer.getChildCount() - 1);
	}

	@Test
	public void pictureQuoteColourTemplateAndFinish() {
		AddTextQuotesActivity editor = editor();
		// Index 2 is the third thumbnail, the image3 clicked in editor(), and the editor's
		// background must match that drawable pixel for pixel.
		int third = editor.getResources().obtainTypedArray(R.array.love_small_imgs).getResourceId(2, 0);
		Bitmap picture = BitmapFactory.decodeResource(editor.getResources(), third);
		assertTrue(AddTextQuotesActivity.backgroundBitmap.sameAs(picture));

		String quote = editor.getResources().getStringArray(R.array.lovequotes)[1];
		TextControlView text = pickQuote(editor, 1);
		assertEquals(quote, text.getTextView().getText().toString());
		assertEquals(View.INVISIBLE, AddTextQuotesActivity.hintView.getVisibility());

		editor.findViewById(R.id.btn_colour).performClick();
		PickColorImageActivity picker = (PickColorImageActivity) Launcher.next();
		// A down touch at (20, 30) on the base image picks that pixel; the next lines read the
		// same pixel from the shown drawable, so the expected colour holds for any picture.
		touch(picker.findViewById(R.id.img_base), MotionEvent.ACTION_DOWN, 20, 30);
		picker.findViewById(R.id.img_done).performClick();
		int colour = ((BitmapDrawable) ((ImageView) picker.findViewById(R.id.img_base)).getDrawable()).getBitmap().getPixel(20, 30);
		assertEquals(colour, text.getTextView().getCurrentTextColor());
		// Backing out of a second picker must leave the colour already applied unchanged.
		editor.findViewById(R.id.btn_colour).performClick();
		((PickColorImageActivity) Launcher.next()).onBackPressed();
		assertEquals(colour, text.getTextView().getCurrentTextColor());

		editor.findViewById(R.id.btn_templates).performClick();
		RecyclerView templates = editor.findViewById(R.id.template_list);
		// RecyclerView creates view holders only after measure and layout; the 4000 pixel wide
		// layout gives position 0 a holder to click.
		templates.measure(0, 0);
		templates.layout(0, 0, 4000, 200);
		templates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
		assertEquals(3, AddTextQuotesActivity.textContainer.getChildCount());
		assertEquals("Happy Birthday",
				((TextControlView) AddTextQuotesActivity.textContainer.getChildAt(1)).getTextView().getText().toString());
		QuotesDbHelper templatesDb = new QuotesDbHelper(editor);
		// Applying the template stores one row that getSelectTexts(1) returns; clearSelectTexts
		// leaves nothing under 1.
		assertEquals(1, templatesDb.getSelectTexts(1).size());
		templatesDb.clearSelectTexts();
		assertTrue(templatesDb.getSelectTexts(1).isEmpty());

		editor.findViewById(R.id.btn_finish).performClick();
		SaveAndShareActivity share = (SaveAndShareActivity) Launcher.next();
		assertEquals("saveAndShare", share.getIntent().getStringExtra("WhichActivity"));
		// After finishing, the quote's child 1, the handle dragged in the touch test, is hidden.
		assertEquals(View.INVISIBLE, text.getChildAt(1).getVisibility());
		Bitmap plain = AddTextQuotesActivity.withoutWatermarkBitmap;
		Bitmap marked = AddTextQuotesActivity.finalBitmap;
		assertNotSame(plain, marked);
		// Two pixels in from the bottom-right corner lies under the watermark, which overlayBitmap
		// puts bottom right, so the two bitmaps differ there. Two pixels in from the top-left is
		// outside it, so they match there.
		int right = plain.getWidth() - 2, bottom = plain.getHeight() - 2;
		assertNotEquals(plain.getPixel(right, bottom), marked.getPixel(right, bottom));
		assertEquals(plain.getPixel(2, 2), marked.getPixel(2, 2));
		// The share screen shows the very same Bitmap object as finalBitmap, with backgroundBitmap
		// behind it.
		assertSame(marked, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.image)).getDrawable()).getBitmap());
		assertSame(AddTextQuotesActivity.backgroundBitmap,
				((BitmapDrawable) ((ImageView) share.findViewById(R.id.background)).getDrawable()).getBitmap());
	}

	@Test
	public void textMovesRotatesAndScalesByTouch() {
		AddTextQuotesActivity editor = editor();
		TextControlView text = pickQuote(editor, 0);
		touch(text, MotionEvent.ACTION_DOWN, 10, 10);
		// A drag from (10, 10) to (60, 30) moves the view by the finger's offset: 60 - 10 = 50
		// across and 30 - 10 = 20 down.
		touch(text, MotionEvent.ACTION_MOVE, 60, 30);
		assertEquals(50, text.getTranslationX(), 0.01);
		assertEquals(20, text.getTranslationY(), 0.01);

		View handle = text.getChildAt(1);
		int[] at = new int[2];
		text.getLocationOnScreen(at);
		// The centre is taken in screen coordinates, and the handle touches below are placed
		// around it.
		float cx = at[0] + text.getWidth() / 2f, cy = at[1] + text.getHeight() / 2f;
		// From the centre's right at distance 100 to straight below it at distance 200.
		touch(handle, MotionEvent.ACTION_DOWN, cx + 100, cy);
		// Relative to the centre the finger goes from (100, 0) to (0, 200). That doubles its
		// distance, giving scale 200 / 100 = 2. It also turns the vector from pointing right to
		// pointing down, 90 degrees with y growing downward.
		touch(handle, MotionEvent.ACTION_MOVE, cx, cy + 200);
		assertEquals(2, text.getScaleX(), 0.05);
		assertEquals(90, text.getRotation(), 1);
	}

	@Test
	public void backFromTheQuoteListLeavesThePictureAsItWas() {
		AddTextQuotesActivity editor = editor();
		editor.findViewById(R.id.btn_quote).performClick();
		Activity list = Launcher.next();
		list.onBackPressed();
		Launcher.resume(editor);
		// Backing out of the list adds nothing, and the hint stays visible.
		assertEquals(0, AddTextQuotesActivity.textContainer.getChildCount());
		assertEquals(View.VISIBLE, ((TextView) AddTextQuotesActivity.hintView).getVisibility());
	}
}
