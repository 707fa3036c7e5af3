package com.zenlelor.android.pravoslavni_kalendar_ru;

import com.zenlelor.android.orthodox_calendar_ui.CalendarWidgetProvider;

/**
 * Home-screen widget that shows every part of the day: title, dates, description, fasting rule,
 * moon and icon.
 */
public class CalendarWidget extends CalendarWidgetProvider {

    @Override
    protected boolean hasDateColor() { return true; }

    @Override
    protected boolean hasSecondDateColor() { return true; }

    @Override
    protected boolean hasTitleColor() { return true; }

    @Override
    protected boolean hasDescriptionText() { return true; }

    @Override
    protected boolean hasMoon() { return true; }

    @Override
    protected boolean hasWeekDay() { return true; }

    @Override
    protected int getLayoutId() { return R.layout.widget; }
}
