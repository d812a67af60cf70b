/*
 * Backs a ListView with one row per quote string, each shown in the lobster font. Tapping a row's
 * text stores that quote and a set of mode flags in AddTextQuotesActivity's static fields. It also
 * keeps that activity's current bitmap in selectedImage, hides its hint view, and finishes the
 * hosting activity, leaving the choice in those static fields.
 */
package com.dorvinia.picturequotes;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvinia.texto.AddTextQuotesActivity;

/*
 * list adapter showing quotes; tapping one hands it to the text editor
 */
public class QuoteListAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	QuotesDatabase dbHelper;
	SQLiteDatabase database;
	String[] quotes;
	ListItemHolder holder;
	/**
	 * Static, so it outlives any one adapter; each tap overwrites it with the editor's current
	 * bitmap.
	 */
	static Bitmap selectedImage;
	Typeface typeface;
	
	QuoteListAdapter(Context context, String[] quotes) {
		this.context = context;
		this.quotes = quotes;

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dbHelper = new QuotesDatabase(this.context);

		database = dbHelper.getWritableDatabase();
		// Re-running onUpgrade only makes sure the quotes table exists; the list returned by
		// getAllQuotes on the next line is not kept.
		dbHelper.onUpgrade(database, 0, 1);

		dbHelper.getAllQuotes();

		typeface = Typeface.createFromAsset(this.context.getAssets(),"lobster.otf");
		
	}

	@Override
	public int getCount() {
		return quotes.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, rather than the quote string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;

		// A fresh holder is made each call, but a recycled row swaps it for the one stored in its
		// tag, so the label comes from the first inflation.
		holder = new ListItemHolder();
		if (row == null) {
			row = inflater.inflate(R.layout.list_of_adapter, null);
			holder.label = (TextView) row.findViewById(R.id.textView1);
			holder.label.setTypeface(typeface);
			
			row.setTag(holder);

		} else {
			holder = (ListItemHolder) row.getTag();
		}

		holder.label.setText(quotes[position]);
		
		// The listener is set again on every bind so the captured position matches the row's
		// current quote. The tap ends by casting the context to Activity and finishing it, so the
		// adapter must be built with an Activity.
		holder.label.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				AddTextQuotesActivity.selectedQuote=quotes[position];
				AddTextQuotesActivity.quoteMode=1;
				AddTextQuotesActivity.isQuoteSelected=true;
				AddTextQuotesActivity.isEditMode=false;
				selectedImage=AddTextQuotesActivity.currentBitmap;
				// Any exception from reaching the hint view is printed and the tap still goes on
				// to finish the activity.
				try {
					AddTextQuotesActivity.hintView.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
				((Activity)context).finish();
			
			}
		});
		
		return row;
	}

	public class ListItemHolder {
		TextView label;
	}

}
