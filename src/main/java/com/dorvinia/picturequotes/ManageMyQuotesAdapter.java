/*
 * List adapter over the caller's list of saved quotes, where each row has a button that deletes
 * its quote. After a delete the shared list is refilled from the database and the list is redrawn,
 * so the rows shown follow the stored quotes rather than a local edit. Rows are reused, so getView
 * rebinds the text and the listener on each call.
 */
package com.dorvinia.picturequotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/*
 * list adapter showing My Quotes; each can be removed
 */
public class ManageMyQuotesAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	/**
	 * This is the caller's own list object: the adapter clears and refills it, so the caller sees
	 * the same contents.
	 */
	ArrayList<String> quotes;
	QuotesDatabase dbHelper;

	ManageMyQuotesAdapter(Context context, ArrayList<String> quotes) {
		this.context = context;
		this.quotes = quotes;
		inflater = LayoutInflater.from(context);
		dbHelper = new QuotesDatabase(context);
	}

	@Override
	public int getCount() {
		return quotes.size();
	}

	@Override
	public Object getItem(int position) {
		return quotes.get(position);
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
		((TextView) row.findViewById(R.id.quote_text)).setText(quotes.get(position));
		Button remove = (Button) row.findViewById(R.id.quote_action);
		remove.setText(R.string.remove_from_my_quotes);
		remove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The quote is deleted by its text, and the list is rebuilt from getAllQuotes
				// rather than by removing this position, which keeps positions in step with the
				// database.
				dbHelper.deleteQuote(quotes.get(position));
				quotes.clear();
				quotes.addAll(dbHelper.getAllQuotes());
				// Without this call the ListView keeps the old row count and goes on drawing rows
				// that no longer exist.
				notifyDataSetChanged();
			}
		});
		return row;
	}
}
