/*
 * Loads the calendar string arrays from Android resources in initialize, then derives a Latin and
 * a Latin YUSCII copy through Localization for saints, week names, titles, feast names and rule
 * names; months get only a YUSCII copy and festivals get none. Getters pick an array by
 * Localization.Type, and Current or any unmatched type returns the resource array itself. All
 * state is static and stays null until initialize has run, so every getter and index lookup
 * depends on initialize being called first.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import android.content.Context;

import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.R;

public class CalendarStrings {
    /**
     * Set by initialize and kept for the rest of the process; null before it.
     */
    public static Context context = null;

    private static String[] titles;

    public static String[] monthNames;
    private static String[] monthNamesYuscii;

    private static String[] titlesYuscii;
    private static String[] titlesLatin;

    private static String[] weekNames;
    private static String[] weekNamesLatin;
    private static String[] weekNamesYuscii;

    /**
     * Public, so other classes such as FeastDay read it directly; its Latin and YUSCII copies use
     * the same indexes.
     */
    public static String[] saintNames;
    private static String[] saintNamesLatin;
    private static String[] saintNamesYuscii;

    private static String[] feastNames;
    private static String[] feastNamesLatin;
    private static String[] feastNamesYuscii;

    /**
     * Festival names have no transliterated variants; only the resource array exists.
     */
    public static String[] festivalNames;

    private static String[] ruleNames;
    private static String[] ruleNamesLatin;
    private static String[] ruleNamesYuscii;


    // ------- Static Methods --------------

    public static synchronized String[] getTitles(Localization.Type type) {
        // Latin and LatinYUSCII return the derived copies; Current and any other type fall through
        // to the resource array.
        switch(type) {
            case Latin:         return getTitlesLatin();
            case LatinYUSCII:   return getTitlesYuscii();
            case Current:
            default:
                return titles;
        }
    }

    public static String[] getTitlesLatin() {
        return titlesLatin;
    }

    public static String[] getTitlesYuscii() {
        return titlesYuscii;
    }

    public static void initialize(Context c) {
        context = c;

        final String DB_PATH = context.getApplicationInfo().dataDir + "/databases/";

        Integer.parseInt(c.getResources().getString(R.string.db_version));

        // Every resource array is loaded before buildLocalizedNames, which sizes and fills its
        // copies from these arrays.
        titles = c.getResources().getStringArray(R.array.titles);
        festivalNames = c.getResources().getStringArray(R.array.festival);
        weekNames = c.getResources().getStringArray(R.array.weeks);
        saintNames = c.getResources().getStringArray(R.array.saints);
        monthNames = c.getResources().getStringArray(R.array.months);
        feastNames = c.getResources().getStringArray(R.array.feast_names);
        ruleNames = c.getResources().getStringArray(R.array.rank_names);

        buildLocalizedNames();
    }

    private static void buildLocalizedNames() {
        // Each derived array has the length of its source, so index i names the same entry in the
        // current, Latin and YUSCII variants; an empty source gives empty copies.
        saintNamesLatin = new String[saintNames.length];
        saintNamesYuscii = new String[saintNames.length];
        for(int i = 0; i < saintNames.length; i++) {
            String src = saintNames[i];
            saintNamesLatin[i] = Localization.toLatin(src);
            saintNamesYuscii[i] = Localization.toLatinYUSCII(src);
        }

        monthNamesYuscii = new String[monthNames.length];
        for(int i = 0; i < monthNames.length; i++) {
            monthNamesYuscii[i] = Localization.toLatinYUSCII(monthNames[i]);
        }

        weekNamesLatin = new String[weekNames.length];
        weekNamesYuscii = new String[weekNames.length];
        for(int i = 0; i < weekNames.length; i++) {
            String src = weekNames[i];

            weekNamesLatin[i] = Localization.toLatin(src);
            weekNamesYuscii[i] = Localization.toLatinYUSCII(src);
        }

        titlesLatin = new String[titles.length];
        titlesYuscii = new String[titles.length];
        for(int i = 0; i < titles.length; i++) {
            String src = titles[i];

            titlesLatin[i] = Localization.toLatin(src);
            titlesYuscii[i] = Localization.toLatinYUSCII(src);
        }

        feastNamesLatin = new String[feastNames.length];
        feastNamesYuscii = new String[feastNames.length];
        for(int i = 0; i < feastNames.length; i++) {
            String src = feastNames[i];

            feastNamesLatin[i] = Localization.toLatin(src);
            feastNamesYuscii[i] = Localization.toLatinYUSCII(src);
        }

        ruleNamesLatin = new String[ruleNames.length];
        ruleNamesYuscii = new String[ruleNames.length];

        for(int i = 0; i < ruleNames.length; i++) {
            String src = ruleNames[i];

            ruleNamesLatin[i] = Localization.toLatin(src);
            ruleNamesYuscii[i] = Localization.toLatinYUSCII(src);
        }

    }

    public static String getFeastName(Localization.Type type, int i, boolean omitEmpty) {
        if(omitEmpty) {
            // With omitEmpty, index 5 yields an empty string without touching the array; any other
            // index must lie inside the array for the chosen type, or an
            // ArrayIndexOutOfBoundsException follows.
            return (i == 5) ? "" : getFeastNames(type)[i];
        }
        return getFeastNames(type)[i];
    }

    // Returns the rule name for the index; empty for index 5 when omitEmpty is set.
    public static synchronized String getRuleName(Localization.Type type, int i, boolean omitEmpty) {
        if(omitEmpty && i == 5) return "";

        // The index must be valid for the selected array; before initialize the array is null, and
        // this lookup throws NullPointerException.
        String[] names = getRuleNames(type);
        return names[i];
    }

    public static String[] getRuleNames(Localization.Type type) {
        switch(type) {
            case Latin:         return ruleNamesLatin;
            case LatinYUSCII:   return ruleNamesYuscii;
            case Current:
            default:
                return ruleNames;
        }
    }

    public static String[] getFeastNames(Localization.Type type) {
        switch(type) {
            case Latin:         return getFeastNamesLatin();
            case LatinYUSCII:   return getFeastNamesYuscii();
            case Current:
            default:
                return feastNames;
        }
    }

    public static String[] getFeastNamesLatin() {
        return feastNamesLatin;
    }

    public static String[] getFeastNamesYuscii() {
        return feastNamesYuscii;
    }

    public static String[] getMonthNames(Localization.Type type) {
        switch(type) {
            // Latin selects the YUSCII-converted months, while Current and LatinYUSCII return the
            // resource array.
            case Latin:         return getMonthNamesYuscii();
            case Current:
            case LatinYUSCII:
            default:
                return monthNames;
        }
    }

    public static String[] getMonthNamesYuscii() {
        return monthNamesYuscii;
    }

    public static synchronized String[] getWeekNames(Localization.Type type) {
        switch(type) {
            case Latin:         return getWeekNamesLatin();
            case LatinYUSCII:   return  getWeekNamesYuscii();
            case Current:
            default:
                return weekNames;
        }
    }

    public static String[] getWeekNamesLatin() {
        return weekNamesLatin;
    }

    public static String[] getWeekNamesYuscii() {
        return weekNamesYuscii;
    }

    /**
     * These arrays exist only after initialize; FeastDay.getName indexes them by its weekday
     * value.
     */
    public static String[] getSaintNamesLatin() {
        return saintNamesLatin;
    }

    public static String[] getSaintNamesYuscii() {
        return saintNamesYuscii;
    }

	
}
