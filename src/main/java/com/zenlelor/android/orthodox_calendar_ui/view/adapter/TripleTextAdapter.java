/*
 * Shows date sets as three-text rows; HolderAdapter keeps the list and recycles rows, and this
 * class only creates a TripleTextHolder for each new row.
 */
package com.zenlelor.android.orthodox_calendar_ui.view.adapter;

import android.content.Context;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.DateSet;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.BaseHolder;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.TripleTextHolder;

import java.util.List;

public class TripleTextAdapter extends HolderAdapter<DateSet> {

    public TripleTextAdapter(Context context, List<DateSet> items) {
        super(context, items);
    }

    @Override
    public BaseHolder<DateSet> createHolder() {
        return new TripleTextHolder(inflater);
    }
}
