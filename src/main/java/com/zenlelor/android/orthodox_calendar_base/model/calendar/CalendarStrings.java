package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import android.content.Context;

import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.R;

/**
 * Static string tables. initialize must run first, or the getters return null arrays.
 */
public class CalendarStrings {
    public static Context context = null;

    private static String[] titles;

    public static String[] monthNames;
    private static String[] monthNamesLatin;

    private static String[] titlesLatin;
    private static String[] titlesCurrent;

    private static String[] weekNames;
    private static String[] weekNamesCurrent;
    private static String[] weekNamesLatin;

    public static String[] saintNames;
    private static String[] saintNamesCurrent;
    private static String[] saintNamesLatin;

    private static String[] feastNames;
    private static String[] feastNamesCurrent;
    private static String[] feastNamesLatin;

    public static String[] festivalNames;

    private static String[] ruleNames;
    private static String[] ruleNamesCurrent;
    private static String[] ruleNamesLatin;


    // ------- Static Methods --------------

    public static synchronized String[] getTitles(Localization.Type type) {
        switch(type) {
            // Latin maps to the toLatin arrays (named Current) and LatinYUSCII to the
            // toLatinYUSCII arrays (named Latin). Every getter here follows this pattern except
            // getMonthNames.
            case Latin:         return getTitlesCurrent();
            case LatinYUSCII:   return getTitlesLatin();
            case Current:
            default:
                return titles;
        }
    }

    public static String[] getTitlesCurrent() {
        return titlesCurrent;
    }

    public static String[] getTitlesLatin() {
        return titlesLatin;
    }

    public static void initialize(Context c) {
        context = c;

        final String DB_PATH = context.getApplicationInfo().dataDir + "/databases/";

        // The parsed value is discarded. A non-numeric db_version stops initialize here with
        // NumberFormatException.
        Integer.parseInt(c.getResources().getString(R.string.db_version));

        titles = c.getResources().getStringArray(R.array.titles);
        festivalNames = c.getResources().getStringArray(R.array.festival);
        weekNames = c.getResources().getStringArray(R.array.weeks);
        saintNames = c.getResources().getStringArray(R.array.saints);
        monthNames = c.getResources().getStringArray(R.array.months);
        feastNames = c.getResources().getStringArray(R.array.feast_names);
        ruleNames = c.getResources().getStringArray(R.array.rank_names);

        // Must follow the resource loads, because every derived array is sized from those sources.
        buildLocalizedNames();
    }

    private static void buildLocalizedNames() {
        // Each derived array keeps its source's length and order, so one index addresses all
        // localizations of a name.
        saintNamesCurrent = new String[saintNames.length];
        saintNamesLatin = new String[saintNames.length];
        for(int i = 0; i < saintNames.length; i++) {
            String src = saintNames[i];
            saintNamesCurrent[i] = Localization.toLatin(src);
            saintNamesLatin[i] = Localization.toLatinYUSCII(src);
        }

        // Month names get only a toLatinYUSCII form.
        monthNamesLatin = new String[monthNames.length];
        for(int i = 0; i < monthNames.length; i++) {
            monthNamesLatin[i] = Localization.toLatinYUSCII(monthNames[i]);
        }

        weekNamesCurrent = new String[weekNames.length];
        weekNamesLatin = new String[weekNames.length];
        for(int i = 0; i < weekNames.length; i++) {
            String src = weekNames[i];

            weekNamesCurrent[i] = Localization.toLatin(src);
            weekNamesLatin[i] = Localization.toLatinYUSCII(src);
        }

        titlesCurrent = new String[titles.length];
        titlesLatin = new String[titles.length];
        for(int i = 0; i < titles.length; i++) {
            String src = titles[i];

            titlesCurrent[i] = Localization.toLatin(src);
            titlesLatin[i] = Localization.toLatinYUSCII(src);
        }

        feastNamesCurrent = new String[feastNames.length];
        feastNamesLatin = new String[feastNames.length];
        for(int i = 0; i < feastNames.length; i++) {
            String src = feastNames[i];

            feastNamesCurrent[i] = Localization.toLatin(src);
            feastNamesLatin[i] = Localization.toLatinYUSCII(src);
        }

        ruleNamesCurrent = new String[ruleNames.length];
        ruleNamesLatin = new String[ruleNames.length];

        for(int i = 0; i < ruleNames.length; i++) {
            String src = ruleNames[i];

            ruleNamesCurrent[i] = Localization.toLatin(src);
            ruleNamesLatin[i] = Localization.toLatinYUSCII(src);
        }

    }

    public static String getFeastName(Localization.Type type, int i, boolean omitEmpty) {
        if(omitEmpty) {
            // With omitEmpty, index 5 gives an empty string. Any other index must be in range.
            return (i == 5) ? "" : getFeastNames(type)[i];
        }
        return getFeastNames(type)[i];
    }

    // Returns the rule name for the index; empty for index 5 when omitEmpty is set.
    public static synchronized String getRuleName(Localization.Type type, int i, boolean omitEmpty) {
        if(omitEmpty && i == 5) return "";

        String[] names = getRuleNames(type);
        return names[i];
    }

    /**
     * Unknown types fall back to the source names.
     */
    public static String[] getRuleNames(Localization.Type type) {
        switch(type) {
            case Latin:         return ruleNamesCurrent;
            case LatinYUSCII:   return ruleNamesLatin;
            case Current:
            default:
                return ruleNames;
        }
    }

    public static String[] getFeastNames(Localization.Type type) {
        switch(type) {
            case Latin:         return getFeastNamesCurrent();
            case LatinYUSCII:   return getFeastNamesLatin();
            case Current:
            default:
                return feastNames;
        }
    }

    public static String[] getFeastNamesCurrent() {
        return feastNamesCurrent;
    }

    public static String[] getFeastNamesLatin() {
        return feastNamesLatin;
    }

    public static String[] getMonthNames(Localization.Type type) {
        switch(type) {
            // Latin returns the toLatinYUSCII month names, while LatinYUSCII and Current return
            // the source names.
            case Latin:         return getMonthNamesLatin();
            case Current:
            case LatinYUSCII:
            default:
                return monthNames;
        }
    }

    public static String[] getMonthNamesLatin() {
        return monthNamesLatin;
    }

    public static synchronized String[] getWeekNames(Localization.Type type) {
        switch(type) {
            case Latin:         return getWeekNamesCurrent();
            case LatinYUSCII:   return  getWeekNamesLatin();
            case Current:
            default:
                return weekNames;
        }
    }

    public static String[] getWeekNamesCurrent() {
        return weekNamesCurrent;
    }

    public static String[] getWeekNamesLatin() {
        return weekNamesLatin;
    }

    public static String[] getSaintNamesCurrent() {
        return saintNamesCurrent;
    }

    public static String[] getSaintNamesLatin() {
        return saintNamesLatin;
    }

	
}
