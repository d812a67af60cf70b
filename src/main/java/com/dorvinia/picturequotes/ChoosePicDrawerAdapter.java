/*
 * Feeds a RecyclerView drawer where position 0 is a header and each later position is a category
 * row. Each row's title and icon come from the items and icons arrays, offset by one. Tapping a
 * row's title or icon turns its position into a category key and a display title. The key goes to
 * the hosting context through QuoteSelectListener, while the position and title go into
 * ChoosePicActivity's static fields, and then that activity's drawer is closed. The constructor
 * casts the context to QuoteSelectListener, so any other context throws ClassCastException when
 * the adapter is built.
 */
package com.dorvinia.picturequotes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ChoosePicDrawerAdapter extends
		RecyclerView.Adapter<ChoosePicDrawerAdapter.ChoosePicRowHolder> {
	Context context;
	private String[] items;
	private int[] icons;
	Typeface typeface;
	QuoteSelectListener callback;
	String selectedCategory ;

	ChoosePicDrawerAdapter(Context context, String[] items, int[] icons) {
		this.context = context;
		this.items = items;
		this.icons = icons;
		typeface = Typeface.createFromAsset(context.getAssets(),
				"lobster.otf");
		callback=(QuoteSelectListener) context;
	}

	@Override
	public int getItemCount() {
		// The extra slot is the header, so 16 items give 17 positions, numbered 0 to 16.
		return items.length + 1;
	}

	@Override
	public int getItemViewType(int position) {
		if (isHeader(position)) {
			return 0;
		}
		return 1;
	}

	private String getTitleAt(int position) {
		String[] rows = context.getResources().getStringArray(
				R.array.listOfChoosePicItem);
		// Position 1 reads index 0, so this string array needs at least as many entries as items,
		// or a click on the last rows throws.
		return rows[position - 1];
	}

	private boolean isHeader(int position) {
		return position == 0;
	}

	@Override
	public void onBindViewHolder(ChoosePicRowHolder holder,final int position) {
		// Header holders leave title and icon null, so only type 1 holders may be bound here.
		if(holder.viewType==1){
			holder.title.setText(items[position - 1]);
			holder.icon.setImageResource(icons[position - 1]);
	
			holder.title.setTypeface(typeface);
	
			holder.title.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The key and title are both worked out from the same captured position before
					// selectItem pushes them to the listener and toolbar.
					String category=getCategoryKey(position);
					selectedCategory=getTitleAt(position);
					selectItem(position,category,selectedCategory);
					
					// The drawer is reached through ChoosePicActivity's static field, so that
					// activity must have set it before any row is tapped.
					ChoosePicActivity.drawerLayout.closeDrawers();
				}
			});
			
			holder.icon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					String category=getCategoryKey(position);
					selectedCategory=getTitleAt(position);
					selectItem(position,category,selectedCategory);
					
					ChoosePicActivity.drawerLayout.closeDrawers();
				}
			});
		}

	}

	@Override
	public ChoosePicRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.drawer_item_row, parent, false);
			return new ChoosePicRowHolder(itemView, viewType);
		} else if (viewType == 0) {
			View headerView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.header_drawer, parent, false);
			return new ChoosePicRowHolder(headerView, viewType);
		}
		// getItemViewType only yields 0 or 1, so this null is returned for no type this adapter
		// produces.
		return null;

	}

	public static class ChoosePicRowHolder extends RecyclerView.ViewHolder {
		TextView title;
		ImageView icon;
		int viewType;

		public ChoosePicRowHolder(View itemView, int viewType) {
			super(itemView);
			if (viewType == 1) {
				title = (TextView) itemView.findViewById(R.id.rowText);
				icon = (ImageView) itemView.findViewById(R.id.rowIcon);
				this.viewType = 1;

			} else {
				this.viewType = 0;
			}
		}
	}
	
	public void selectItem(int position,String category,String title) {
        // update selected item and title
		ChoosePicActivity.categoryNumber=position;
		callback.onQuoteSelected(category);
		ChoosePicActivity.toolbarTitle.setText(title);
        
    }
	
	static String getCategoryKey(int position) {

		// The order must match the drawer rows: position 1 gives "love" and position 16 gives
		// "just_because". Any position past 16 throws ArrayIndexOutOfBoundsException.
		String[] categoryKeys={"love","motivational","sympathy","congratulations","funny","thank_you",
				"famous_people","birthday","friendship","wedding","get_well_soon","religious_events","emoji","others","special_days","just_because"};
		return categoryKeys[position-1];
	}
}
