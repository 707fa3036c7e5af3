/*
 * Builds, for one calendar year, ten fast periods from fixed civil dates and from the dates of
 * that year's ranked events, and gives every day of each period a numeric mark. It then writes
 * those marks into the extra field of a month's day entries. The constructor first records event
 * dates in fields, then sets each period's start and end and fills each period's day list. Last,
 * it stores order-preserving integer offsets of each start and end, which findPeriod and
 * isInPeriodFive compare against. applyRules handles one month in layers: weekday defaults, period
 * marks, feast-table marks, fixed-date overrides, then movable-date overrides, so a later layer
 * wins.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar.entries;

import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarYear;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CivilDate;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.FastPeriod;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.FeastDay;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.MarkedDate;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.Month;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.RankedDate;

import app.util.Logger;

import java.util.Calendar;
import java.util.List;

public class FastingPeriods {
	// packs a date into a single int that keeps date order
	public static int encodeDate(int yr, int mo, int dy) {
		// The shifts leave 6 bits for the day and 4 for the month, so while day < 64 and month <
		// 16 a later date gives a larger value. Example: year 2024, month 0, day 7 gives 2024<<4 =
		// 32384, shifted by 6 is 2072576, and or-ing in 7 gives 2072583.
		return ((yr << 4 | mo) << 6) | dy;
	}

	public static int encodeCivilDate(CivilDate date) {
		return encodeDate(date.year, date.month, date.day);
	}

	/**
	 * Linear search for the position of date in the period's day list, using MarkedDate.compare.
	 * Returns -1 when the period has no such day, which applyPeriod uses to detect a period that
	 * begins after the month's first day.
	 */
	private static int findDayIndex(FastPeriod period, CivilDate date) {
		for (int i = 0; i < period.days.size(); i++) {
			MarkedDate d = period.days.get(i);
			if (d.compare(date) == 0)
				return i;
		}
		return -1;
	}
	
	/**
	 * The same search over the month's day entries. -1 means the date is not in this month, and
	 * applyPeriod then writes nothing.
	 */
	private static int findEntryIndex(Month month, CivilDate date) {
		for (int i = 0; i < month.getDays().size(); i++) {
			FeastDay day = month.getDays().get(i);
			if (day.compare(date) == 0) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Indexed by period id: slot i holds the FastPeriod created with id i, and findPeriod scans
	 * the slots in this index order.
	 */
	private FastPeriod [] periods = new FastPeriod[10];

	/**
	 * Dates of this year's ranked events, chosen by rank in the constructor. fillPeriodTwo and
	 * applyRules compare days against them, so they must be set before those run.
	 */
	private CivilDate lazarusSaturday = null;
	private CivilDate palmSunday = null;
	private CivilDate holyThursday = null;
	private CivilDate holyFriday = null;
    private CivilDate holySaturday = null;
    private CivilDate pascha = null;
    private CivilDate fifthWeekWednesday = null;
    private CivilDate fifthWeekFriday = null;
    /**
     * Eight days after the rank-32 event's date; it becomes the start of periods[3].
     */
    private CivilDate apostlesFastStart = null;
    private CivilDate midPentecost = null;
    private CivilDate paschaLeaveTaking = null;

    /**
     * Taken from calendar.getYear(); applyRules passes it to findPeriod for feast-table dates. The
     * constructor's local year shadows it.
     */
    private int year;

    public FastingPeriods(CalendarYear calendar) {

    	// Kept local because it is only used as the shared boundary of periods[8] and periods[9];
    	// their fills need it, so the events must include rank 33.
    	MarkedDate holySpiritDay = null;

        this.year = calendar.getYear();

        // Each event's rank selects the field that receives its date. Events with other ranks are
        // ignored, and a later event with the same rank replaces an earlier one.
        for (RankedDate r: calendar.events) {
        	if (r.rank ==  21)
        		lazarusSaturday = new MarkedDate(r.year, r.month, r.day, 0);
        	else if (r.rank ==  22)
        		palmSunday = new MarkedDate(r.year, r.month, r.day, 0);
        	else if (r.rank == 1)
        		holyThursday = new MarkedDate(r.year, r.month, r.day, 0);
            else if (r.rank == 2)
            	holyFriday = new MarkedDate(r.year, r.month, r.day, 0);
            else if (r.rank == 3)
            	holySaturday = new MarkedDate(r.year, r.month, r.day, 0);
            else if (r.rank == 0)
            	pascha = new MarkedDate(r.year, r.month, r.day, 0);
            else if (r.rank == 23)
            	fifthWeekWednesday = new MarkedDate(r.year, r.month, r.day, 0);
            else if (r.rank == 24)
            	fifthWeekFriday = new MarkedDate(r.year, r.month, r.day, 0);
            else if (r.rank == 28)
            	midPentecost = new MarkedDate(r.year, r.month, r.day, 0);
            else if (r.rank == 30)
            	paschaLeaveTaking = new MarkedDate(r.year, r.month, r.day, 0);
            else if (r.rank == 32) {
            	// Calendar arithmetic rolls over month ends, e.g. the 27th of a 30-day month plus
            	// 8 days becomes the 5th of the next month.
            	Calendar c = Calendar.getInstance();
            	c.set(r.year, r.month, r.day);
            	c.add(Calendar.DAY_OF_MONTH, 8);
            	apostlesFastStart = new MarkedDate(c);
            	
            }
            else if (r.rank == 33) 
            	holySpiritDay = new MarkedDate(r.year, r.month, r.day, 0);
        }

        // The fixed-date periods use the year of pascha's first date, not this.year.
        int year =  calendar.pascha.firstDate.year;
        // One Calendar is reused for all boundaries. Each movable period resets it to pascha
        // first, because the previous period leaves it moved.
        Calendar dt = Calendar.getInstance();
        // period 1
        dt.set(year, Calendar.JANUARY, 1);
        CivilDate start = new CivilDate(dt);
        dt.set(year, Calendar.JANUARY, 7);
        CivilDate end = new CivilDate(dt);
        // Jan 1 to Jan 7; fillPeriodZero excludes the end, so its day list holds Jan 1 to 6.
        periods[0] = new FastPeriod(0, start, end);
        
        //period 2
        dt.set(year, Calendar.NOVEMBER, 28);       
        start = new CivilDate(dt);        
        dt.set(year, Calendar.DECEMBER, 31);
        end = new CivilDate(dt);        
        // Nov 28 to Dec 31, filled with the end included: 34 days.
        periods[1] = new FastPeriod(1, start, end);
        
        // period 3
        dt.set(calendar.pascha.firstDate.year, calendar.pascha.firstDate.month - 1, calendar.pascha.firstDate.day);
        // firstDate's month is lowered by one before Calendar.set, while CivilDate months go to
        // Calendar unchanged. End is the day before pascha; start is 47 days earlier, pascha minus
        // 48, and the inclusive fill gives 48 days.
        dt.add(Calendar.DAY_OF_MONTH, -1);
        end = new CivilDate(dt);
        dt.add(Calendar.DAY_OF_MONTH, -47);
        start = new CivilDate(dt);
        periods[2] = new FastPeriod(2, start, end);

        //period 4
        start = apostlesFastStart;
        // Runs from apostlesFastStart to July 11 inclusive; if apostlesFastStart falls after July
        // 11, fillPeriodThree adds no days.
        end = new CivilDate(calendar.pascha.firstDate.year, Calendar.JULY, 11);
        periods[3] = new FastPeriod(3, start, end);

        //period 5
        start = new CivilDate(calendar.pascha.firstDate.year, Calendar.AUGUST, 14);
        end   = new CivilDate(calendar.pascha.firstDate.year, Calendar.AUGUST, 27);
        // Aug 14 to Aug 27, both included by fillPeriodFour: 14 days.
        periods[4] = new FastPeriod(4, start, end);

        // period 6
        dt.set(calendar.pascha.firstDate.year, calendar.pascha.firstDate.month - 1, calendar.pascha.firstDate.day);
        // Ten weeks before pascha, pascha minus 70, up to pascha minus 63; the fill excludes the
        // end, so 7 days. findPeriod skips this period and only isInPeriodFive tests it.
        dt.add(Calendar.WEEK_OF_YEAR, -10);
        start = new CivilDate(dt);
        dt.add(Calendar.DAY_OF_MONTH, 7);
        end = new CivilDate(dt);
        periods[5] = new FastPeriod(5, start, end);

        // period 7
        dt.set(calendar.pascha.firstDate.year, calendar.pascha.firstDate.month - 1, calendar.pascha.firstDate.day);
        // Eight weeks before pascha plus one day is pascha minus 55. The end, pascha minus 48, is
        // also periods[2]'s start, but this fill excludes it, so the two day lists do not overlap.
        dt.add(Calendar.WEEK_OF_YEAR, -8);
        dt.add(Calendar.DATE, 1);
        start = new CivilDate(dt);
        dt.add(Calendar.DATE, 7);
        end = new CivilDate(dt);
        periods[6] = new FastPeriod(6, start, end);

        // period 8
        dt.set(calendar.pascha.firstDate.year, calendar.pascha.firstDate.month - 1, calendar.pascha.firstDate.day);
        // From pascha up to pascha plus 7 with the end excluded: the 7 days beginning at pascha.
        start = new CivilDate(dt);
        dt.add(Calendar.DATE, 7);
        end = new CivilDate(dt);
        periods[7] = new FastPeriod(7, start, end);
        
        // period 10
        dt.set(calendar.pascha.firstDate.year, calendar.pascha.firstDate.month - 1, calendar.pascha.firstDate.day);
        // periods[9] and periods[8] share holySpiritDay. Both exclude their end, so that day is
        // only in periods[8].
        dt.add(Calendar.WEEK_OF_YEAR, 1);
        // Starts one week after pascha, the day that periods[7] excludes.
        start = new CivilDate(dt);
        end = holySpiritDay;
        periods[9] = new FastPeriod(9, start, end);
        
        // period 9
        dt.set(calendar.pascha.firstDate.year, calendar.pascha.firstDate.month - 1, calendar.pascha.firstDate.day);
        dt.add(Calendar.WEEK_OF_YEAR, 8);
        // periods[8] runs from holySpiritDay up to pascha plus 56 days, end excluded.
        end = new CivilDate(dt);
        start = holySpiritDay;
        periods[8] = new FastPeriod(8, start, end);        
        
        // Each fill walks its period day by day from start; fillPeriodTwo also reads the event
        // fields set in the loop above.
        fillPeriodZero();
        fillPeriodOne();
        fillPeriodTwo();
        fillPeriodThree();
        fillPeriodFour();
        fillPeriodFive();
        fillPeriodSix();
        fillPeriodSeven();
        fillPeriodEight();
        fillPeriodNine();
        
        for (FastPeriod fp : periods) {
        	// Offsets come from start and end, not from the day lists, so findPeriod treats every
        	// end as included, even for periods whose fill excludes it, such as periods[0] with
        	// Jan 7.
        	fp.startOffset = FastingPeriods.encodeCivilDate(fp.start);
        	fp.endOffset = FastingPeriods.encodeCivilDate(fp.end);
        	Logger.debug("FATS", String.format("post: %d [%s]-[%s]=> %d - %d", fp.periodId, fp.start, fp.end, fp.startOffset, fp.endOffset));
        }
     }

    private void fillPeriodOne() {
        FastPeriod period = periods[1];
        Calendar c1 = Calendar.getInstance();
        c1.set(period.start.year, period.start.month, period.start.day);
        CivilDate dt1 = period.start;
        // End included. c1 is advanced and dt1 rebuilt from it on each pass; the loop ends only
        // because dt1 follows c1 past the end.
        while (period.end.compare(dt1) >= 0) {
            int dow = c1.get(Calendar.DAY_OF_WEEK);
            int t = 2;
            // Weekends get 3, except a weekend on Dec 31, which gets 1. Mon/Wed/Fri get 0, and
            // Tue/Thu keep 2.
            if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY)
                t = (dt1.compare(period.end) == 0) ? 1 : 3;
            else if (dow == Calendar.MONDAY || dow == Calendar.WEDNESDAY || dow == Calendar.FRIDAY)
                t = 0;

            period.days.add(new MarkedDate(c1, t));
            c1.add(Calendar.DAY_OF_MONTH, 1);
            dt1 = new CivilDate(c1);
        }
    }

    private void fillPeriodZero() {
        FastPeriod period = periods[0];
        Calendar c1 = Calendar.getInstance();
        c1.set(period.start.year, period.start.month, period.start.day);
        CivilDate dt1 = period.start;
        // Stops before the end, so Jan 7 gets no mark. Mon/Wed/Fri get 0, all other days 1.
        while (period.end.compare(dt1) > 0) {
            int dow = c1.get(Calendar.DAY_OF_WEEK);
            int t = (dow == Calendar.MONDAY || dow == Calendar.WEDNESDAY || dow == Calendar.FRIDAY) ? 0 : 1;
            period.days.add(new MarkedDate(c1, t));
            c1.add(Calendar.DAY_OF_MONTH, 1);
            dt1 = new CivilDate(c1);
        }

    }

    private void fillPeriodEight() {
        FastPeriod period = periods[8];
        Calendar c1 = Calendar.getInstance();
        c1.set(period.start.year, period.start.month, period.start.day);
        CivilDate dt1 = period.start;
        // Every day from holySpiritDay up to, but not including, the end gets 5.
        while (period.end.compare(dt1) > 0) {
            int t = 5;
            period.days.add(new MarkedDate(c1, t));
            c1.add(Calendar.DAY_OF_MONTH, 1);
            dt1 = new CivilDate(c1);
        }

    }


    private void fillPeriodFour() {
        FastPeriod period = periods[4];
        Calendar c1 = Calendar.getInstance();
        c1.set(period.start.year, period.start.month, period.start.day);
        CivilDate dt1 = period.start;
        // End included; weekdays get 0, Saturday and Sunday 1.
        while (period.end.compare(dt1) >= 0) {
            int dow = c1.get(Calendar.DAY_OF_WEEK);
            int t = 0;
            if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY)
                t = 1;

            period.days.add(new MarkedDate(c1, t));
            c1.add(Calendar.DAY_OF_MONTH, 1);
            dt1 = new CivilDate(c1);
        }
    }

    private void fillPeriodFive() {
        FastPeriod period = periods[5];
        Calendar c1 = Calendar.getInstance();
        c1.set(period.start.year, period.start.month, period.start.day);
        CivilDate dt1 = period.start;
        // Seven days, each marked 5.
        while (period.end.compare(dt1) > 0) {
            int t = 5;
            period.days.add(new MarkedDate(c1, t));
            c1.add(Calendar.DAY_OF_MONTH, 1);
            dt1 = new CivilDate(c1);
        }

    }

    private void fillPeriodNine() {
        FastPeriod period = periods[9];
        Calendar c1 = Calendar.getInstance();
        c1.set(period.start.year, period.start.month, period.start.day);
        CivilDate dt1 = period.start;
        // Wednesday and Friday get 1 and the rest 5, up to but not including holySpiritDay.
        while (period.end.compare(dt1) > 0) {
            int dow = c1.get(Calendar.DAY_OF_WEEK);
            int t = 5;
            if (dow == Calendar.WEDNESDAY || dow == Calendar.FRIDAY)
            	t = 1;
            period.days.add(new MarkedDate(c1, t));
            c1.add(Calendar.DAY_OF_MONTH, 1);
            dt1 = new CivilDate(c1);
        }

    }
    
    
    
    private void fillPeriodThree() {
        FastPeriod period = periods[3];
        Calendar c1 = Calendar.getInstance();
        c1.set(period.start.year, period.start.month, period.start.day);
        CivilDate dt1 = period.start;
        // Same weekday pattern as fillPeriodOne without the special end day: weekends 3,
        // Mon/Wed/Fri 0, Tue/Thu 2, end included.
        while (period.end.compare(dt1) >= 0) {
            int dow = c1.get(Calendar.DAY_OF_WEEK);
            int t = 2;
            if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY)
                t = 3;
            else if (dow == Calendar.MONDAY || dow == Calendar.WEDNESDAY || dow == Calendar.FRIDAY)
                t = 0;

            period.days.add(new MarkedDate(c1, t));
            c1.add(Calendar.DAY_OF_MONTH, 1);
            dt1 = new CivilDate(c1);
        }

    }

    private void fillPeriodSix() {
        FastPeriod period = periods[6];
        Calendar c1 = Calendar.getInstance();
        c1.set(period.start.year, period.start.month, period.start.day);
        CivilDate dt1 = period.start;
        // Every day gets 4; the end, shared with periods[2]'s start, is left to fillPeriodTwo.
        while (period.end.compare(dt1) > 0) {
            int t = 4;
            period.days.add(new MarkedDate(c1, t));
            c1.add(Calendar.DAY_OF_MONTH, 1);
            dt1 = new CivilDate(c1);
        }
    }


    private void fillPeriodSeven() {
        FastPeriod period = periods[7];
        Calendar c1 = Calendar.getInstance();
        c1.set(period.start.year, period.start.month, period.start.day);
        CivilDate dt1 = period.start;
        while (period.end.compare(dt1) > 0) {
            int t = 5;
            period.days.add(new MarkedDate(c1, t));
            c1.add(Calendar.DAY_OF_MONTH, 1);
            dt1 = new CivilDate(c1);
        }

    }

    private void fillPeriodTwo() {
        FastPeriod period = periods[2];
        Calendar c1 = Calendar.getInstance();
        c1.set(period.start.year, period.start.month, period.start.day);
        CivilDate dt1 = period.start;
        while (period.end.compare(dt1) >= 0) {
            int dow = c1.get(Calendar.DAY_OF_WEEK);
            // Any day that no branch below changes keeps 0.
            int t = 0;
            // The first matching branch wins: a date equal to fifthWeekFriday gets 2 even if it
            // lies in the fifthWeekWednesday range.
            if (dt1.compare(fifthWeekFriday) == 0)
            	t = 2;
            else if ((dt1.compare(fifthWeekWednesday) >= 0 && dt1.compare(fifthWeekFriday) < 0) || dt1.compare(holyThursday) == 0)
            	t = 1;
            else if (dt1.compare(lazarusSaturday) == 0)
            	t = 2;
            else if (dt1.compare(palmSunday) == 0)
            	t = 3;
            else if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) 
                if (dt1.compare(holySaturday) != 0)
                	t = 2;

            // Weekends not matched above get 2, except holySaturday, which keeps 0 because the
            // inner if has no else.
            period.days.add(new MarkedDate(c1, t));
            c1.add(Calendar.DAY_OF_MONTH, 1);
            dt1 = new CivilDate(c1);
        }
    }

    private FastPeriod findPeriod(int year, int month, int day) {
    	// Compares encoded integers, so month must use the same numbering as CivilDate months.
    	// Periods 5 and 9 are skipped, and the first match in index order wins: pascha minus 48
    	// lies, by offsets, in both periods[2] and periods[6], and periods[2] is returned.
    	int x = encodeDate(year, month, day);
        for (FastPeriod p : periods) {
        	if (p.periodId == 5 || p.periodId == 9 )
        		continue;
            if (x >= p.startOffset && x <= p.endOffset) {
            	Logger.debug("FATS DATE", String.format("[%d] %d.%d.%d (%d) => PRIPADA POSTU", p.periodId, day, month, year,x));
                return p;
            }
        }
    	Logger.debug("FATS DATE", String.format("%d.%d.%d (%d) => NE !! PRIPADA POSTOVIMA", day, month, year, x));
    	
        // null means no searched period contains the date.
        return null;
    }

    private boolean isInPeriodFive(int year, int month, int day) {
    	int x = encodeDate(year, month, day);
    	FastPeriod p = periods[5];
        // Tests only periods[5], which findPeriod skips, with its end treated as included.
        if (x >= p.startOffset && x <= p.endOffset) {
        	Logger.debug("FATS DATE", String.format("[%d] %d.%d.%d (%d) => PRIPADA POSTU", p.periodId, day, month, year,x));
            return true;
        }
        
        return false;
    }
    
    private  boolean isInRange(int year, int month, CivilDate start, CivilDate end) {
    	int s = encodeCivilDate(start);
    	int e = encodeCivilDate(end);
    	// A month counts as in range only if its first day lies between start and end inclusive.
    	// Example: periods[1] starts Nov 28, so November 1 is earlier and this returns false,
    	// which is why applyRules adds a start-month test. December 1 is inside, so December
    	// passes.
    	int x = encodeDate(year, month, 1);
    	return ( x >= s && x <= e);
    }

    public FastPeriod getPeriod(int periodId) {
        // periodId indexes the array directly; a value outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException.
        return periods[periodId];
    }
    
    // 5 never overrides another type, otherwise the higher type wins
    private static byte maxType(byte t1, byte t2) {
    	// Example: maxType(5, 0) returns 0, maxType(1, 3) returns 3 and maxType(3, 1) returns 3.
    	if (t1 == 5)
    		return t2;
    	else if (t1 < t2)
    		return t2;
    	else
    		return t1;
    }

    private void applyPeriod(Month month, FastPeriod period) {
        int periodIdx = 0;
        int monthIdx = 0;

        // If the month's first day is in the period's list, the period began earlier and copying
        // continues from that index. Example: for periods[1] in December, Nov 28 to 30 fill
        // indices 0 to 2, so Dec 1 is found at 3.
        periodIdx = findDayIndex(period, month.getDay(1));
        int size = period.days.size();

        if (periodIdx == -1) {
        	// the period starts inside this month
        	monthIdx = findEntryIndex(month, period.start); 
        	// Neither the first day nor the period's start is in this month.
        	if (monthIdx == -1)
        		return;
        	// the copy starts from the period's first day
        	periodIdx = 0;
	        // Both loops stop at whichever list runs out first. A period that ends mid-month
	        // leaves later days with their earlier marks, and one that runs past the month's end
	        // is continued when the next month is processed.
	        while ((periodIdx < size) && (monthIdx < month.getDays().size() )) {
	            FeastDay mDay = month.getDays().get(monthIdx);
	            ((DayEntry)mDay.descriptions[0]).extra = period.days.get(periodIdx).mark;
	            monthIdx++;
	            periodIdx++;
	        }        	
        }
        else {
	        // The period began before this month: copying pairs month index 0 with the period
	        // index found above.
	        while ((monthIdx < month.getDays().size()) && (periodIdx < size)) {
	            FeastDay mDay = month.getDays().get(monthIdx);
	            ((DayEntry)mDay.descriptions[0]).extra = period.days.get(periodIdx).mark;
	            periodIdx++;
	            monthIdx++;
	        }
        }
    }

    public void applyRules(Month month) {

    	// apply common rules
		for (int i = 0; i < month.getDays().size(); i++) {
			FeastDay day = month.getDays().get(i);
			DayEntry d =   (DayEntry)day.descriptions[0];
			// First layer: each day gets 0 on Wednesday and Friday and 5 otherwise; later layers
			// overwrite these.
			if (d.day.getDayOfWeek() == Calendar.WEDNESDAY || d.day.getDayOfWeek() == Calendar.FRIDAY)
				d.extra = 0;
			else {
				d.extra = 5;
			}
		}
  	
        // Periods are applied in index order, so a later period overwrites an earlier one on any
        // shared day. The second test catches a period that starts after the month's first day,
        // which isInRange misses.
        for (int i = 0; i < periods.length; i++) {
            FastPeriod period = periods[i];
            if (isInRange(month.getYear(), month.getMonth(), period.start, period.end) ||
            		((month.getYear() == period.start.year) && (month.getMonth() == period.start.month)) )
                applyPeriod(month, period);
        }
        // Feasts listed for this month; each carries a day and a mark.
        List<MarkedDate> mf = MonthFeastTable.getMonthFeasts(month.getMonth());
        FastPeriod p = periods[2];
        // periods[2]'s start and end; used below for February 15 and for the week after the end.
        CivilDate indiction = p.start;
        CivilDate passionWeekEnd = p.end;

        for (MarkedDate m : mf) {
    		// Looked up with this.year. Feasts inside periods[2] are skipped and keep their period
    		// mark.
    		FastPeriod p1 = findPeriod(year, m.month, m.day);
    		if ((p1 == null) || (p1.periodId != 2)) {
                DayEntry dEntry =   (DayEntry)month.getDay(m.day).descriptions[0];
                // January and February feasts inside period five stay free
                if ((m.month == Calendar.JANUARY || m.month == Calendar.FEBRUARY) && isInPeriodFive(dEntry.day.year, dEntry.day.month, dEntry.day.day)) {
                	// January and February days inside periods[5] are set to 5, whatever the
                	// feast's mark.
                	dEntry.extra = 5;
                }
                else {
	                FastPeriod p2 = findPeriod(dEntry.day.year, dEntry.day.month, dEntry.day.day);
	                
	                // Outside any searched period only Wednesday and Friday may change; inside
	                // one, every day may, except in periods[8]. Example: a Tuesday feast in
	                // periods[3] starts at 2 and becomes maxType(2, mark).
	                boolean xerofagy = (dEntry.day.getDayOfWeek() == Calendar.WEDNESDAY) ||
	                		(dEntry.day.getDayOfWeek() == Calendar.FRIDAY);
	                if (p2 != null)
	                	xerofagy = (p2.periodId != 8);
	                Logger.debug("FATS DAY: ", String.format("%s - %s, canChange = %s", dEntry, CalendarStrings.getFeastNames(Localization.Type.Current)[dEntry.extra], xerofagy));
	                if (xerofagy) {
	                	byte x = maxType(dEntry.extra, m.mark); 
	                    Logger.debug("FATS: ", String.format("%s - %s => %s", dEntry, CalendarStrings.getFeastNames(Localization.Type.Current)[dEntry.extra], CalendarStrings.getFeastNames(Localization.Type.Current)[x]));
	                	dEntry.extra = x;
	                }
                }
	        }
        }

        // The fixed-date overrides run after the feast table, so they win over it on these days.
        // Days are addressed by day of month.
        switch (month.getMonth()) {
	        case Calendar.JANUARY: {
	        	// January 7 to 19, except the 18th, become 5.
	        	for (int i = 7; i <= 19; i++)
	        		if (i != 18)
	        			((DayEntry) month.getDay(i).descriptions[0]).extra = 5;

	        	// The 18th gets 2 on a weekend and 0 otherwise; the 20th gets 3 on Wednesday or
	        	// Friday and 5 otherwise.
	        	DayEntry day18 = (DayEntry) month.getDay(18).descriptions[0];
	        	if (day18.day.getDayOfWeek() == Calendar.SATURDAY || day18.day.getDayOfWeek() == Calendar.SUNDAY)
	        		day18.extra = 2;
	        	else
	        		day18.extra = 0;
                Logger.debug("FATS RAZRESI: ", String.format("Krstovdan %s => %s", day18, CalendarStrings.getFeastNames(Localization.Type.Current)[day18.extra]));
	        	DayEntry day20 = (DayEntry) month.getDay(20).descriptions[0];
	        	if (day20.day.getDayOfWeek() == Calendar.WEDNESDAY || day20.day.getDayOfWeek() == Calendar.FRIDAY)
	        		day20.extra = 3;
	        	else
	        		day20.extra = 5;
	        	break;
	        }
	        case Calendar.FEBRUARY: {
	        	DayEntry day15 = (DayEntry) month.getDay(15).descriptions[0];
	        	// February 15 gets 3 only on a Wednesday or Friday that comes before periods[2]
	        	// starts; otherwise its earlier mark stays.
	        	if ((day15.day.getDayOfWeek() == Calendar.WEDNESDAY || day15.day.getDayOfWeek() == Calendar.FRIDAY) &&
	        			(indiction.compare(day15.day) > 0)){
	        		day15.extra = 3;
	                Logger.debug("FATS RAZRESI: ", String.format("Sretenje %s => %s", day15, CalendarStrings.getFeastNames(Localization.Type.Current)[day15.extra]));
	        	}
	        	break;
	        }
	        // July 7 and August 19 get 3 whatever their weekday.
	        case Calendar.JULY:
	        	((DayEntry) month.getDay(7).descriptions[0]).extra = 3;
	        	break;
	        case Calendar.AUGUST:
	        	((DayEntry) month.getDay(19).descriptions[0]).extra = 3;
	        	break;
	        case Calendar.SEPTEMBER: {
	        	// September 11 and 27 each get 2 on a weekend and 0 on a weekday.
	        	DayEntry day11 = (DayEntry) month.getDay(11).descriptions[0];
	        	if (day11.day.getDayOfWeek() == Calendar.SATURDAY || day11.day.getDayOfWeek() == Calendar.SUNDAY)
	        		day11.extra = 2;
	        	else
	        		day11.extra = 0;
	        	DayEntry day27 = (DayEntry) month.getDay(27).descriptions[0];
	        	if (day27.day.getDayOfWeek() == Calendar.SATURDAY || day27.day.getDayOfWeek() == Calendar.SUNDAY)
	        		day27.extra = 2;
	        	else
	        		day27.extra = 0;
	        	break;
	        }
        }
        // midPentecost and paschaLeaveTaking are dereferenced here, so the year's events must
        // include ranks 28 and 30. Only the month is compared, not the year.
        if (month.getMonth() == midPentecost.month)
        	((DayEntry) month.getDay(midPentecost.day).descriptions[0]).extra = 3;
        
        
        if (month.getMonth() == paschaLeaveTaking.month)
        	((DayEntry) month.getDay(paschaLeaveTaking.day).descriptions[0]).extra = 3;
        
        // This runs after the midPentecost and paschaLeaveTaking overrides, so April 7 takes this
        // mark if it falls on either of those days.
        if (month.getMonth() == Calendar.APRIL) {
        	FeastDay d1 = month.getDay(7);
        	// The order decides: before palmSunday gives 3, on holyFriday gives 2, and from
        	// palmSunday up to pascha gives 1. Otherwise the earlier value stays.
        	if (palmSunday.compare(d1) > 0)
        		((DayEntry) d1.descriptions[0]).extra = 3;
        	else if (holyFriday.compare(d1) == 0)
        		((DayEntry) d1.descriptions[0]).extra = 2;
        	else if (palmSunday.compare(d1) <= 0 && (pascha.compare(d1) > 0))
        		((DayEntry) d1.descriptions[0]).extra = 1;
        }

        // the week after period three is free
        if (month.getMonth() == passionWeekEnd.month)  {
            // c1 starts at periods[2]'s end and is advanced before each write, so the end plus 1
            // to 7 days get 5. This runs last, so these days finish as 5 whatever earlier layers
            // wrote. The loop stops at a month change. Example: an end on April 28 sets only April
            // 29 and 30.
            Calendar c1 = Calendar.getInstance();
            c1.set(passionWeekEnd.year, passionWeekEnd.month, passionWeekEnd.day);
            for (int i = 1 ; i <= 7; i++) {
                c1.add(Calendar.DAY_OF_MONTH, 1);
                if (month.getMonth() != c1.get(Calendar.MONTH))
                    break;
                ((DayEntry) month.getDay(c1.get(Calendar.DAY_OF_MONTH)).descriptions[0]).extra = 5;
            }
        }
    }
}
