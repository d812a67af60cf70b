/*
 * Editor screen that places movable texts over the chosen picture and renders the result. onCreate
 * takes the background either from ChoosePicActivity.selectedBitmap or from a numbered bundled
 * thumbnail. Other screens hand their results back through static fields: a chosen quote arrives
 * as selectedQuote with isQuoteSelected and is added in onResume, a colour arrives through
 * onColorPicked, and a template number arrives through onTemplatePicked, which builds styled texts
 * from the template tables. finishPicture draws the picture area into a bitmap, adds the watermark
 * unless isAdsDisabled is set, and opens SaveAndShareActivity.
 */
package com.dorvinia.texto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.picturequotes.ChoosePicActivity;
import com.dorvinia.picturequotes.DrawUtils;
import com.dorvinia.picturequotes.MyQuotesActivity;
import com.dorvinia.picturequotes.PickColorImageActivity;
import com.dorvinia.picturequotes.R;
import com.dorvinia.picturequotes.SaveAndShareActivity;
import com.dorvinia.texto.callback.ColorPickCallback;
import com.dorvinia.texto.db.Quote;
import com.dorvinia.texto.db.QuotesDbHelper;
import com.dorvinia.texto.db.SelectText;
import com.dorvinia.texto.gallery.TemplateAdapter;
import com.dorvinia.texto.listener.TemplatePicker;
import com.dorvinia.texto.sizing.ScaleUtils;
import com.dorvinia.texto.views.TextControlView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * The editor: shows the chosen picture and lets the user put quotes and template texts on it,
 * colour them, and hand the finished picture to SaveAndShareActivity.
 */
public class AddTextQuotesActivity extends Activity implements View.OnClickListener, ColorPickCallback, TemplatePicker {

	/**
	 * This is static so other classes can reach the text layer without a reference to this
	 * activity; each onCreate replaces it.
	 */
	public static RelativeLayout textContainer;
	/**
	 * onResume reads this only while isQuoteSelected is true and clears that flag after adding the
	 * text, so one pick gives one text.
	 */
	public static String selectedQuote;
	public static int quoteMode;
	public static boolean isQuoteSelected, isEditMode;
	public static Bitmap currentBitmap;
	public static View hintView;
	/**
	 * The activity whose onColorPicked should get the picked colour; it is set just before the
	 * picker opens.
	 */
	public static Activity colorPickCallback;
	/**
	 * The picker samples from the plain background, not from the picture with its texts.
	 */
	public static Bitmap colorSourceBitmap;
	/**
	 * withoutWatermarkBitmap is the plain render; finalBitmap is either that same object or a
	 * watermarked copy of it.
	 */
	public static Bitmap finalBitmap, backgroundBitmap, withoutWatermarkBitmap;
	/**
	 * The text being edited: the last one touched or added; a picked colour applies to it.
	 */
	public static TextControlView pendingEdit;
	/**
	 * True once the picture was handed to SaveAndShareActivity; while set, the texts' controls
	 * stay hidden when the editor comes back.
	 */
	public static boolean editFlag;

