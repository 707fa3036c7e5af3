/*
 * Returns a fixed table of marked dates for one month. Each MarkedDate carries a Calendar month, a
 * day of month and a byte value, which is 2 or 3 in every entry here. The switch is keyed by
 * Calendar's 0-based month constants and builds a new list on each call. Each date sits in the
 * case of its own month, so a caller gets only that month's dates, in listing order rather than
 * sorted by day.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar.entries;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.MarkedDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthFeastTable {
	public static List<MarkedDate> getMonthFeasts(int month) {
		List<MarkedDate> result = new ArrayList<MarkedDate>();
		switch (month) {
		    // January lists six dates; only the 27th carries 3, and the other five carry 2.
		    case Calendar.JANUARY:
				result.add(new MarkedDate(Calendar.JANUARY, 2, (byte) 2));  
				result.add(new MarkedDate(Calendar.JANUARY, 24, (byte) 2));  
				result.add(new MarkedDate(Calendar.JANUARY, 27, (byte) 3));
				result.add(new MarkedDate(Calendar.JANUARY, 29, (byte) 2));									
				result.add(new MarkedDate(Calendar.JANUARY, 30, (byte) 2));									
				result.add(new MarkedDate(Calendar.JANUARY, 31, (byte) 2));											
		    	break;
		    // February lists six dates; the 12th carries 3 and the rest carry 2.
		    case Calendar.FEBRUARY:
				result.add(new MarkedDate(Calendar.FEBRUARY, 2, (byte) 2));  
				result.add(new MarkedDate(Calendar.FEBRUARY, 4, (byte) 2));  
				result.add(new MarkedDate(Calendar.FEBRUARY, 7, (byte) 2));										
				result.add(new MarkedDate(Calendar.FEBRUARY, 9, (byte) 2));														
				result.add(new MarkedDate(Calendar.FEBRUARY, 12, (byte) 3));						
				result.add(new MarkedDate(Calendar.FEBRUARY, 21, (byte) 2));
		    	break;
		    // March lists three dates, the 2nd, 9th and 22nd, and all three carry 2.
		    case Calendar.MARCH:
				result.add(new MarkedDate(Calendar.MARCH, 2, (byte) 2));  
				result.add(new MarkedDate(Calendar.MARCH, 9, (byte) 2));										
				result.add(new MarkedDate(Calendar.MARCH, 22, (byte) 2));						
		    	break;
		    // April lists two dates: the 7th with 3 and the 8th with 2. April 7 is also the date
		    // on which fillMonth's Replace mode keeps the day's own text.
		    case Calendar.APRIL:
				result.add(new MarkedDate(Calendar.APRIL, 7, (byte) 3));
				result.add(new MarkedDate(Calendar.APRIL, 8, (byte) 2));
		    	break;
		    // May lists eight dates, not in day order: the 13th comes before the 12th, so sort the
		    // list if order matters. The 6th, 12th and 24th carry 3.
		    case Calendar.MAY:
				result.add(new MarkedDate(Calendar.MAY, 6, (byte) 3));						
				result.add(new MarkedDate(Calendar.MAY, 8, (byte) 2));						
				result.add(new MarkedDate(Calendar.MAY, 13, (byte) 2));						
				result.add(new MarkedDate(Calendar.MAY, 12, (byte) 3));						
				result.add(new MarkedDate(Calendar.MAY, 15, (byte) 2));										
				result.add(new MarkedDate(Calendar.MAY, 21, (byte) 2));										
				result.add(new MarkedDate(Calendar.MAY, 24, (byte) 3));
				result.add(new MarkedDate(Calendar.MAY, 28, (byte) 2));						
		    	break;
		    // June lists six dates; the 3rd and 28th carry 3 and the other four carry 2.
		    case Calendar.JUNE:
				result.add(new MarkedDate(Calendar.JUNE, 3, (byte) 3));						
				result.add(new MarkedDate(Calendar.JUNE, 6, (byte) 2));						
				result.add(new MarkedDate(Calendar.JUNE, 7, (byte) 2));		
				result.add(new MarkedDate(Calendar.JUNE, 21, (byte) 2));										
				result.add(new MarkedDate(Calendar.JUNE, 24, (byte) 2));								
				result.add(new MarkedDate(Calendar.JUNE, 28, (byte) 3));						
		    	break;
		    // July lists nine dates; the 7th, 12th and 13th carry 3 and the remaining six carry 2.
		    case Calendar.JULY:
				result.add(new MarkedDate(Calendar.JULY, 2, (byte) 2));						
				result.add(new MarkedDate(Calendar.JULY, 7, (byte) 3));										
				result.add(new MarkedDate(Calendar.JULY, 12, (byte) 3));										
				result.add(new MarkedDate(Calendar.JULY, 13, (byte) 3));										
				result.add(new MarkedDate(Calendar.JULY, 14, (byte) 2));										
				result.add(new MarkedDate(Calendar.JULY, 15, (byte) 2));										
				result.add(new MarkedDate(Calendar.JULY, 21, (byte) 2));								
				result.add(new MarkedDate(Calendar.JULY, 28, (byte) 2));						
				result.add(new MarkedDate(Calendar.JULY, 30, (byte) 2));								
		    	break;
		    // August lists ten dates, again not in day order, since the 19th comes before the
		    // 12th. The 2nd, 19th and 28th carry 3.
		    case Calendar.AUGUST:
				result.add(new MarkedDate(Calendar.AUGUST, 1, (byte) 2));						
				result.add(new MarkedDate(Calendar.AUGUST, 2, (byte) 3));										
				result.add(new MarkedDate(Calendar.AUGUST, 4, (byte) 2));				
				result.add(new MarkedDate(Calendar.AUGUST, 7, (byte) 2));
				result.add(new MarkedDate(Calendar.AUGUST, 8, (byte) 2));
				result.add(new MarkedDate(Calendar.AUGUST, 9, (byte) 2));
				result.add(new MarkedDate(Calendar.AUGUST, 19, (byte) 3));
				result.add(new MarkedDate(Calendar.AUGUST, 12, (byte) 2));
				result.add(new MarkedDate(Calendar.AUGUST, 22, (byte) 2));
				result.add(new MarkedDate(Calendar.AUGUST, 28, (byte) 3));
		    	break;
		    // September lists eight dates; only the 21st carries 3 and the other seven carry 2.
		    case Calendar.SEPTEMBER:
				result.add(new MarkedDate(Calendar.SEPTEMBER, 12, (byte) 2));
				result.add(new MarkedDate(Calendar.SEPTEMBER, 13, (byte) 2));
				result.add(new MarkedDate(Calendar.SEPTEMBER, 14, (byte) 2));
				result.add(new MarkedDate(Calendar.SEPTEMBER, 19, (byte) 2));
				result.add(new MarkedDate(Calendar.SEPTEMBER, 21, (byte) 3));
				result.add(new MarkedDate(Calendar.SEPTEMBER, 22, (byte) 2));
				result.add(new MarkedDate(Calendar.SEPTEMBER, 26, (byte) 2));
				result.add(new MarkedDate(Calendar.SEPTEMBER, 28, (byte) 2));
		    	break;
		    // October lists nine dates; the 27th and 31st carry 3 and the first seven carry 2.
		    case Calendar.OCTOBER:
				result.add(new MarkedDate(Calendar.OCTOBER, 3, (byte) 2));
				result.add(new MarkedDate(Calendar.OCTOBER, 6, (byte) 2));
				result.add(new MarkedDate(Calendar.OCTOBER, 9, (byte) 2));				
				result.add(new MarkedDate(Calendar.OCTOBER, 11, (byte) 2));				
				result.add(new MarkedDate(Calendar.OCTOBER, 14, (byte) 2));
				result.add(new MarkedDate(Calendar.OCTOBER, 17, (byte) 2));
				result.add(new MarkedDate(Calendar.OCTOBER, 19, (byte) 2));								
				result.add(new MarkedDate(Calendar.OCTOBER, 27, (byte) 3));								
				result.add(new MarkedDate(Calendar.OCTOBER, 31, (byte) 3));								
		    	break;
		    // November lists nine dates; the 8th and 21st carry 3 and the other seven carry 2.
		    case Calendar.NOVEMBER:
				result.add(new MarkedDate(Calendar.NOVEMBER, 5, (byte) 2));
				result.add(new MarkedDate(Calendar.NOVEMBER, 8, (byte) 3));
				result.add(new MarkedDate(Calendar.NOVEMBER, 14, (byte) 2));
				result.add(new MarkedDate(Calendar.NOVEMBER, 21, (byte) 3));
				result.add(new MarkedDate(Calendar.NOVEMBER, 24, (byte) 2));
				result.add(new MarkedDate(Calendar.NOVEMBER, 25, (byte) 2));
				result.add(new MarkedDate(Calendar.NOVEMBER, 26, (byte) 2));
				result.add(new MarkedDate(Calendar.NOVEMBER, 27, (byte) 2));
				result.add(new MarkedDate(Calendar.NOVEMBER, 29, (byte) 2));
		    	break;
		    // December lists eleven dates, the most of any month; the 4th and 19th carry 3 and the
		    // other nine carry 2.
		    case Calendar.DECEMBER:
				result.add(new MarkedDate(Calendar.DECEMBER, 4, (byte) 3));								
				result.add(new MarkedDate(Calendar.DECEMBER, 7, (byte) 2));								
				result.add(new MarkedDate(Calendar.DECEMBER, 13, (byte) 2));								
				result.add(new MarkedDate(Calendar.DECEMBER, 15, (byte) 2));													
				result.add(new MarkedDate(Calendar.DECEMBER, 17, (byte) 2));																
				result.add(new MarkedDate(Calendar.DECEMBER, 18, (byte) 2));																								
				result.add(new MarkedDate(Calendar.DECEMBER, 19, (byte) 3));								
				result.add(new MarkedDate(Calendar.DECEMBER, 22, (byte) 2));								
				result.add(new MarkedDate(Calendar.DECEMBER, 25, (byte) 2));								
				result.add(new MarkedDate(Calendar.DECEMBER, 26, (byte) 2));								
				result.add(new MarkedDate(Calendar.DECEMBER, 30, (byte) 2));								
		    	break;		}
		
		// Any value without a case, such as Calendar.UNDECIMBER or a number outside 0 to 11,
		// returns the empty list.
		return result;		
	}
	
}
