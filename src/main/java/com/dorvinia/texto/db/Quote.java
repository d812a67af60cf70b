/*
 * Holds one styled text entry of a template as a plain mutable record: the template and column it
 * belongs to, its gravity, the text itself, and its size, colour, font, shadow, shader and bold,
 * italic, underline and strike settings, mostly kept as strings. QuotesDbHelper copies each getter
 * into a column of the quotes table in insertQuote, and getQuotes fills a fresh instance through
 * the setters. No field is checked or given a default beyond Java's own, which is null for strings
 * and 0 for ints.
 */
package com.dorvinia.texto.db;

public class Quote {


    /**
     * Template key, written to the template column; getQuotes reads it back from cursor index 1.
     */
    String template;
    /**
     * The int key that getQuotes filters rows by; it is stored in the TEXT collum_id column and
     * read back with getInt.
     */
    int columnId;

    /**
     * Stored in a TEXT column and read back with getInt, so a round trip depends on SQLite turning
     * the stored text back into a number.
     */
    int gravity;

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setGravity(int gravity) {
        this.gravity=gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public void setScale(String scale) {
        this.scale=scale;
    }

    public String getScale() {
        return scale;
    }
    /**
     * Kept as a string that nothing here parses, so any format the caller chooses is stored
     * unchanged.
     */
    String scale;
    String textValue;
    String size;

    public void setShadowDx(String shadowDx) {
        this.shadowDx=shadowDx;
    }

    public void setShadowDy(String shadowDy) {
        this.shadowDy=shadowDy;
    }

    public void setSize(String size) {
        this.size=size;
    }


    public String getShadowDx() {
        return shadowDx;
    }

    public String getShadowDy() {
        return shadowDy;
    }

    String color;


    public void setTemplate(String template) {
        this.template=template;
    }

    public void setTextValue(String textValue) {
        this.textValue=textValue;
    }


    public String getTemplate() {
        return template;
    }

    public String getTextValue() {
        return textValue;
    }


    /**
     * Shadow values are strings as well, so offsets and radius reach the database in whatever text
     * form the caller gives them.
     */
    String font;
    String shadowDx;
    String shadowDy;
    String shadowRadius;

    public String getTextItalic() {
        return textItalic;
    }

    public void setTextBold(String textBold) {
        this.textBold = textBold;
    }


    public String getTextUnderline() {
        return textUnderline;
    }

    public String getTextBold() {

        return textBold;
    }

    public void setFont(String font) {
        this.font=font;
    }
    public String getFont() {
        return font;
    }


    public void setShadowRadius(String shadowRadius) {
        this.shadowRadius=shadowRadius;
    }

    public String getShadowRadius() {
        return shadowRadius;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor=shadowColor;
    }

    String shadowColor;


    public void setShader(String shader) {
        this.shader=shader;
    }
    public String getShader() { return shader;
    }

    String shader;

    String textBold;
    String textItalic;
    String textUnderline;
    public void setTextItalic(String textItalic) {
        this.textItalic = textItalic;
    }
    public void setTextUnderline(String textUnderline) {
        this.textUnderline=textUnderline;
    }


    public void setTextStrike(String textStrike) {
        this.textStrike = textStrike;
    }

    public String getTextStrike() {
        return textStrike;
    }

    String textStrike;

    public void setId(int id) {
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }




    /**
     * Parameters follow the quotes table's column order after id, which is also the index order
     * getQuotes reads the cursor in.
     */
    public Quote(String template, int columnId, int gravity, String scale, String textValue, String size, String color, String font,String shadowDx,String shadowDy,String shadowRadius,String shadowColor,String shader,String textBold,String textItalic,String textUnderline,String textStrike) {
        this.template = template;
        this.columnId=columnId;
        this.gravity=gravity;
        this.scale =scale;
        this.textValue = textValue;
        this.size=size;
        this.color=color;
        this.font=font;
        this.shadowDx=shadowDx;
        this.shadowDy=shadowDy;
        this.shadowRadius=shadowRadius;
        this.shadowColor=shadowColor;
        this.shader=shader;
        this.textBold=textBold;
        this.textItalic=textItalic;
        this.textUnderline =textUnderline;
        this.textStrike=textStrike;
    }

    /**
     * Used by getQuotes before it sets each field from the cursor; until then strings are null and
     * ints are 0.
     */
    public Quote() {

    }


    public String getSize() {
        return size;
    }

}
