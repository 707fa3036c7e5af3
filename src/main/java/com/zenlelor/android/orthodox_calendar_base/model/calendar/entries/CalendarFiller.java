/*
 * Builds the day entries of a calendar month and the yearly list of dated, ranked entries they
 * draw on. buildYearFeasts turns the first date of a DateSet into RankedDate items, each tagged
 * with a rank. fillMonth later takes the items for one month out of the CalendarYear's events
 * list. It then writes a DayEntry, or a CommemorationDay on Sundays, into each day's
 * descriptions[0] and merges in the texts registered through setMoveableTexts by rank, before
 * applying fasting rules and cycle values. getMonthEntries and getGroupedEntries only read what
 * fillMonth wrote, so fillMonth must run for a month first.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar.entries;

import android.util.SparseArray;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarYear;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.DateSet;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.Astronomy;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.FeastDay;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.IntPair;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.MoveableDateText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.Month;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.RankedDate;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.WeekLabels;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.YearRegistry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarFiller {
	/**
	 * Keyed by RankedDate.rank and shared by every call; it starts empty, so until
	 * setMoveableTexts runs, moveable feasts only get the asterisk collapse.
	 */
	private static SparseArray<MoveableDateText> moveableTexts = new SparseArray<MoveableDateText>();
	public static void fillMonth(Month month) {
		CalendarYear year = YearRegistry.findYear(month.getYear());
		Calendar c = Calendar.getInstance();

		//get moveable feasts for current month
		List<RankedDate> monthFeasts = new ArrayList<RankedDate>();
		// Walks backwards so that removing index i does not shift entries not yet visited. Matched
		// dates leave year.events for good, so a second fillMonth for the same month finds no
		// moveable feasts.
		for(int i = year.events.size() - 1; i >= 0; i--) {
			RankedDate feast = year.events.get(i);
			if(feast.year == month.getYear() && feast.month == month.getMonth()) {
				monthFeasts.add(feast);
				year.events.remove(i);
			}
		}
		
		//iterate month days
		for (FeastDay day : month.getDays()) {
			DayEntry dayEntry;
			if(day.getDayOfWeek() == Calendar.SUNDAY) {
				// The Pascha month in firstDate is 1-based, hence the -1, while FeastDay months
				// are Calendar's 0-based months.
				int weeks = CalendarYear.weeksBetween(day.year, day.month, day.day, day.year, year.pascha.firstDate.month - 1, year.pascha.firstDate.day);
				// For example, weeks 0 gives 1, -5 stays -5, and -20 gives -19 plus
				// year.weekOffset.
				int weekNumber = weeks >= 0 ? weeks + 1: (weeks < -10 ? weeks + 1 + year.weekOffset: weeks);
				
				// CommemorationDay looks its saint up by weekNumber, so the formula above decides
				// which week's saint a Sunday shows.
				dayEntry = new CommemorationDay(day, weekNumber);
			} else {
				dayEntry = new DayEntry(day);
			}
			// Slot 0 holds the entry that getMonthEntries, getGroupedEntries and assignCycleValues
			// read back, and they cast it without checks.
			day.descriptions[0] = dayEntry;
			
			//without a leap day, March days before the 14th take the text of the previous day (Feb 29 for March 1)
			if(!year.hasLongYear && month.getMonth() == Calendar.MARCH) {
				int prevMonth = day.month;
				int prevDay = day.day;
				// For example, on March 5 of such a year the entry shows the catalog text of March
				// 4 and position records (MARCH, 4); days from the 14th keep their own text.
				// previousDay computes the same mapping.
				if(day.day < 14) {
					if(day.day == 1) {
						prevMonth = Calendar.FEBRUARY;
						prevDay = 29;
					} else {
						prevDay = day.day - 1;
					}
					// This FeastDay exists only to look up the earlier day's catalog text; that
					// day's style flag is not copied.
					FeastDay prevFeast = new FeastDay(day.year, prevMonth, prevDay , day.getDayOfWeek());
					DayEntry prevEntry = new DayEntry(prevFeast);
					dayEntry.setText(prevEntry.getText());
					dayEntry.position = new IntPair(prevMonth, prevDay);
				}
			}
			
			// Several moveable feasts can fall on one day; each starts from the text the previous
			// one left, so list order (the reverse of year.events) decides the nesting.
			for(RankedDate moveableFeast: monthFeasts) {
				if(moveableFeast.day != day.day) continue;
				
				String entryText = dayEntry.getText();
				
				// With no text for this rank, the entry keeps its text apart from the asterisk
				// collapse below.
				MoveableDateText moveableDateText = moveableTexts.get(moveableFeast.rank);
				if(moveableDateText != null) {
					if(moveableDateText.flag == 1) {
						dayEntry.styleFlag = 1;
					}
					switch (moveableDateText.mode) {
					case OnBegin: 
						entryText = moveableDateText.text + entryText;						
						break;
					case OnEnd: 
						entryText += moveableDateText.text;						
						break;
					case Replace: 
						// In Replace mode, a feast on April 7 keeps the day's own text after the
						// moveable text, joined by " - ".
						if(moveableFeast.matchesMonthDay(Calendar.APRIL, 7))
							entryText = moveableDateText.text + " - " + entryText;
						else
							entryText = moveableDateText.text;
						break;
					default:
						break;
					}
				} 
				dayEntry.setText(entryText.replaceFirst("\\*\\s*\\*", " ")); //collapse the first asterisk pair into a space
			}

			//setup date texts, 13 days earlier
			c.set(day.year, day.month, day.day);
			// For example, January 7 gives December 25 of the previous year, so monthOfYear
			// becomes 11; the year itself is not stored.
			c.add(Calendar.DAY_OF_MONTH, -13);
			
			dayEntry.dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
			dayEntry.monthOfYear = c.get(Calendar.MONTH);
		}
		// Runs after the loop, so these three January days end with styleFlag 0 whatever the
		// catalog or a moveable text set.
		if(month.getMonth() == Calendar.JANUARY) {
			((DayEntry)month.getDay(16).descriptions[0]).styleFlag = 0;
			((DayEntry)month.getDay(23).descriptions[0]).styleFlag = 0;
			((DayEntry)month.getDay(30).descriptions[0]).styleFlag = 0;
		}
		// Both run only after every day of the month has its DayEntry in slot 0.
		year.fastingPeriods.applyRules(month);
		assignCycleValues(month);
	}

	/**
	 * Applies fillMonth's March mapping to a single date. Year 0 and any date outside March 1–13
	 * come back unchanged. For 2023, (MARCH, 1) gives (FEBRUARY, 29) and (MARCH, 5) gives (MARCH,
	 * 4); in 2024, a leap year, every date comes back unchanged.
	 */
	public static IntPair previousDay(int year, int month, int day) {
		if (year == 0) return new IntPair(month, day);
		if(month != Calendar.MARCH) return new IntPair(month, day);
		if(month == Calendar.MARCH && day >= 14) return new IntPair(month, day);
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		// A leap year has 366 days, so the maximum day of the year tells it from a common year.
		boolean hasLongYear = c.getActualMaximum(Calendar.DAY_OF_YEAR) > 365;
		if(hasLongYear) return new IntPair(month, day);
		if(day == 1) return new IntPair(Calendar.FEBRUARY, 29);
		return new IntPair(month, day - 1);
	}
	
	/**
	 * Months in the result are Calendar's 0-based months, not the 1-based ones of DateSet.
	 */
	private static RankedDate toDateEntry(Calendar c, int rank) {
		return new RankedDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), rank);
	}
	/**
	 * @return list of month entries; a commemoration day is followed by its plain day entry
	 */
	public static List<LocalizedText> getMonthEntries(CalendarYear year, int month) {
		// A missing month yields an empty list. On Sundays the cast needs fillMonth to have stored
		// a CommemorationDay, and its plain copy from toDayEntry follows it.
		List<LocalizedText> result = new ArrayList<LocalizedText>();
		Month cMonth = year.getMonth(month);
		if(cMonth != null) for (FeastDay day : cMonth.getDays()) {
			if(day.getDayOfWeek() == Calendar.SUNDAY) {
				result.add(day.descriptions[0]);
				result.add(((CommemorationDay)day.descriptions[0]).toDayEntry());
			} else result.add(day.descriptions[0]);

		}
			
		return result;		 				
	}

	/**
	 * @return list of week groups of day entries; a commemoration day precedes the group it starts
	 */
	public static List<LocalizedText> getGroupedEntries(CalendarYear year, int month) {
		// Unlike getMonthEntries, the month is used without a null check, so it must exist. Days
		// before the first Sunday get their own group, so a month starting on a Wednesday opens
		// with a group filled from index 3 to 6.
		List<LocalizedText> result = new ArrayList<LocalizedText>();
		WeekLabels labels = null;
		for (FeastDay day : year.getMonth(month).getDays()) {
			if(day.getDayOfWeek() == Calendar.SUNDAY) {
				result.add(day.descriptions[0]);
				// Each Sunday opens a new group: the commemoration goes just before it and its
				// plain copy takes slot 0, since SUNDAY is 1.
				result.add(labels = new WeekLabels());
				labels.dayLabels[day.getDayOfWeek() - 1] = ((CommemorationDay)day.descriptions[0]).toDayEntry();
			} else {
				if(labels == null) 
					result.add(labels = new WeekLabels());
				// getDayOfWeek is used 1-based here, so it must stay within the length of
				// dayLabels.
				labels.dayLabels[day.getDayOfWeek() - 1] = day.descriptions[0];
			}

		}
			
		return result;		 				
	}
	
	public static List<RankedDate> buildYearFeasts(DateSet range) {
		List<RankedDate> result = new ArrayList<RankedDate>();
		Calendar c = Calendar.getInstance();
		//day offsets from the first date of the range
		c.set(range.firstDate.year, range.firstDate.month - 1, range.firstDate.day);
		result.add(toDateEntry(c, 0));
		
		// Offsets are cumulative from the first date d: rank 0 is d, 5 is d+2, 4 is d+1, 3 is d-1,
		// 2 is d-2, 1 is d-3, 22 is d-7, 23 is d-18, 24 is d-16 and 21 is d-8.
		c.add(Calendar.DAY_OF_MONTH, 2);
		result.add(toDateEntry(c, 5));
		
		c.add(Calendar.DAY_OF_MONTH, -1);
		result.add(toDateEntry(c, 4));
		
		c.add(Calendar.DAY_OF_MONTH, -2);
		result.add(toDateEntry(c, 3));		

		c.add(Calendar.DAY_OF_MONTH, -1);
		result.add(toDateEntry(c, 2));						
		
		c.add(Calendar.DAY_OF_MONTH, -1);
		result.add(toDateEntry(c, 1));										

		
		c.add(Calendar.DAY_OF_MONTH, -4);
		result.add(toDateEntry(c, 22));												

		c.add(Calendar.DAY_OF_MONTH, -11);
		result.add(toDateEntry(c, 23));												

		c.add(Calendar.DAY_OF_MONTH, 2);
		result.add(toDateEntry(c, 24));												

		c.add(Calendar.DAY_OF_MONTH, 9);
		c.add(Calendar.DAY_OF_MONTH, -1);
		result.add(toDateEntry(c, 21));														

		
		// Back to d-7, then seven weeks earlier: rank 12 is d-56, 16 is d-57, 13 is d-49, 14 is
		// d-48 and 15 is d-43.
		c.add(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.WEEK_OF_YEAR, -7);
		result.add(toDateEntry(c, 12));															

		
		c.add(Calendar.DAY_OF_MONTH, -1);
		result.add(toDateEntry(c, 16));																	

		
		c.add(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.WEEK_OF_YEAR, 1);
		result.add(toDateEntry(c, 13));																			

		
		c.add(Calendar.DAY_OF_MONTH, 1);
		result.add(toDateEntry(c, 14));																			

		
		c.add(Calendar.DAY_OF_MONTH, 5);
		result.add(toDateEntry(c, 15));																					

		// Reset to d: rank 28 is d+24, 29 is d+31, 30 is d+38 and 31 is d+39.
		c.set(range.firstDate.year, range.firstDate.month - 1, range.firstDate.day);
		c.add(Calendar.DAY_OF_MONTH, 24);		
		result.add(toDateEntry(c, 28));																					
		
		c.add(Calendar.DAY_OF_MONTH, 7);
		result.add(toDateEntry(c, 29));																							
		
		c.add(Calendar.DAY_OF_MONTH, 7);
		result.add(toDateEntry(c, 30));																							
		
		c.add(Calendar.DAY_OF_MONTH, 1);
		result.add(toDateEntry(c, 31));																							
		
		// Reset again: rank 32 is d+49, 17 is d+48, 33 is d+50 and 34 is d+51.
		c.set(range.firstDate.year, range.firstDate.month - 1, range.firstDate.day);		
		c.add(Calendar.WEEK_OF_YEAR, 7);
		result.add(toDateEntry(c, 32));																									
		
		c.add(Calendar.DAY_OF_MONTH, -1);
		result.add(toDateEntry(c, 17));																											

		c.add(Calendar.DAY_OF_MONTH, 1);		
		c.add(Calendar.DAY_OF_MONTH, 1);		
		result.add(toDateEntry(c, 33));																													

		c.add(Calendar.DAY_OF_MONTH, 1);				
		result.add(toDateEntry(c, 34));												

		// buildSundays(year) mostly returns December dates of the year before, and
		// buildSundays(year + 1) those of this year, so filtering both by year keeps this year's
		// dates. For 2023 the first call keeps January 1 (rank 43) and the second keeps December
		// 31, 24 and 17 (ranks 43, 42 and 41), so rank 43 can appear twice.
		for(RankedDate ranked: buildSundays(range.firstDate.year)) 
			if(ranked.year == range.firstDate.year) result.add(ranked);	
		
		for(RankedDate ranked: buildSundays(range.firstDate.year + 1)) 
			if(ranked.year == range.firstDate.year) result.add(ranked);									

		c.set(range.firstDate.year, Calendar.OCTOBER, 12);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting it lands on the Saturday between
		// October 5 and 11; an October 12 that falls on a Sunday gives October 11.
		c.add(Calendar.DAY_OF_MONTH, -c.get(Calendar.DAY_OF_WEEK));				
		result.add(toDateEntry(c, 18));	

		
		c.set(range.firstDate.year, Calendar.NOVEMBER, 8);
		// The same step gives the Saturday between November 1 and 7.
		c.add(Calendar.DAY_OF_MONTH, -c.get(Calendar.DAY_OF_WEEK));				
		result.add(toDateEntry(c, 19));	

		return result;
	}
	
	/**
	 * Starts at the last Sunday before January 7, which falls between December 31 and January 6,
	 * then steps back one week twice. For example, a January 7 on a Saturday (7) moves back 6 days
	 * to January 1.
	 */
	private static List<RankedDate> buildSundays(int year) {
		List<RankedDate> result = new ArrayList<RankedDate>();
		Calendar c = Calendar.getInstance();
		c.set(year, Calendar.JANUARY, 7);
		int pdw = c.get(Calendar.DAY_OF_WEEK);

		if(pdw == Calendar.SUNDAY) 
			c.add(Calendar.WEEK_OF_YEAR, -1);
		else 
			c.add(Calendar.DAY_OF_MONTH, -pdw + 1);
		
		result.add(toDateEntry(c, 43));
		c.add(Calendar.WEEK_OF_YEAR, -1);
		
		result.add(toDateEntry(c, 42));		
		c.add(Calendar.WEEK_OF_YEAR, -1);
		
		result.add(toDateEntry(c, 41));

		return result;						
	}

	/**
	 * Starts at 00:01 on the first day and moves one day per entry, so day i receives getMoonPhase
	 * for that date, narrowed to a byte; getDay is used 1-based here.
	 */
	private static void assignCycleValues(Month month) {
		Calendar c = Calendar.getInstance();
		c.set(month.getYear(), month.getMonth(), 1, 0, 1, 0);
		Astronomy astronomy = new Astronomy(c);
		
		for(int i = 1; i <= month.getDays().size(); i++) {
			astronomy.setDate(c);
			byte moonPhase = (byte)astronomy.getMoonPhase(); 
			((DayEntry) month.getDay(i).descriptions[0]).cycleValue = moonPhase;
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	/**
	 * Replaces the shared map for all later fillMonth calls; months filled earlier keep their
	 * texts.
	 */
	public static void setMoveableTexts(SparseArray<MoveableDateText> s) {
		moveableTexts = s;		
	}
}
