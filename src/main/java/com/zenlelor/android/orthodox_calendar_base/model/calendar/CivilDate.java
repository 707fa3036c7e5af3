/*
 * Immutable year, month and day triple with ordering and a 13-day shift done through Calendar; the
 * month is stored as given, which is zero-based when it is taken from a Calendar.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import java.util.Calendar;

public class CivilDate {
	public final int year, month, day;

    // ------- Constructors ---------

	public CivilDate(int y, int m, int d) {
		year = y;
		month = m;
		day = d;
	}

	public CivilDate(Calendar c) {
		this(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
	}

    // ------- Static Methods ---------

    public static CivilDate minus13Days(CivilDate date) {
        Calendar c = Calendar.getInstance();
        c.set(date.year, date.month, date.day);
        // Calendar rolls across month and year, so 2024, 0, 5 becomes 2023, 11, 23.
        c.add(Calendar.DATE, -13);
        return new CivilDate(c);
    }

    // ------- Methods ---------

    public int compare(CivilDate date) {
        int cmp = year - date.year;
        if (cmp == 0) cmp = month - date.month;
        // Returns a difference, so only its sign is meaningful.
        if (cmp == 0) cmp = day - date.day;
        return cmp;
    }

    public boolean matchesMonthDay(int m, int d) {
        return (month == m) && (day == d);
    }

    // ------- Overriding ----------

    @Override
    public String toString() {
        return String.format("%02d.%02d.%d.", day, month, year);
    }

}
