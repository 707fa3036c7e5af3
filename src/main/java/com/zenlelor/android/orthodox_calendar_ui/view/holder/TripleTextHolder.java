/*
 * Shows a date set as three text views, one per date, found once in the constructor and filled in
 * bind with each date's toString; selection is ignored.
 */
package com.zenlelor.android.orthodox_calendar_ui.view.holder;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.DateSet;
import com.zenlelor.android.orthodox_calendar_ui.R;

public class TripleTextHolder extends BaseHolder<DateSet> {
    protected TextView firstText = null;
    protected TextView secondText = null;
    protected TextView thirdText = null;

    @Override
    protected int getLayoutId() {
        return R.layout.date_set_item;
    }

    public TripleTextHolder(LayoutInflater inflater) {
        super(inflater);
        firstText = rootView.findViewById(R.id.first_date);
        secondText = rootView.findViewById(R.id.second_date);
        thirdText = rootView.findViewById(R.id.third_date);
    }

    @Override
    public void bind(DateSet item) {
        // firstDate, secondDate and thirdDate must all be non-null, since toString is called on
        // each.
        firstText.setText(item.firstDate.toString());
        secondText.setText(item.secondDate.toString());
        thirdText.setText(item.thirdDate.toString());
    }

    @Override
    public void updateSelection(DateSet item, boolean isSelected) {
    }
}
