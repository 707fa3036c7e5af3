package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import com.zenlelor.android.orthodox_calendar_base.Localization;

/**
 * A <code>FeastDay</code> represents a civil day in a month
 * together with its descriptions.
 */
public class FeastDay extends CivilDate {

    // Calendar weekday, 1 for Sunday through 7 for Saturday; it also indexes the names and titles
    private int dayOfWeek = 0;
    
    /**
     * Holds one slot, which starts out null.
     */
    public LocalizedText[] descriptions;

    // ------- Constructor --------------

    public FeastDay(int y, int m, int d, int dayOfWeek) {
        super(y, m, d);
        descriptions = new LocalizedText[1];
        this.dayOfWeek = dayOfWeek;
    }

    // ------- Name Methods -----------------
    
    public int getDayOfWeek() { 
    	return dayOfWeek; 
    }

    public String getName(Localization.Type type) {
        String[] names;
        switch(type) {
        case Current:       names = CalendarStrings.saintNames; break;
        case Latin:         names = CalendarStrings.getSaintNamesLatin(); break;
        case LatinYUSCII:   names = CalendarStrings.getSaintNamesYuscii(); break;
        default:
            names = CalendarStrings.saintNames;
        }
        // dayOfWeek must lie inside the array, otherwise ArrayIndexOutOfBoundsException.
        return names[dayOfWeek];
    }

    public String getTitle(Localization.Type type) {
        // Titles come from week names, using the same index as the saint name.
        String[] names = CalendarStrings.getWeekNames(type);
        return names[dayOfWeek];
    }

}
