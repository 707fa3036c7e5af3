package com.zenlelor.android.orthodox_calendar_ui;

/**
 * Colours of the calendar rows.
 */
public final class StyleIds {
    public static final int selectedBackground = R.color.selected_background;
}
