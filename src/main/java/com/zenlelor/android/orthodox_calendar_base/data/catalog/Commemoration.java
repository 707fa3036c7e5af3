/*
 * Models a dated commemoration whose body is decrypted and converted to HTML on first read. The
 * month arrives one-based and is stored zero-based in index, which getTitle uses to pick a title
 * from CalendarStrings. getHtml reads the body through getText and renders it for the chosen
 * localization.
 */
package com.zenlelor.android.orthodox_calendar_base.data.catalog;

import android.text.Html;
import android.text.Spanned;

import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;

import java.util.Locale;

/**
 * text holds the decrypted name. body stays encrypted until the first getText call decodes it and
 * converts markers to HTML. iconName names the holiday's picture drawable, or is empty.
 */
public class Commemoration extends CatalogEntry {
    public String iconName;
    public String body;
    protected Boolean decoded = false;

    public Commemoration(int month, int day, int style, String name, String body, String iconName) {
        // A month of 0 gives an index of -1, and getTitle answers that with an empty string.
        super(month - 1, day, style, name);
        setText(body);
        this.iconName = iconName;
    }

    public String getTitle(Localization.Type type) {
        if (index < 0)
            return "";
        // The day is zero-padded to two digits, so day 5 with title T gives "05. T".
        return String.format(Locale.getDefault(), "%02d. %s",
                day, CalendarStrings.getTitles(type)[index]);
    }

    // Decrypts the text lazily on first access.
    public String getText() {
        synchronized (decoded) {
            // Once decoded is true, body is returned unchanged, so text stored later with setText
            // is neither decrypted nor converted.
            if (!decoded) {
                setTextMaybeDecode(SaintCatalog.getInstance().decode(body), true);
                decoded = true;
            }
        }
        return body;
    }

    @SuppressWarnings("deprecation")
    public Spanned getHtml(Localization.Type type) {
        String s = getText();
        String textToDisplay;
        switch (type) {
            case Current:
                return Html.fromHtml(s);
            case LatinYUSCII:
                textToDisplay = Localization.toLatinYUSCII(s);
                break;
            case Latin:
                textToDisplay = Localization.toLatin(s);
                break;
            default:
                // Unrecognized types yield null rather than an empty Spanned.
                return null;
        }

        return Html.fromHtml(textToDisplay);
    }

    public void setText(String s) {
        setTextMaybeDecode(s, false);
    }

    public void setTextMaybeDecode(String s, boolean decrypted) {
        body = decrypted ? toHtml(s) : s;
    }
}
