/*
 * Stores Quote and SelectText records in a local SQLite database named quotesDB and reads them
 * back, with one table for each type. SQLiteOpenHelper runs onCreate on first open to build both
 * tables; on a version change it runs onUpgrade, which drops and rebuilds them and loses every
 * stored row. The insert methods map each getter to a column by name, but getQuotes and
 * getSelectTexts map columns back by position, so both readers rely on the column order written in
 * onCreate. Every column except id is declared TEXT, including the numeric column key that reads
 * filter on.
 */
package com.dorvinia.texto.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class QuotesDbHelper extends SQLiteOpenHelper {


    public QuotesDbHelper(Context context) {
        // Version 1; raising this number makes the framework call onUpgrade, which wipes both
        // tables.
        super(context, "quotesDB", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Order matters because getQuotes reads by index: index 0 is id and the rest follow as
        // listed, so the trailing counts here start from 1 rather than 0.
        String quotesTable = "CREATE TABLE quotes"+ "(id INTEGER PRIMARY KEY," +
                "template TEXT," +
                "collum_id TEXT," +
                "gravity TEXT," +
                "scale TEXT," +
                "text_value TEXT," +    //6
                "size TEXT," +          //7
                "color TEXT," +         //8
                "font TEXT," +          //9
                "shadow_dx TEXT," +     //10
                "shadow_dy TEXT," +     //11
                "shadow_radious TEXT," +    //12
                "shadow_color TEXT," +      //13
                "shader TEXT," +            //14
                "text_bold TEXT," +         //15
                "text_italic TEXT," +       //16
                "text_underline TEXT," +    //17
                "text_strik TEXT" + ")";       //18

        // Same style columns as quotes, but without template, gravity, scale or text_value, and
        // with text_id, start and end after collum_id; getSelectTexts reads indexes 0 to 16 in
        // this order.
        String selectTextTable = "CREATE TABLE select_text"+ "(id INTEGER PRIMARY KEY," +
                "collum_id TEXT," +
                "text_id TEXT," +
                "start TEXT," +
                "end TEXT," +
                "size TEXT," +
                "color TEXT," +
                "font TEXT," +
                "shadow_dx TEXT," +
                "shadow_dy TEXT," +
                "shadow_radious TEXT," +
                "shadow_color TEXT," +
                "shader TEXT," +
                "text_bold TEXT," +
                "text_italic TEXT," +
                "text_underline TEXT," +
                "text_strik TEXT" + ")";

        // Both tables are created in the same call, so a new database always has both.
        db.execSQL(quotesTable);
        db.execSQL(selectTextTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No data is migrated; all quotes and select texts are dropped before the schema is
        // rebuilt.
        db.execSQL("DROP TABLE IF EXISTS quotes");
        db.execSQL("DROP TABLE IF EXISTS select_text");
        onCreate(db);

    }

    /**
     * Writes one quotes row; id is not in the values, so SQLite assigns the next rowid through
     * INTEGER PRIMARY KEY, and the caller does not get that id back.
     */
    public void insertQuote(Quote quote) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Creating content values
        ContentValues values = new ContentValues();
        values.put("template", quote.getTemplate());
        // columnId and gravity are ints put into TEXT columns, so SQLite keeps their text form,
        // for example 3 is stored as "3".
        values.put("collum_id", quote.getColumnId());
        values.put("gravity", quote.getGravity());
        values.put("scale", quote.getScale());
        values.put("text_value",quote.getTextValue());
        values.put("size",quote.getSize());
        values.put("color",quote.getColor());
        values.put("font",quote.getFont());
        values.put("shadow_dx",quote.getShadowDx());
        values.put("shadow_dy",quote.getShadowDy());
        values.put("shadow_radious",quote.getShadowRadius());
        values.put("shadow_color",quote.getShadowColor());
        values.put("shader",quote.getShader());
        values.put("text_bold",quote.getTextBold());
        values.put("text_italic",quote.getTextItalic());
        values.put("text_underline",quote.getTextUnderline());
        values.put("text_strik",quote.getTextStrike());

        // insert row in quotes table
        db.insert("quotes", null, values);
        // Once this closes, the next helper call opens the database again through
        // getWritableDatabase or getReadableDatabase.
        db.close(); // Closing database connection
    }



    /**
     * Returns every quotes row whose collum_id equals columnId as a new Quote, in the order SQLite
     * returns them, or an empty list when none match.
     */
    public List<Quote> getQuotes(int columnId) {
        List<Quote> quotes = new ArrayList<Quote>();

        // Select all quotes of the column
        String selectQuery = "SELECT * FROM quotes WHERE collum_id =" + columnId  + ";";

        SQLiteDatabase db = this.getWritableDatabase();
        // The key is joined into the SQL text, for example WHERE collum_id =3; SQLite applies the
        // column's TEXT affinity to the number, so rows stored as "3" match.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // Runs only if moveToFirst found a row, then reads one row per pass until moveToNext
            // returns false.
            do {
                Quote q = new Quote();
                // From here on, each cursor index matches a column position in onCreate's quotes
                // table, counted from 0.
                q.setId(Integer.parseInt(cursor.getString(0)));
                q.setTemplate(cursor.getString(1));
                // getInt turns the stored text back into a number; in SQLite, text that is not
                // numeric converts to 0.
                q.setColumnId((cursor.getInt(2)));
                q.setGravity((cursor.getInt(3)));
                q.setScale((cursor.getString(4)));
                q.setTextValue((cursor.getString(5)));
                q.setSize((cursor.getString(6)));
                q.setColor((cursor.getString(7)));
                q.setFont((cursor.getString(8)));
                q.setShadowDx((cursor.getString(9)));
                q.setShadowDy((cursor.getString(10)));
                q.setShadowRadius((cursor.getString(11)));
                q.setShadowColor((cursor.getString(12)));
                q.setShader((cursor.getString(13)));
                q.setTextBold((cursor.getString(14)));
                q.setTextItalic((cursor.getString(15)));
                q.setTextUnderline((cursor.getString(16)));
                q.setTextStrike((cursor.getString(17)));


                quotes.add(q);
            } while (cursor.moveToNext());
        }
        // The cursor is closed once every row is read; the database connection is left open.
        cursor.close();

        // return quote list
        return quotes;
    }


    /**
     * Writes one select_text row from the SelectText getters, lets SQLite assign the id, then
     * closes the connection as insertQuote does.
     */
    public void insertSelectText(SelectText text) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Creating content values
        ContentValues values = new ContentValues();
        values.put("collum_id", text.getColumnId());
        values.put("text_id", text.getTextId());
        values.put("start", text.getStart());
        values.put("end", text.getEnd());
        values.put("size", text.getSize());
        values.put("color", text.getColor());
        values.put("font", text.getFont());
        values.put("shadow_dx", text.getShadowDx());
        values.put("shadow_dy", text.getShadowDy());
        values.put("shadow_radious", text.getShadowRadius());
        values.put("shadow_color", text.getShadowColor());
        values.put("shader", text.getShader());
        values.put("text_bold", text.getTextBold());
        values.put("text_italic", text.getTextItalic());
        values.put("text_underline", text.getTextUnderline());
        values.put("text_strik", text.getTextStrike());


        // insert row in select_text table
        db.insert("select_text", null, values);
        db.close(); // Closing database connection
    }
    /**
     * Works like getQuotes for select_text: it filters on collum_id the same way, maps cursor
     * indexes 1 to 16 onto the SelectText setters, and returns an empty list when no row matches.
     */
    public List<SelectText> getSelectTexts(int columnId) {
        List<SelectText> selectTexts = new ArrayList<SelectText>();

        // Select all texts of the column
        String selectQuery = "SELECT * FROM select_text WHERE collum_id =" + columnId  + ";";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SelectText st = new SelectText();
                st.setId((Integer.parseInt(cursor.getString(0))));
                st.setColumnId((cursor.getInt(1)));
                // text_id goes in as an int and comes back through getInt from a TEXT column, as
                // collum_id does.
                st.setTextId((cursor.getInt(2)));
                st.setStart((cursor.getString(3)));
                st.setEnd((cursor.getString(4)));
                st.setSize((cursor.getString(5)));
                st.setColor((cursor.getString(6)));
                st.setFont((cursor.getString(7)));
                st.setShadowDx((cursor.getString(8)));
                st.setShadowDy((cursor.getString(9)));
                st.setShadowRadius((cursor.getString(10)));
                st.setShadowColor((cursor.getString(11)));
                st.setShader((cursor.getString(12)));
                st.setTextBold((cursor.getString(13)));
                st.setTextItalic((cursor.getString(14)));
                st.setTextUnderline((cursor.getString(15)));
                st.setTextStrike((cursor.getString(16)));
                selectTexts.add(st);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return select text list
        return selectTexts;
    }


    /**
     * Deletes every row in select_text across all columns, not just one; the quotes table is not
     * touched. execSQL works through getReadableDatabase because that call returns a writable
     * database when one can be opened.
     */
    public void clearSelectTexts(){
        SQLiteDatabase database = this.getReadableDatabase();
        String DELETE="DELETE FROM select_text ;";
        database.execSQL(DELETE);

    }

    /**
     * Sets text_value to value on every quotes row whose text_value equals oldvalue exactly, and
     * returns how many rows changed, which is 0 when none match.
     */
    public int replaceTextValue(String value, String oldvalue) {
        SQLiteDatabase db = this.getReadableDatabase();
        // values are bound as strings, null becomes "null" as before
        String sql = "UPDATE quotes SET text_value = ? WHERE text_value = ?;";
        SQLiteStatement statement = db.compileStatement(sql);
        // Because of String.valueOf, a null oldvalue matches only rows that hold the literal text
        // null, never rows whose value is SQL NULL.
        statement.bindAllArgsAsStrings(new String[]{String.valueOf(value), String.valueOf(oldvalue)});
        int updated = statement.executeUpdateDelete();
        // Releases the compiled statement after it runs; the database itself stays open.
        statement.close();
        return updated;
    }

}