	RelativeLayout pictureArea;
	ImageView backgroundView;
	RecyclerView templateList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_text_quotes);

		pictureArea = (RelativeLayout) findViewById(R.id.picture_area);
		backgroundView = (ImageView) findViewById(R.id.background);
		textContainer = (RelativeLayout) findViewById(R.id.text_container);
		hintView = findViewById(R.id.hint);
		templateList = (RecyclerView) findViewById(R.id.template_list);
		templateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		findViewById(R.id.btn_quote).setOnClickListener(this);
		findViewById(R.id.btn_colour).setOnClickListener(this);
		findViewById(R.id.btn_templates).setOnClickListener(this);
		findViewById(R.id.btn_finish).setOnClickListener(this);
		// Static state would otherwise carry over from an earlier editor, letting a colour reach a
		// text of a screen that is gone or keeping handles hidden.
		pendingEdit = null;
		editFlag = false;
		isQuoteSelected = false;

		Intent intent = getIntent();
		// The constant is compared first, so a missing extra falls to the bundled-picture branch
		// instead of throwing a NullPointerException.
		if ("usermode".equals(intent.getStringExtra("modeOfChosingPic"))) {
			backgroundBitmap = ChoosePicActivity.selectedBitmap;
		} else {
			// picNumber counts from 1 while the TypedArray counts from 0, so picNumber 3 reads
			// index 2. A missing extra falls back to the first picture.
			int picNumber = intent.getIntExtra("picNumber", 1);
			backgroundBitmap = BitmapFactory.decodeResource(getResources(),
					ChoosePicActivity.smallImages.getResourceId(picNumber - 1, 0));
		}
		// At this point both names refer to the same bitmap object.
		currentBitmap = backgroundBitmap;
		backgroundView.setImageBitmap(backgroundBitmap);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on return from MyQuotesActivity. The flag is cleared so a later resume, such as
		// after the colour picker, does not add the quote again.
		if (isQuoteSelected) {
			addText(selectedQuote);
			isQuoteSelected = false;
		}
		if (!editFlag) {
			// Every child of textContainer is cast to TextControlView here, so no other kind of
			// view may be added to it.
			for (int i = 0; i < textContainer.getChildCount(); i++) {
				((TextControlView) textContainer.getChildAt(i)).setControlItemsHidden(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_quote:
			Intent intent = new Intent(this, MyQuotesActivity.class);
			intent.putExtra("categoryPosition", ChoosePicActivity.categoryNumber);
			startActivity(intent);
			break;
		case R.id.btn_colour:
			// These are handed over through statics rather than intent extras, so they must be set
			// before startActivity.
			colorPickCallback = this;
			colorSourceBitmap = backgroundBitmap;
			startActivity(new Intent(this, PickColorImageActivity.class));
			break;
		case R.id.btn_templates:
			if (templateList.getVisibility() == View.VISIBLE) {
				templateList.setVisibility(View.GONE);
			} else {
				// The adapter is built on the first opening only, and each tap toggles the strip
				// between shown and gone.
				if (templateList.getAdapter() == null) {
					templateList.setAdapter(new TemplateAdapter(this, "template"));
				}
				templateList.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btn_finish:
			finishPicture();
			break;
		}
	}

	TextControlView addText(CharSequence text) {
		TextControlView view = new TextControlView(this);
		view.setText(text);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Every new text starts centred; moves are kept as translations, so this layout rule never
		// changes afterwards.
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textContainer.addView(view, params);
		// A new text becomes the colour target at once, so a colour picked next applies to it.
		pendingEdit = view;
		return view;
	}

	@Override
	public void onColorPicked(int color) {
		// 0 is the picker's Back signal, so transparent black can never be applied as a colour.
		if (color == 0) {
			return;
		}
		TextControlView target = pendingEdit;
		// With no current target the topmost text, which is the last child, is coloured; with no
		// texts at all the colour is dropped.
		if (target == null && textContainer.getChildCount() > 0) {
			target = (TextControlView) textContainer.getChildAt(textContainer.getChildCount() - 1);
		}
		if (target != null) {
			target.setTextColor(color);
		}
	}

	@Override
	public void onTemplatePicked(int template) {
		QuotesDbHelper db = new QuotesDbHelper(this);
		List<Quote> quotes = db.getQuotes(template);
		// An empty result is taken to mean the tables are not filled yet, so the asset is loaded
		// and the query runs once more. A template missing from the asset still gives no texts.
		if (quotes.isEmpty()) {
			loadTemplates(db);
			quotes = db.getQuotes(template);
		}
		List<SelectText> selectTexts = db.getSelectTexts(template);
		// Closed before the views are built, since every row needed is already in the two lists.
		db.close();

		for (int i = 0; i < quotes.size(); i++) {
			Quote quote = quotes.get(i);
			SpannableString text = new SpannableString(quote.getTextValue());
			// text_id is the 1-based order of the quote row within its template.
			for (SelectText selectText : selectTexts) {
				if (selectText.getTextId() == i + 1) {
					applySpans(text, selectText);
				}
			}
			TextControlView view = addText(text);
			styleText(view.getTextView(), quote);
			// The scale is stored as text; a value that does not parse throws
			// NumberFormatException and ends the loop.
			float scale = Float.parseFloat(quote.getScale());
			view.setScaleX(scale);
			view.setScaleY(scale);
			// Spreads the texts vertically around the centre, one ScaleUtils.scaleWidth(300) step
			// apart. With 3 texts, i = 0, 1, 2 gives offsets of -1, 0 and +1 steps; with 2 texts
			// it gives -0.5 and +0.5.
			view.setTranslationY((i - (quotes.size() - 1) / 2f) * ScaleUtils.scaleWidth(300));
		}
		// The strip closes and the hint goes, since the picture now has text.
		templateList.setVisibility(View.GONE);
		hintView.setVisibility(View.INVISIBLE);
	}

	// First use: fills both tables from assets/templates.txt ('|'-separated, constructor order).
	private void loadTemplates(QuotesDbHelper db) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getAssets().open("templates.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// The -1 limit keeps trailing empty fields: "a|b||" splits into 4 fields instead
				// of 2, so rows that end in empty values still reach their last index.
				String[] f = line.split("\\|", -1);
				// Lines whose first field is neither q nor s are skipped.
				if (f[0].equals("q")) {
					db.insertQuote(new Quote(f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]), f[4], f[5],
							f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13], f[14], f[15], f[16], f[17]));
				} else if (f[0].equals("s")) {
					db.insertSelectText(new SelectText(Integer.parseInt(f[1]), Integer.parseInt(f[2]), f[3], f[4],
							f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13], f[14], f[15], f[16]));
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private Typeface font(String name) {
		// An empty or null name gives a null typeface, which setTypeface treats as the default
		// family in the given style.
		return TextUtils.isEmpty(name) ? null : Typeface.createFromAsset(getAssets(), name);
	}

	private void styleText(TextView textView, Quote quote) {
		textView.setGravity(quote.getGravity());
		// The stored size passes through ScaleUtils.scaleWidth and is set in raw pixels, so the
		// platform adds no sp scaling of its own.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleUtils.scaleWidth(Float.parseFloat(quote.getSize())));
		textView.setTextColor(Color.parseColor(quote.getColor()));
		// Bold and italic combine by OR, so both true gives Typeface.BOLD_ITALIC.
		int style = ("true".equals(quote.getTextBold()) ? Typeface.BOLD : 0)
				| ("true".equals(quote.getTextItalic()) ? Typeface.ITALIC : 0);
		textView.setTypeface(font(quote.getFont()), style);
		float radius = Float.parseFloat(quote.getShadowRadius());
		// A radius of 0 or less leaves the text without a shadow, and the offset and colour fields
		// are then never parsed.
		if (radius > 0) {
			textView.setShadowLayer(radius, Float.parseFloat(quote.getShadowDx()),
					Float.parseFloat(quote.getShadowDy()), Color.parseColor(quote.getShadowColor()));
		}
		// The flags are added to the current ones, so flags already set, such as anti-aliasing,
		// stay on.
		int flags = textView.getPaintFlags();
		if ("true".equals(quote.getTextUnderline())) {
			flags |= Paint.UNDERLINE_TEXT_FLAG;
		}
		if ("true".equals(quote.getTextStrike())) {
			flags |= Paint.STRIKE_THRU_TEXT_FLAG;
		}
		textView.setPaintFlags(flags);
	}

	private void applySpans(SpannableString text, SelectText selectText) {
		// Both bounds are clamped to the text length, so a range written for a longer text ends at
		// the last character: start 5 and end 40 on a 20-character text span 5 to 20.
		int start = Math.min(Integer.parseInt(selectText.getStart()), text.length());
		int end = Math.min(Integer.parseInt(selectText.getEnd()), text.length());
		int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
		if (!TextUtils.isEmpty(selectText.getSize())) {
			text.setSpan(new AbsoluteSizeSpan((int) ScaleUtils.scaleWidth(Float.parseFloat(selectText.getSize()))),
					start, end, flag);
		}
		if (!TextUtils.isEmpty(selectText.getColor())) {
			text.setSpan(new ForegroundColorSpan(Color.parseColor(selectText.getColor())), start, end, flag);
		}
		// TypefaceSpan(Typeface) exists only from API 28, so on older devices the font part of the
		// range is dropped while the other styles still apply.
		if (!TextUtils.isEmpty(selectText.getFont()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			text.setSpan(new TypefaceSpan(font(selectText.getFont())), start, end, flag);
		}
		if ("true".equals(selectText.getTextBold())) {
			text.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
		}
		if ("true".equals(selectText.getTextItalic())) {
			text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flag);
		}
		if ("true".equals(selectText.getTextUnderline())) {
			text.setSpan(new UnderlineSpan(), start, end, flag);
		}
		if ("true".equals(selectText.getTextStrike())) {
			text.setSpan(new StrikethroughSpan(), start, end, flag);
		}
		// An empty radius counts as 0, so no shadow span is added and the other shadow fields are
		// not read.
		final float radius = TextUtils.isEmpty(selectText.getShadowRadius()) ? 0
				: Float.parseFloat(selectText.getShadowRadius());
		if (radius > 0) {
			final float dx = Float.parseFloat(selectText.getShadowDx());
			final float dy = Float.parseFloat(selectText.getShadowDy());
			final int color = Color.parseColor(selectText.getShadowColor());
			// This anonymous CharacterStyle sets the shadow on the paint only while its range is
			// drawn. The values are parsed once, outside updateDrawState.
			text.setSpan(new CharacterStyle() {
				@Override
				public void updateDrawState(TextPaint paint) {
					paint.setShadowLayer(radius, dx, dy, color);
				}
			}, start, end, flag);
		}
	}

	private void finishPicture() {
		// Called before drawing, so whatever it hides stays out of the rendered bitmap.
		ScaleUtils.hideNonTextViews();
		// The bitmap matches the picture area's current pixel size; an area that has not been laid
		// out has width or height 0, and createBitmap rejects that.
		withoutWatermarkBitmap = Bitmap.createBitmap(pictureArea.getWidth(), pictureArea.getHeight(),
				Bitmap.Config.ARGB_8888);
		pictureArea.draw(new Canvas(withoutWatermarkBitmap));
		// After a purchase the plain render is passed on as the same object, with no watermark.
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAdsDisabled", false)) {
			finalBitmap = withoutWatermarkBitmap;
		} else {
			finalBitmap = DrawUtils.overlayBitmap(withoutWatermarkBitmap,
					BitmapFactory.decodeResource(getResources(), R.drawable.watermark));
		}
		// Set before leaving so onResume keeps the handles hidden when the user comes back.
		editFlag = true;
		Intent intent = new Intent(this, SaveAndShareActivity.class);
		intent.putExtra("WhichActivity", "saveAndShare");
		startActivity(intent);
	}
}
