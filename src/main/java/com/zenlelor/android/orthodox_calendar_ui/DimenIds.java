package com.zenlelor.android.orthodox_calendar_ui;

/**
 * Text sizes; each has a variant for the church font.
 */
public final class DimenIds {
    public static final int altDateTextSize = R.dimen.alt_date_text_size;
    public static final int altDateTextSizeChurch = R.dimen.alt_date_text_size_church;
    public static final int dayIconDescriptionSize = R.dimen.day_icon_description_size;
    public static final int dayIconDescriptionSizeChurch = R.dimen.day_icon_description_size_church;
    public static final int dayIconTitleSize = R.dimen.day_icon_title_size;
    public static final int dayIconTitleSizeChurch = R.dimen.day_icon_title_size_church;
    public static final int dayTextSize = R.dimen.day_text_size;
    public static final int dayTextSizeChurch = R.dimen.day_text_size_church;
    public static final int fastingTextSize = R.dimen.fasting_text_size;
    public static final int fastingTextSizeChurch = R.dimen.fasting_text_size_church;
    public static final int holidayDateSize = R.dimen.holiday_date_size;
    public static final int holidayDateSizeChurch = R.dimen.holiday_date_size_church;
    public static final int holidayDescriptionSize = R.dimen.holiday_description_size;
    public static final int holidayDescriptionSizeChurch = R.dimen.holiday_description_size_church;
    public static final int holidayNameSize = R.dimen.holiday_name_size;
    public static final int holidayNameSizeChurch = R.dimen.holiday_name_size_church;
    public static final int htmlTextSize = R.dimen.html_text_size;
    public static final int htmlTextSizeChurch = R.dimen.html_text_size_church;
}
