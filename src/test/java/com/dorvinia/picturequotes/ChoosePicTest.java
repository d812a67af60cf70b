/*
 * Robolectric tests that reach ChoosePicActivity from the home list through Launcher. open clicks
 * a category row and returns the next started screen. thumbnail reads which drawable resource an
 * ImageView was built from, and picture writes a solid blue PNG of a given size. One test checks
 * the title, the thumbnails, a drawer switch and the extras sent to the editor. The other checks
 * that gallery and camera pictures are resized before the editor opens, including when the screen
 * is recreated during capture.
 */
package com.dorvinia.picturequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.texto.AddTextQuotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChoosePicTest {

	static ChoosePicActivity open(int category) {
		MainActivity home = Launcher.home();
		ListView list = home.findViewById(R.id.list);
		// performItemClick needs a row view, so one is made through the adapter, and the position
		// also serves as the id.
		list.performItemClick(list.getAdapter().getView(category, null, list), category, category);
		return (ChoosePicActivity) Launcher.next();
	}

	static int thumbnail(Activity activity, int id) {
		// Returns the resource id the drawable was created from, so thumbnails are compared by id
		// rather than by pixels.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static File picture(File file, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		// Creates any missing parent folders, so a file can be written under a folder that does
		// not exist yet.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void drawerSwitchesCategoryAndAThumbnailOpensTheEditor() {
		ChoosePicActivity choose = open(0);
		TextView title = choose.findViewById(R.id.toolbar_title);
		assertEquals("Love", title.getText().toString());
		TypedArray love = choose.getResources().obtainTypedArray(R.array.love_small_imgs);
		// The first and tenth views must show the first and tenth resources of the category's
		// array.
		assertEquals(love.getResourceId(0, 0), thumbnail(choose, R.id.image1));
		assertEquals(love.getResourceId(9, 0), thumbnail(choose, R.id.image10));

		RecyclerView drawer = choose.findViewById(R.id.RecyclerView);
		// The drawer is measured and laid out by hand so that findViewHolderForAdapterPosition
		// finds bound holders; 4000 px of height leaves room to reach position 10.
		drawer.measure(0, 0);
		drawer.layout(0, 0, 400, 4000);
		drawer.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.rowText).performClick();
		assertEquals("Wedding", title.getText().toString());
		// categoryNumber takes the drawer position itself, so Wedding at drawer row 10 gives 10.
		assertEquals(10, ChoosePicActivity.categoryNumber);
		TypedArray wedding = choose.getResources().obtainTypedArray(R.array.wedding_small_imgs);
		assertEquals(wedding.getResourceId(2, 0), thumbnail(choose, R.id.image3));

		choose.findViewById(R.id.image3).performClick();
		Intent editor = shadowOf(choose).getNextStartedActivity();
		assertEquals(AddTextQuotesActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals("alreadyDefined", editor.getStringExtra("modeOfChosingPic"));
		// picNumber counts from 1: image3 sends 3, matching index 2 of the array checked above.
		assertEquals(3, editor.getIntExtra("picNumber", 0));
	}

	@Test
	public void yourPhotoFromGalleryOrCameraOpensTheEditorResized() throws Exception {
		ChoosePicActivity choose = open(7);
		choose.findViewById(R.id.your_photo).performClick();
		Dialog chooser = ShadowDialog.getLatestDialog();
		chooser.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(choose).getNextStartedActivityForResult().intent;
		// 4000x3000 is larger than the screen, so the picture must come back reduced while keeping
		// 4:3 within 0.05.
		File photo = picture(new File(choose.getCacheDir(), "photo.png"), 4000, 3000);
		shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Intent editor = shadowOf(choose).getNextStartedActivity();
		assertEquals("usermode", editor.getStringExtra("modeOfChosingPic"));
		Bitmap selected = ChoosePicActivity.selectedBitmap;
		assertNotNull(selected);
		assertTrue(selected.getWidth() <= choose.screenWidth && selected.getHeight() <= choose.imageHeight);
		assertEquals(4f / 3f, (float) selected.getWidth() / selected.getHeight(), 0.05f);
		// The chooser finishes itself after handing the picture on.
		assertTrue(choose.isFinishing());
		Launcher.start(editor);
		// The editor must hold the very same bitmap object that the chooser produced.
		assertSame(selected, AddTextQuotesActivity.backgroundBitmap);

		choose = open(7);
		choose.findViewById(R.id.your_photo).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
		Intent capture = shadowOf(choose).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The capture output goes through the app's content provider rather than a file URI.
		assertEquals("com.dorvinia.picturequotes.provider", output.getAuthority());
		// Writes a 300x600 picture to the file the activity reads after capture.
		picture(new File(Environment.getExternalStorageDirectory(), ".temp.jpg"), 300, 600);
		// The screen is recreated while the camera app is open.
		choose = (ChoosePicActivity) Launcher.controllers.get(choose).recreate().get();
		// The result carries an empty intent, so the picture has to be found by its saved path,
		// and that path must survive the recreation.
		shadowOf(choose).receiveResult(capture, Activity.RESULT_OK, new Intent());
		assertEquals("usermode", shadowOf(choose).getNextStartedActivity().getStringExtra("modeOfChosingPic"));
		// The tall 300x600 picture is expected to be bound by height, coming back exactly
		// imageHeight tall.
		assertEquals((int) choose.imageHeight, ChoosePicActivity.selectedBitmap.getHeight());
	}
}
