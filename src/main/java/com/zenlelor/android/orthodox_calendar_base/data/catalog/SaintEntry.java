/*
 * A catalog text for a week, built from two title halves joined by a space, with a note that is
 * rendered on request.
 */
package com.zenlelor.android.orthodox_calendar_base.data.catalog;

import android.text.Spanned;

import com.zenlelor.android.orthodox_calendar_base.Localization;

public class SaintEntry extends CatalogText {
    public final int number;
    public final String note;

    public SaintEntry(int number, String title1, String title2, String note) {
        this.number = number;
        text = title1 + " " + title2;
        this.note = note;
    }

    public Spanned getNote(Localization.Type type) {
        // An empty note gives null. A null note is passed on, and for Current, toHtml turns it
        // into an empty Spanned.
        if (note != null && note.length() == 0)
            return null;

        String textToDisplay;
        switch (type) {
            case Current:
                textToDisplay = note;
                break;
            case LatinYUSCII:
                textToDisplay = Localization.toLatinYUSCII(note);
                break;
            case Latin:
                textToDisplay = Localization.toLatin(note);
                break;
            // Unknown types render as an empty Spanned.
            default:
                textToDisplay = "";
                break;
        }
        return toSpanned(textToDisplay);
    }
}
