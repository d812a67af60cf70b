/*
 * List adapter over a fixed array of quotes. Each row has a button that copies its quote into
 * QuotesDatabase and confirms with a toast. Rows are reused through convertView, so getView
 * rewrites the text and the click listener on every call.
 */
package com.dorvinia.picturequotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/*
 * list adapter showing a category's quotes; each can be added to My Quotes
 */
public class ManageBirthdayQuotesAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	String[] quotes;
	/**
	 * One database helper serves the adapter for its whole life and is shared by every row's
	 * button.
	 */
	QuotesDatabase dbHelper;

	ManageBirthdayQuotesAdapter(Context context, String[] quotes) {
		this.context = context;
		this.quotes = quotes;
		inflater = LayoutInflater.from(context);
		dbHelper = new QuotesDatabase(context);
	}

	@Override
	public int getCount() {
		return quotes.length;
	}

	@Override
	public Object getItem(int position) {
		return quotes[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.manage_quote_row, parent, false);
		}
		((TextView) row.findViewById(R.id.quote_text)).setText(quotes[position]);
		Button add = (Button) row.findViewById(R.id.quote_action);
		add.setText(R.string.add_to_my_quotes);
		// A new listener replaces the old one on each bind, so a recycled row's button adds the
		// quote it shows now, not the one it first showed.
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The quote array is left unchanged, so the row stays in this list after its quote
				// is added.
				dbHelper.insertQuote(quotes[position]);
				Toast.makeText(context, R.string.added_to_my_quotes, Toast.LENGTH_SHORT).show();
			}
		});
		return row;
	}
}
