/*
 * SQLite helper for the "bookmarksManager" database, at schema version 2, holding one quotes table
 * with an autoincrement ID and a text quote column. Callers can insert a quote, delete every row
 * with a given text, read all texts in query order, count rows, or fetch one row by id as a raw
 * cursor. Each method opens its own database handle from the helper.
 */
package com.dorvinia.picturequotes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class QuotesDatabase extends SQLiteOpenHelper {

	public QuotesDatabase(Context context){
		
		super(context, "bookmarksManager", null, 2);
		
	}
	
	
	/**
	 * The id is an int, so the concatenated SQL only ever carries a number; the caller must close
	 * the returned cursor.
	 */
	public Cursor queryQuoteById(int id) {

		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from quotes where id=" + id, null);
		return cursor;
	}
	
	
	public boolean insertQuote(String content) {
		// Add the quote to the content values; the autoincrement id is not provided

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();

		contentValues.put("quote", content );

		db.insert("quotes", null, contentValues);

		return true;

	}

	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// "if not exists" makes this statement harmless to repeat, which other classes rely on
		// when they call onUpgrade directly.
		db.execSQL("create table if not exists quotes "
				+ "( ID INTEGER PRIMARY KEY   AUTOINCREMENT, quote text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version change only runs the create-if-missing statement, so existing quote rows are
		// kept.
		onCreate(db);
	}
	
	
	public Integer deleteQuote(String quote) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Removes every row whose text exactly equals quote and returns how many were removed;
		// that is 0 when none match.
		return db.delete("quotes", "quote = ? ",
				new String[] { quote });
	}
	

	public ArrayList<String> getAllQuotes() {
		ArrayList<String> quotes = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery("select * from quotes", null);
		

		// On an empty table moveToFirst leaves the cursor after the last row, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();

		while (cursor.isAfterLast() == false) {
			
			quotes.add(cursor.getString(cursor
					.getColumnIndex("quote")));
			
			cursor.moveToNext();
		}
		cursor.close();
		
		return quotes;
	}
	
	public int countQuotes() {
		SQLiteDatabase db = this.getReadableDatabase();
		// queryNumEntries returns a long, which is narrowed to int here.
		int rowCount = (int) DatabaseUtils.queryNumEntries(db, "quotes");
		return rowCount;
	}


}
