/*
 * Groups a fasting-period id with its start and end dates and a list of MarkedDate days, which is
 * empty at creation; the two offsets are mutable and start at 0.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import java.util.ArrayList;
import java.util.List;

public class FastPeriod {
	public final int periodId;
	public final List<MarkedDate> days;
	public final CivilDate start;
	public final CivilDate end;
	public int startOffset, endOffset;
	
	// ----------- Constructor ----------------

    public FastPeriod(int periodId, CivilDate start, CivilDate end) {
		this.days = new ArrayList<>();
		this.periodId = periodId;
		this.start = start;
		this.end = end;
	}
	
}
