package com.zenlelor.android.orthodox_calendar_ui;

/**
 * View ids that the shared views, holders and the widget look up.
 */
public final class ViewIds {
    public static final int commemorationText = R.id.commemoration_text;
    public static final int date = R.id.date;
    public static final int dayDescription = R.id.day_description;
    public static final int dayIcon = R.id.day_icon;
    public static final int dayIconDescription = R.id.day_icon_description;
    public static final int dayIconImage = R.id.day_icon_image;
    public static final int dayIconTitle = R.id.day_icon_title;
    public static final int dayImage = R.id.day_image;
    public static final int dayName1 = R.id.day_name1;
    public static final int dayName2 = R.id.day_name2;
    public static final int dayName3 = R.id.day_name3;
    public static final int dayName4 = R.id.day_name4;
    public static final int dayName5 = R.id.day_name5;
    public static final int dayName6 = R.id.day_name6;
    public static final int dayName7 = R.id.day_name7;
    public static final int dayTitle = R.id.day_title;
    public static final int description = R.id.description;
    public static final int fastingText = R.id.fasting_text;
    public static final int firstDate = R.id.first_date;
    public static final int gregorianDay = R.id.gregorian_day;
    public static final int headerRow = R.id.header_row;
    public static final int htmlText = R.id.html_text;
    public static final int icon = R.id.icon;
    public static final int julianDate = R.id.julian_date;
    public static final int julianDay = R.id.julian_day;
    public static final int moon = R.id.moon;
    public static final int moonPhase = R.id.moon_phase;
    public static final int navigationLeft = R.id.navigation_left;
    public static final int navigationRight = R.id.navigation_right;
    public static final int navigationTitle = R.id.navigation_title;
    public static final int oldDate = R.id.old_date;
    public static final int radioButton = R.id.radio_button;
    public static final int radioContainer = R.id.radio_container;
    public static final int radioLabel = R.id.radio_label;
    public static final int secondDate = R.id.second_date;
    public static final int thirdDate = R.id.third_date;
    public static final int title = R.id.title;
    public static final int weekDay = R.id.week_day;
    public static final int weekDay1 = R.id.week_day1;
    public static final int weekDay2 = R.id.week_day2;
    public static final int weekDay3 = R.id.week_day3;
    public static final int weekDay4 = R.id.week_day4;
    public static final int weekDay5 = R.id.week_day5;
    public static final int weekDay6 = R.id.week_day6;
    public static final int weekDay7 = R.id.week_day7;
}
