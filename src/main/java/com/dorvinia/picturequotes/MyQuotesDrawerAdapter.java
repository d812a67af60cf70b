/*
 * Drives the quotes screen's drawer, where position 0 is a header and later rows are categories.
 * Tapping a row calls selectCategory with the zero-based category index and gets back that
 * category's title. Index 0 loads the quotes saved in SQLite through QuotesDatabase, and the
 * others load string-array resources. The click handler then pushes title, quotes and index into
 * MyQuotesActivity's static fields, closes its drawer, and swaps the list's adapter for a new
 * QuoteListAdapter over the loaded quotes. Because all shared state lives in those statics,
 * MyQuotesActivity must have set them before any row is tapped.
 */
package com.dorvinia.picturequotes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MyQuotesDrawerAdapter extends
		RecyclerView.Adapter<MyQuotesDrawerAdapter.MyQuotesRowHolder> {
	Context context;
	private String[] items;
	private int[] icons;
	Typeface typeface;
	/**
	 * Indexed by category index, so the resource array needs entries 0 through 16 for every case
	 * below to work.
	 */
	String[] titles;
	String currentTitle;

	/**
	 * Holds the most recently loaded quotes and is read by the click handlers right after
	 * selectCategory fills it.
	 */
	String[] currentQuotes;

	QuotesDatabase dbHelper;
	SQLiteDatabase database;

	MyQuotesDrawerAdapter(Context context, String[] items, int[] icons) {
		this.context = context;

		titles = context.getResources().getStringArray(
				R.array.listOfManageQuotesItem);
		this.items = items;
		this.icons = icons;
		typeface = Typeface.createFromAsset(context.getAssets(),
				"lobster.otf");
	}

	/**
	 * Index 0 reads the database and indexes 1 to 16 read fixed resource arrays. For any other
	 * index the default branch leaves currentTitle and currentQuotes at the previous selection,
	 * which is null before the first one.
	 */
	private String selectCategory(int position) {

		Log.e("slect", "" + position);

		switch (position) {
		case 0:

			currentTitle = titles[0];
			Log.e("name", currentTitle);

			dbHelper = new QuotesDatabase(context);

			database = dbHelper.getWritableDatabase();
			// onUpgrade only re-runs the create-if-not-exists statement, so this makes sure the
			// quotes table exists before it is read, without dropping rows.
			dbHelper.onUpgrade(database, 0, 1);
			
			
			ArrayList<String> arrayList = dbHelper.getAllQuotes();

			// A table with no rows yields an empty array, so the list shows no entries rather than
			// failing.
			currentQuotes = arrayList.toArray(new String[arrayList.size()]);

			break;

		case 1:
			currentTitle = titles[1];
			Log.e("name", currentTitle);
			currentQuotes = context.getResources().getStringArray(
					R.array.lovequotes);
			break;
		case 2:
			currentQuotes = context.getResources().getStringArray(
					R.array.Motivational);
			currentTitle = titles[2];
			Log.e("name", currentTitle);

			break;
		case 3:
			currentTitle = titles[3];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.Sympathy);
			break;
		case 4:
			currentTitle = titles[4];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.Congratulations);
			break;
		case 5:
			currentTitle = titles[5];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.funnyquotes);
			break;
		case 6:
			currentTitle = titles[6];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.ThankYou);
			break;
		case 7:
			currentTitle = titles[7];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.famousquotes);
			break;
		case 8:
			currentTitle = titles[8];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.birthdayquotes);
			break;
		case 9:
			currentTitle = titles[9];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.friendshipquotes);
			break;
		case 10:
			currentTitle = titles[10];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.weddingquotes);
			break;
		case 11:
			currentTitle = titles[11];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.GetWellSoon);
			break;
		case 12:
			currentTitle = titles[12];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.ReligiousEvents);
			break;
		case 13:
			currentTitle = titles[13];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(R.array.Emoji);
			break;
		case 14:
			currentTitle = titles[14];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.familyquotes);
			break;

		case 15:
			currentTitle = titles[15];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.SpecialDays);
			break;

		case 16:
			currentTitle = titles[16];
			Log.e("name", currentTitle);

			currentQuotes = context.getResources().getStringArray(
					R.array.JustBecause);
			break;

		default:
			break;
		}

		// The click handlers write the same static again after this returns, so both writes carry
		// the same array.
		MyQuotesActivity.quotes=currentQuotes;
		
		return currentTitle;
	}

	@Override
	public int getItemCount() {

		return items.length + 1;
	}

	@Override
	public int getItemViewType(int position) {
		if (isHeader(position)) {
			return 0;
		}
		return 1;
	}

	@Override
	public void onBindViewHolder(MyQuotesRowHolder holder, final int position) {

		// Drawer position 1 becomes category index 0, which is the saved-quotes entry in
		// selectCategory.
		final int categoryPosition = position - 1;

		if (holder.viewType == 1) {
			holder.title.setText(items[categoryPosition]);
			holder.icon.setImageResource(icons[categoryPosition]);

			holder.title.setTypeface(typeface);

			holder.title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// selectCategory has to run first, since it fills the currentQuotes that the
					// next line copies.
					MyQuotesActivity.titleView.setText(selectCategory(categoryPosition));
					
					MyQuotesActivity.quotes = currentQuotes;
					// Close the drawer
					MyQuotesActivity.drawerLayout.closeDrawers();

					MyQuotesActivity.quoteList.invalidateViews();

					// Rebinding the drawer rows gives every listener a fresh captured position.
					MyQuotesDrawerAdapter.this.notifyDataSetChanged();

					MyQuotesActivity.position = categoryPosition;

					MyQuotesActivity.contentLayout.invalidate();

					// A new QuoteListAdapter is built on every tap, and its constructor also opens
					// the database and checks that the table exists.
					MyQuotesActivity.listAdapter = new QuoteListAdapter(context,
							MyQuotesActivity.quotes);

					MyQuotesActivity.quoteList.setAdapter(MyQuotesActivity.listAdapter);
					

					
				}

			});

			holder.icon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Same steps as the title listener in a slightly different order. Every step
					// after selectCategory reads only what it left, so the order among them does
					// not change the outcome.
					MyQuotesActivity.titleView.setText(selectCategory(categoryPosition));

					MyQuotesActivity.position = categoryPosition;

					MyQuotesActivity.quotes = currentQuotes;

					MyQuotesActivity.drawerLayout.closeDrawers();

					MyQuotesActivity.quoteList.invalidateViews();

					MyQuotesActivity.contentLayout.invalidate();

					MyQuotesDrawerAdapter.this.notifyDataSetChanged();

					MyQuotesActivity.listAdapter = new QuoteListAdapter(context,
							MyQuotesActivity.quotes);

					MyQuotesActivity.quoteList.setAdapter(MyQuotesActivity.listAdapter);
					
				}
			});
		}
	}

	@Override
	public MyQuotesRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.drawer_item_row, parent, false);
			return new MyQuotesRowHolder(itemView, viewType);
		} else if (viewType == 0) {
			View headerView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.header_drawer, parent, false);
			return new MyQuotesRowHolder(headerView, viewType);
		}
		// Only types 0 and 1 come from getItemViewType, so this branch is never taken for this
		// adapter's own positions.
		return null;
	}

	private boolean isHeader(int position) {
		return position == 0;
	}

	public static class MyQuotesRowHolder extends RecyclerView.ViewHolder {
		TextView title;
		ImageView icon;
		int viewType;

		public MyQuotesRowHolder(View itemView, int viewType) {
			super(itemView);

			// A header holder keeps title and icon null, which is why onBindViewHolder checks
			// viewType before touching them.
			if (viewType == 1) {
				title = (TextView) itemView.findViewById(R.id.rowText);
				icon = (ImageView) itemView.findViewById(R.id.rowIcon);
				this.viewType = 1;

			} else {
				this.viewType = 0;
			}
		}
	}

}
