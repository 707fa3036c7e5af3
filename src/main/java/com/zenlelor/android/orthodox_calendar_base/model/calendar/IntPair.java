/*
 * Immutable pair of ints, read through its public first and second fields.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

public class IntPair {
	public final int first;
	public final int second;

    // ------- Constructor ------------

    public IntPair(int f, int s) {
		this.first = f;
		this.second = s;
	}

}
