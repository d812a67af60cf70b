/*
 * Holds one styled span of text as a plain mutable record: the column and text it belongs to,
 * start and end strings, and the same size, colour, font, shadow, shader and bold, italic,
 * underline and strike settings that Quote carries. QuotesDbHelper writes it to the select_text
 * table by name and reads it back by column position.
 */
package com.dorvinia.texto.db;

public class SelectText{
    /**
     * The key getSelectTexts filters rows by; it is the same int that getQuotes takes for quotes.
     */
    int columnId;
    /**
     * Written to the TEXT text_id column and read back with getInt.
     */
    int textId;
    /**
     * start and end are strings that nothing here parses or compares, so a start after end is not
     * rejected.
     */
    String start;
    String end;
    String size;

    public void setTextId(int textId) {
        this.textId=textId;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor=shadowColor;
    }

    public void setShadowRadius(String shadowRadius) {
        this.shadowRadius=shadowRadius;
    }

    
    public void setShadowDx(String  shadowDx) {
        this.shadowDx = shadowDx;
    }

    
    public void setShadowDy(String shadowDy) {
        this.shadowDy = shadowDy;
    }

    public void setSize(String size) {
        this.size=size;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setStart(String start) {
        this.start=start;
    }

    public void setFont(String font) {
        this.font=font;
    }

    public void setEnd(String end) {
        this.end=end;
    }

    public void setShader(String shader) {
        this.shader=shader;
    }

    public String getShader() {
        return shader;
    }

    /**
     * Style values are stored exactly as given; a null stays null and ContentValues writes it as
     * SQL NULL.
     */
    String color;
    String font;
    String shadowDx;
    String shadowDy;
    String shadowRadius;
    String shadowColor;
    String shader;

    public String getShadowColor() {
        return shadowColor;
    }

    public String getSize() {
        return size;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }

    public String getShadowDx() {
        return shadowDx;
    }

    public String getShadowDy() {
        return shadowDy;
    }

    public String getShadowRadius() {
        return shadowRadius;
    }

    public String getTextBold() {

        return textBold;
    }


    public String getTextUnderline() {
        return textUnderline;
    }

    public String getTextItalic() {
        return textItalic;
    }

    public void setTextBold(String textBold) {
        this.textBold = textBold;
    }

    public void setTextItalic(String textItalic) {
        this.textItalic = textItalic;
    }

    public void setTextUnderline(String textUnderline) {
        this.textUnderline = textUnderline;
    }

    public void setTextStrike(String textStrike) {
        this.textStrike = textStrike;
    }

    public String getTextStrike() {

        return textStrike;
    }

    String textBold;
    String textItalic;
    String textUnderline;
    String textStrike;


    public void setId(int id) {
    }



    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }


    public int getTextId() { return textId; }



    /**
     * Parameters follow select_text columns 1 to 16, which is also the index order getSelectTexts
     * reads them in.
     */
    public SelectText(int columnId,int textId,String start,String end,String size, String color, String font,String shadowDx,String shadowDy,String shadowRadius,String shadowColor,String shader,String textBold,String textItalic,String textUnderline,String textStrike)
    {
        this.columnId=columnId;
        this.textId=textId;
        this.start=start;
        this.end=end;
        this.size = size;
        this.color=color;
        this.font = font;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowRadius = shadowRadius;
        this.shadowColor = shadowColor;
        this.shader=shader;
        this.textBold =textBold;
        this.textItalic = textItalic;
        this.textUnderline = textUnderline;
        this.textStrike=textStrike;
    }

    /**
     * Used by getSelectTexts before it sets each field; until then strings are null and ints are
     * 0.
     */
    public SelectText() {
    }

}
