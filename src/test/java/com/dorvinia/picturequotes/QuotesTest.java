/*
 * Covers the quote manager and the editor's quote list. The static helpers build a ListView row
 * straight from its adapter, read a TextView in it, or click it as an item, so no layout is
 * needed. The first test adds wedding quotes, checks them in My Quotes, removes them, and checks
 * the static quotes and quoteList of MyQuotesActivity. The second test switches the language
 * spinner and checks the list and the stored language.
 */
package com.dorvinia.picturequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

	static String text(ListView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static void click(ListView list, int position) {
		// The row view, position and id are all the same index.
		list.performItemClick(row(list, position), position, position);
	}

	@Test
	public void quotesAddedFromACategoryShowInMyQuotesUntilRemoved() {
		MainActivity home = Launcher.home();
		home.findViewById(R.id.manage_quotes).performClick();
		ManageQuotesActivity manage = (ManageQuotesActivity) Launcher.next();
		ListView categories = manage.findViewById(R.id.list);
		// My Quotes takes row 0 ahead of the categories, so Wedding is row 10 here while home
		// lists it at 9.
		assertEquals(17, categories.getCount());
		assertEquals("My Quotes", text(categories, 0, R.id.rowText));
		assertEquals("Wedding", text(categories, 10, R.id.rowText));

		click(categories, 10);
		ManageBirthdayQuotesActivity wedding = (ManageBirthdayQuotesActivity) Launcher.next();
		assertEquals(10, wedding.getIntent().getIntExtra("categoryposition", 0));
		assertEquals("Wedding", ((TextView) wedding.findViewById(R.id.header_text)).getText().toString());
		String[] weddingQuotes = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.weddingquotes);
		ListView quotes = wedding.findViewById(R.id.list);
		assertEquals(weddingQuotes[0], text(quotes, 0, R.id.quote_text));
		// Two taps on quote 0 and one on quote 1 add three entries; the duplicate of quote 0 is
		// kept, as the count of 3 below shows.
		row(quotes, 0).findViewById(R.id.quote_action).performClick();
		row(quotes, 0).findViewById(R.id.quote_action).performClick();
		row(quotes, 1).findViewById(R.id.quote_action).performClick();

		// The categories list is still held from the manage screen, and row 0 opens My Quotes.
		click(categories, 0);
		ManageMyQuotesActivity mine = (ManageMyQuotesActivity) Launcher.next();
		ListView myList = mine.findViewById(R.id.list);
		assertEquals(3, myList.getCount());
		// Removing a quote added twice takes every copy off the list, as it does in the database.
		row(myList, 0).findViewById(R.id.quote_action).performClick();
		// The count is read from the adapter after removal: both copies of quote 0 go, leaving one
		// entry, quote 1.
		assertEquals(1, myList.getAdapter().getCount());
		assertEquals(weddingQuotes[1], text(myList, 0, R.id.quote_text));

		// The editor's quote list shows My Quotes under its drawer's row 0.
		MyQuotesActivity list = Robolectric.buildActivity(MyQuotesActivity.class,
				new Intent().putExtra("categoryPosition", 10)).setup().get();
		androidx.recyclerview.widget.RecyclerView drawer = list.findViewById(R.id.RecyclerView);
		// Holders exist only after measure and layout.
		drawer.measure(0, 0);
		drawer.layout(0, 0, 400, 2000);
		// The click loads My Quotes into the static quotes array and quoteList, so both hold only
		// weddingQuotes[1].
		drawer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rowText).performClick();
		assertEquals(Arrays.asList(weddingQuotes[1]), Arrays.asList(MyQuotesActivity.quotes));
		assertEquals(1, MyQuotesActivity.quoteList.getAdapter().getCount());

		// Opened on row 0, the list shows what My Quotes holds now.
		row(myList, 0).findViewById(R.id.quote_action).performClick();
		// A list created after the last quote was removed shows none, so it reads My Quotes when
		// it is created.
		Robolectric.buildActivity(MyQuotesActivity.class, new Intent().putExtra("categoryPosition", 0)).setup();
		assertEquals(0, MyQuotesActivity.quoteList.getAdapter().getCount());
	}

	@Test
	public void quoteListFollowsTheChosenLanguage() {
		MyQuotesActivity list = Robolectric.buildActivity(MyQuotesActivity.class,
				new Intent().putExtra("categoryPosition", 8)).setup().get();
		String[] english = list.getResources().getStringArray(R.array.birthdayquotes);
		String[] german = list.getResources().getStringArray(R.array.birthdayquotes2);
		assertEquals(english[0], text(MyQuotesActivity.quoteList, 0, R.id.textView1));
		Spinner spinner = list.findViewById(R.id.spinner1);
		// Spinner position 1 reloads the list from birthdayquotes2 and stores language 2, one
		// above the position; RulesTest checks the same offset going the other way.
		spinner.setSelection(1);
		assertEquals(german[0], text(MyQuotesActivity.quoteList, 0, R.id.textView1));
		assertEquals(2, list.getSharedPreferences("MY_PREFS_NAME", 0).getInt("language", 0));
		assertTrue(english[0] != german[0]);
	}
}
