/*
 * Week row variant with its own layout: each day cell that has a label gets a highlight
 * background, and empty cells have the background cleared. Each day is then bound with
 * bindWithIcon instead of the base class's bindWithImage. The seven day views and their shared
 * click listener come from WeekHolder.
 */
package com.zenlelor.android.orthodox_calendar_ui.view.holder;

import android.view.LayoutInflater;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.WeekLabels;
import com.zenlelor.android.orthodox_calendar_ui.R;
import com.zenlelor.android.orthodox_calendar_ui.view.DayInfoView;

public class HighlightWeekHolder extends WeekHolder {
    @Override
    protected int getLayoutId() {
        return R.layout.highlight_week_item;
    }

    public HighlightWeekHolder(LayoutInflater inflater, DayInfoView.OnDayClickListener listener) {
        super(inflater, listener);
    }

    @Override
    public void updateSelection(LocalizedText item, boolean isSelected) {

        WeekLabels weekLabels = (WeekLabels)item;
        // The background is set or cleared on every pass, so a recycled row never keeps the
        // previous week's highlight on a now-empty cell.
        for (int i = 0; i < 7; i++) {

            if (weekLabels.dayLabels[i] == null) {
                // an empty day gets no background
                dayViews[i].getImageView().setBackgroundResource(0);
            }
            else {
                dayViews[i].getImageView().setBackgroundResource(R.drawable.day_highlight);
            }
            dayViews[i].bindWithIcon(weekLabels.dayLabels[i]);
        }
    }
}
