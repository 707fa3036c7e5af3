/*
 * CivilDate carrying a single byte mark; the Calendar-based constructors use the zero-based
 * Calendar month and default the mark to -1.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import java.util.Calendar;

/**
 * Represents a simple civil day where an event is stored as a mark.
 */
public class MarkedDate extends CivilDate {
    public final byte mark;

    // --------- Constructors ------------

    public MarkedDate(int month, int day, byte mark) {
        // The month-day form leaves the year at 0.
        this(0, month, day, mark);
    }

    public MarkedDate(int y, int m, int d, int mark) {
        super(y, m, d);
        // Values above 127 wrap around, so 200 becomes -56.
        this.mark = (byte)mark;
    }

    public MarkedDate(Calendar d) {
        this(d, -1);
    }

    public MarkedDate(Calendar d, int mark) {
        this(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH), (byte)mark);
    }

    // ------- Methods ---------

    @Override
    public String toString() {
        // Adds one to the stored month, so 2024, 0, 5 prints as 2024.1.5.
        return year + "." + (month+1) + "." + day;
    }

}
