/*
 * Holds one month of FeastDay objects, built on the first getDays call and then passed once to
 * CalendarFiller.fillMonth; later calls return the same list.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CalendarFiller;

public class Month {
	private boolean loaded;
    private List<FeastDay> days;
    private int year;
	private int month;          // range from 0 (Jan) to 11 (Dec)

	// ------- Constructors --------------

    public Month(int _y, int _m) {
		loaded = false;
		days = new ArrayList<>();
		
		year = _y;
		month = _m;
	}
	
	// ------------- Methods --------

    private void buildDays() {
		Calendar cal = Calendar.getInstance();
		cal.set(year, month, 1);
		
		int length = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		int dow = cal.get(Calendar.DAY_OF_WEEK);
		// day is incremented before use, giving 1 to length; weekDay wraps after Saturday, so a
		// month starting on Friday gives 6, 7, 1.
		for(int day=0, weekDay=dow;day<length;){
			FeastDay fd = new FeastDay(year, month, ++day, weekDay);
			days.add(fd);

			weekDay++;
            if(weekDay > Calendar.SATURDAY) {
                weekDay = Calendar.SUNDAY;
            }
		}
	}
	
	public FeastDay getDay(int day) {
		// Days are one-based; day 0 or a day beyond the month's length throws
		// IndexOutOfBoundsException.
		return getDays().get(day - 1);
	}
	
	public List<FeastDay> getDays() {
		synchronized (this) {
			if(!loaded){
				buildDays();
				// loaded is set before fillMonth, so a getDays call made from within fillMonth on
				// this thread returns the built list instead of rebuilding it.
				loaded = true;
				
				CalendarFiller.fillMonth(this);
			}
		}
		return days;
	}
	
	public int getMonth() {
		return month;
	}

    public int getYear() {
		return year;
	}
	
}
