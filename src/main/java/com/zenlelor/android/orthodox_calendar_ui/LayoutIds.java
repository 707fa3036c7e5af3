package com.zenlelor.android.orthodox_calendar_ui;

/**
 * Layouts that the shared views and holders inflate.
 */
public final class LayoutIds {
    public static final int calendarHeader = R.layout.calendar_header;
    public static final int calendarNavigation = R.layout.calendar_navigation;
    public static final int commemorationItem = R.layout.commemoration_item;
    public static final int compactDayItem = R.layout.compact_day_item;
    public static final int customRadio = R.layout.custom_radio;
    public static final int dateSetItem = R.layout.date_set_item;
    public static final int dayIconItem = R.layout.day_icon_item;
    public static final int dayInfoView = R.layout.day_info_view;
    public static final int fullDayItem = R.layout.full_day_item;
    public static final int highlightWeekItem = R.layout.highlight_week_item;
    public static final int htmlItem = R.layout.html_item;
    public static final int weekItem = R.layout.week_item;
}
