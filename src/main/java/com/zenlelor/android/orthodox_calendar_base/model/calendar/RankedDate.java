/*
 * CivilDate with an integer rank fixed at construction, as held in CalendarYear.events.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

public class RankedDate extends CivilDate {
    public final int rank;

    // --------- Constructors ----------

    public RankedDate(int y, int m, int d, int rank) {
        super(y, m, d);

        this.rank = rank;
    }

}
