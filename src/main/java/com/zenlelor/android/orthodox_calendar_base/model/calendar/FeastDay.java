package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import com.zenlelor.android.orthodox_calendar_base.Localization;

/**
 * A <code>FeastDay</code> represents a civil day in a month
 * together with its descriptions.
 */
public class FeastDay extends CivilDate {

    // Index of the name and title of this FeastDay
    private int nameIndex = 0;
    
    /**
     * Holds one slot, which starts out null.
     */
    public LocalizedText[] descriptions;

    // ------- Constructor --------------

    public FeastDay(int y, int m, int d, int nameIndex) {
        // Month passes a Calendar weekday here, 1 for Sunday through 7 for Saturday, as nameIndex.
        super(y, m, d);
        descriptions = new LocalizedText[1];
        this.nameIndex = nameIndex;
    }

    // ------- Name Methods -----------------
    
    public int getNameIndex() { 
    	return nameIndex; 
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
        // nameIndex must lie inside the array, otherwise ArrayIndexOutOfBoundsException.
        return names[nameIndex];
    }

    public String getTitle(Localization.Type type) {
        // Titles come from week names, using the same index as the saint name.
        String[] names = CalendarStrings.getWeekNames(type);
        return names[nameIndex];
    }

}
