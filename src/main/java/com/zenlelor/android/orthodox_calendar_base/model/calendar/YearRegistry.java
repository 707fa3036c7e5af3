/*
 * Keeps each loaded CalendarYear in a static list and remembers the last one loaded as current;
 * years are clamped before lookup.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearRegistry {
	private static List<CalendarYear> yearCache = new ArrayList<>();
	private static CalendarYear currentYear = null;
		
	// --------------- Static Methods -------------
	
	public static CalendarYear loadCurrentYear() {
		Calendar c = Calendar.getInstance();
		
		return loadYear(c.get(Calendar.YEAR));
	}
	
	public static CalendarYear loadYear(int year) {
		// A year of 2030 becomes 2023, and 1999 becomes 2010.
		year = clampYear(year);

		CalendarYear result = findYear(year);
		if (result == null) {
			result = new CalendarYear(year);
			yearCache.add(result);
			// Months are created only for a newly built year; a cached year is returned as is.
			result.createMonths();
		}
		currentYear = result;
		return result;
	}

	/**
	 * Null until loadYear or loadCurrentYear first runs.
	 */
	public static CalendarYear getCurrentYear() {
		return currentYear;
	}
	
	public static CalendarYear findYear(int y) {
		for(int i = 0; i < yearCache.size(); i++) {
			CalendarYear ry = yearCache.get(i);
			if(ry.getYear() == y) {
				return ry;
			}
		}
		return null;
	}
	
	public static int clampYear(int year) {
		return year < 2010 ? 2010 : (year > 2023 ? 2023 : year);
	}

}
