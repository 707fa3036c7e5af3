/*
 * Holds up to three Pascha dates from computePascha; toString prints each non-null one on its own
 * line, labeled g, j or k.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

public class DateSet {
	public CivilDate firstDate = null;
	public CivilDate secondDate = null;
	public CivilDate thirdDate = null;
	
	@Override
    public String toString() {
		
		return
	    (firstDate == null ? "" : "g: " + firstDate.toString() + "\n") +
		(secondDate == null ? "" : "j: " + secondDate.toString() + "\n") +
		(thirdDate == null ? "" : "k: " + thirdDate.toString());
	}
}
