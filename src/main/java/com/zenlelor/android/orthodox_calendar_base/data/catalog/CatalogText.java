/*
 * Holds a text with an index and renders it for display. Underscore and asterisk markers become
 * HTML tags, and the result is parsed into a Spanned. getLocalized first picks the stored text,
 * either as is or transliterated for the requested type.
 */
package com.zenlelor.android.orthodox_calendar_base.data.catalog;

import android.text.Html;
import android.text.Spanned;

import com.zenlelor.android.orthodox_calendar_base.Localization;

public class CatalogText {
    public int index;
    public String text;

    // Converts "_italic_" and "*bold*" markers and line breaks to HTML.
    public static String toHtml(String s) {
        // Any exception, including a null input failing inside split, makes the result an empty
        // string.
        try {
            s = replaceMarkers(s, "_", "<i>", "</i>");
            s = replaceMarkers(s, "\\*", "<b>", "</b>");
        } catch (Exception e) {
            return "";
        }
        // Carriage returns are dropped and newlines become <br>, so "a\r\nb" becomes "a<br>b".
        return s.replaceAll("\r", "").replaceAll("\n", "<br>");
    }

    public static final Spanned toSpanned(String s) {
        return Html.fromHtml(toHtml(s));
    }

    private static String replaceMarkers(String s, String delim, String openTag, String closeTag) {
        String result = "";
        String[] parts = s.split(delim);
        result = parts[0];
        // Odd-numbered parts follow an opening marker and even-numbered ones a closing marker. For
        // example, "a _b_ c" splits into "a ", "b" and " c" and becomes "a <i>b</i> c".
        for (int i = 1; i < parts.length; i++) {
            if ((i % 2) == 1) {
                result += openTag;
            } else {
                result += closeTag;
            }
            result += parts[i];
        }
        return result;
    }

    public Spanned getLocalized(Localization.Type localizationType) {
        String textToDisplay;
        switch (localizationType) {
            case Current:
                textToDisplay = this.text;
                break;
            case Latin:
                textToDisplay = Localization.toLatin(this.text);
                break;
            case LatinYUSCII:
                textToDisplay = Localization.toLatinYUSCII(this.text);
                break;
            default:
                textToDisplay = "";
                break;
        }
        return toSpanned(textToDisplay);
    }
}
