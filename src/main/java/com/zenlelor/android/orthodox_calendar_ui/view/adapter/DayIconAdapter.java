/*
 * Lists commemorations as icon rows: HolderAdapter handles counting, recycling and binding, and
 * this subclass only supplies a DayIconHolder built with the shared inflater.
 */
package com.zenlelor.android.orthodox_calendar_ui.view.adapter;

import android.content.Context;

import com.zenlelor.android.orthodox_calendar_base.data.catalog.Commemoration;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.BaseHolder;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.DayIconHolder;

import java.util.List;

public class DayIconAdapter extends HolderAdapter<Commemoration> {
    public DayIconAdapter(Context context, List<Commemoration> dayIcons) {
        super(context, dayIcons);
    }

    @Override
    public BaseHolder<Commemoration> createHolder() {
        return new DayIconHolder(inflater);
    }
}
