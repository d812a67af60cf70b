/*
 * Pins down smaller rules with direct calls and hand-built bitmaps. These cover where
 * DrawUtils.overlayBitmap puts a watermark and how it scales it, finding where a word starts,
 * Vector2D angles, and ScaleUtils sizing from MainActivity's static screen fields. They also cover
 * template adapter counts, the stored quote language and what the colour picker reports. filled
 * makes a bitmap of one colour, so any pixel tells which image it came from.
 */
package com.dorvinia.picturequotes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.Spinner;

import com.dorvinia.texto.AddTextQuotesActivity;
import com.dorvinia.texto.Vector2D;
import com.dorvinia.texto.callback.ColorPickCallback;
import com.dorvinia.texto.gallery.TemplateAdapter;
import com.dorvinia.texto.sizing.ScaleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	static Bitmap filled(int width, int height, int colour) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		return bitmap;
	}

	@Test
	public void watermarkSitsBottomRightAndShrinksToAWiderPicture() {
		// A 20 by 10 mark on a 100 by 80 picture keeps its size in the corner, covering x 80 to 99
		// and y 70 to 79; column 79 and row 69 stay blue.
		Bitmap result = DrawUtils.overlayBitmap(filled(100, 80, Color.BLUE), filled(20, 10, Color.RED));
		assertEquals(Color.RED, result.getPixel(99, 79));
		assertEquals(Color.RED, result.getPixel(80, 70));
		assertEquals(Color.BLUE, result.getPixel(79, 79));
		assertEquals(Color.BLUE, result.getPixel(99, 69));

		// A 200 by 40 mark on a 50 wide picture is scaled to the width: 50 / 200 = 0.25 gives 50
		// by 10, covering rows 90 to 99, while row 89 stays blue.
		result = DrawUtils.overlayBitmap(filled(50, 100, Color.BLUE), filled(200, 40, Color.RED));
		assertEquals(Color.RED, result.getPixel(0, 99));
		assertEquals(Color.RED, result.getPixel(49, 90));
		assertEquals(Color.BLUE, result.getPixel(0, 89));
	}

	@Test
	public void wordStartFromTheEndOfTheText() {
		// Searching back from 11, the end of "hello world", stops after the space at index 6,
		// where "world" begins.
		assertEquals(6, DrawUtils.findWordStart("hello world", 11));
	}

	@Test
	public void anglesAndSizesFollowTheScreen() {
		Vector2D right = new Vector2D();
		right.set(5, 0);
		Vector2D down = new Vector2D();
		down.set(0, 3);
		// The angle from (5, 0) to (0, 3) is 90 degrees whatever the lengths; length() gives 1 for
		// (5, 0), not 5.
		assertEquals(90, Vector2D.angleBetween(right, down), 0.001);
		assertEquals(1, right.length(), 0.001);

		// ScaleUtils reads these statics, so they are set here; at 720 by 1280 both calls scale by
		// two thirds, 540 to 360 and 960 to 640.
		MainActivity.screenWidth = 720;
		MainActivity.screenHeight = 1280;
		MainActivity.aspectRatio = 720f / 1280f;
		assertEquals(360, ScaleUtils.scaleWidth(540), 0.01);
		assertEquals(640, ScaleUtils.scaleHeight(960), 0.5);
	}

	@Test
	public void templatesListOnlyInTemplateMode() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The "template" mode lists 26 items and "grid" lists none.
		assertEquals(26, new TemplateAdapter(activity, "template").getItemCount());
		assertEquals(0, new TemplateAdapter(activity, "grid").getItemCount());
	}

	@Test
	public void quoteListReopensInTheStoredLanguage() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Stored language 3 reopens the spinner at position 2 and fills the list from funnyquotes3
		// for category 5.
		home.getSharedPreferences("MY_PREFS_NAME", 0).edit().putInt("language", 3).commit();
		MyQuotesActivity list = Robolectric.buildActivity(MyQuotesActivity.class,
				new Intent().putExtra("categoryPosition", 5)).setup().get();
		assertEquals(2, ((Spinner) list.findViewById(R.id.spinner1)).getSelectedItemPosition());
		assertEquals(list.getResources().getStringArray(R.array.funnyquotes3)[0],
				QuotesTest.text(MyQuotesActivity.quoteList, 0, R.id.textView1));
	}

	/**
	 * Records the last colour passed to onColorPicked; it starts at 1, so white or green can only
	 * come from a call.
	 */
	static class Picked extends Activity implements ColorPickCallback {
		int colour = 1;

		@Override
		public void onColorPicked(int color) {
			colour = color;
		}
	}

	@Test
	public void colourPickerGivesWhiteUntilAPixelOfThePictureIsTouched() {
		Picked editor = new Picked();
		// The picker reads the callback and the source bitmap from these statics, so both are set
		// before it is built.
		AddTextQuotesActivity.colorPickCallback = editor;
		AddTextQuotesActivity.colorSourceBitmap = filled(40, 40, Color.GREEN);
		PickColorImageActivity picker = Robolectric.buildActivity(PickColorImageActivity.class).setup().get();
		// Done with no touch reports white.
		picker.findViewById(R.id.img_done).performClick();
		assertEquals(Color.WHITE, editor.colour);

		picker = Robolectric.buildActivity(PickColorImageActivity.class).setup().get();
		EditorTest.touch(picker.findViewById(R.id.img_base), MotionEvent.ACTION_DOWN, 10, 10);
		// A move far past the 40 by 40 picture must not change the green pick.
		EditorTest.touch(picker.findViewById(R.id.img_base), MotionEvent.ACTION_MOVE, 500, 500);
		picker.findViewById(R.id.img_done).performClick();
		assertEquals(Color.GREEN, editor.colour);

		// The picture is shown at screen width: the touched pixel is read from what is shown.
		int[] halves = new int[40 * 40];
		for (int i = 0; i < halves.length; i++) {
			// i % 40 is the column, so columns 0 to 19 are red and 20 to 39 blue.
			halves[i] = i % 40 < 20 ? Color.RED : Color.BLUE;
		}
		AddTextQuotesActivity.colorSourceBitmap = Bitmap.createBitmap(halves, 40, 40, Bitmap.Config.ARGB_8888);
		picker = Robolectric.buildActivity(PickColorImageActivity.class).setup().get();
		// Column 30 of the bitmap is blue, yet the pick is red: the shown image is wider than 60
		// pixels, so x 30 falls in its left half.
		EditorTest.touch(picker.findViewById(R.id.img_base), MotionEvent.ACTION_DOWN, 30, 5);
		picker.findViewById(R.id.img_done).performClick();
		assertEquals(Color.RED, editor.colour);
	}
}
