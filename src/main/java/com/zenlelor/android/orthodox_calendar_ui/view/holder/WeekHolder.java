/*
 * Shows a week as seven day cells, each a DayInfoView from the week layout, all sharing the click
 * listener passed in. Binding happens only in updateSelection, which casts the item to WeekLabels
 * and binds each cell with bindWithImage from the matching dayLabels slot. The constructor fills
 * the array, so any layout returned by getLayoutId, including a subclass's, must contain the seven
 * week_day ids.
 */
package com.zenlelor.android.orthodox_calendar_ui.view.holder;

import android.view.LayoutInflater;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.WeekLabels;
import com.zenlelor.android.orthodox_calendar_ui.R;
import com.zenlelor.android.orthodox_calendar_ui.view.DayInfoView;

public class WeekHolder extends BaseHolder<LocalizedText> {
    /**
     * Indices 0 to 6 line up with the positions in WeekLabels.dayLabels.
     */
    protected DayInfoView[] dayViews = new DayInfoView[7];

    @Override
    protected int getLayoutId() {
        return R.layout.week_item;
    }

    public WeekHolder(LayoutInflater inflater, DayInfoView.OnDayClickListener listener) {
        super(inflater);

        dayViews[0] = rootView.findViewById(R.id.week_day1);
        dayViews[1] = rootView.findViewById(R.id.week_day2);
        dayViews[2] = rootView.findViewById(R.id.week_day3);
        dayViews[3] = rootView.findViewById(R.id.week_day4);
        dayViews[4] = rootView.findViewById(R.id.week_day5);
        dayViews[5] = rootView.findViewById(R.id.week_day6);
        dayViews[6] = rootView.findViewById(R.id.week_day7);

        for (int i = 0; i < 7; i++) {
            dayViews[i].listener = listener;
        }
    }

    @Override
    public void bind(LocalizedText item) {
        //do nothing - days are bound in updateSelection()
    }

    @Override
    public void updateSelection(LocalizedText item, boolean isSelected) {
        WeekLabels weekLabels = (WeekLabels)item;

        // dayLabels needs at least seven entries; a null entry is passed through to the day view
        // as is.
        for (int i = 0; i < 7; i++) {
            dayViews[i].bindWithImage(weekLabels.dayLabels[i]);
        }
    }
}
