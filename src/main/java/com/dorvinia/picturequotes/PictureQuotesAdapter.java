/*
 * List adapter that shows one row per name, with the icon at the same position and the text in the
 * lobster.otf asset font. The font is loaded once in the constructor and reused by every row. Rows
 * come back through convertView, so each bind sets the title, font and icon again.
 */
package com.dorvinia.picturequotes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/*
 * list adapter showing one row per category, its icon and its name
 */
public class PictureQuotesAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	int[] icons;
	String[] names;
	Typeface typeface;

	PictureQuotesAdapter(Context context, int[] icons, String[] names) {
		this.context = context;
		this.icons = icons;
		this.names = names;
		inflater = LayoutInflater.from(context);
		// Loaded once here rather than in getView, which runs for every row that comes into view.
		typeface = Typeface.createFromAsset(context.getAssets(), "lobster.otf");
	}

	@Override
	public int getCount() {
		// The count follows names, so icons must be at least as long or getView throws
		// ArrayIndexOutOfBoundsException.
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.drawer_item_row, parent, false);
		}
		TextView title = (TextView) row.findViewById(R.id.rowText);
		ImageView icon = (ImageView) row.findViewById(R.id.rowIcon);
		title.setTypeface(typeface);
		title.setText(names[position]);
		icon.setImageResource(icons[position]);
		return row;
	}
}
