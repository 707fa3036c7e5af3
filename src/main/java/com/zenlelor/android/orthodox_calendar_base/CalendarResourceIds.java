/*
 * Holds one constant integer resource identifier named resId.
 */
package com.zenlelor.android.orthodox_calendar_base;

public final class CalendarResourceIds {
    public final static int resId = 2131427340;
}
