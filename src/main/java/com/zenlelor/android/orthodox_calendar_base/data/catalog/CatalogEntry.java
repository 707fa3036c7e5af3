/*
 * A catalog text for one day: index holds the month exactly as the caller passes it, alongside the
 * day number and a style value.
 */
package com.zenlelor.android.orthodox_calendar_base.data.catalog;

public class CatalogEntry extends CatalogText {
    public int day;
    public int style;

    public CatalogEntry(int month, int day, int style, String s) {
        this.index = month;
        this.day = day;
        this.style = style;
        this.text = s;
    }
}
