package com.zenlelor.android.orthodox_calendar_ui.view.adapter;

import android.content.Context;

import com.zenlelor.android.orthodox_calendar_base.content.items.DayIconItem;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.BaseHolder;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.DayIconHolder;

import java.util.List;

/**
 * Lists day icon items, each drawn by a DayIconHolder.
 */
public class DayIconAdapter extends HolderAdapter<DayIconItem> {
    public DayIconAdapter(Context context, List<DayIconItem> dayIcons) {
        super(context, dayIcons);
    }

    /**
     * A new holder is built only for fresh rows, and HolderAdapter reuses it through the row tag.
     */
    @Override
    public BaseHolder<DayIconItem> createHolder() {
        return new DayIconHolder(inflater);
    }
}
