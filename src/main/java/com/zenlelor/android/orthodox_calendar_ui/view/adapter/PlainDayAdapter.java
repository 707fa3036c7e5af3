package com.zenlelor.android.orthodox_calendar_ui.view.adapter;

import android.content.Context;

import com.zenlelor.android.orthodox_calendar_base.content.items.HtmlEntry;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.BaseHolder;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.HtmlHolder;

import java.util.List;

/**
 * Shows HTML entries, with one HtmlHolder per row.
 */
public class PlainDayAdapter extends HolderAdapter<HtmlEntry> {

    public PlainDayAdapter(Context context, List<HtmlEntry> items) {
        super(context, items);
    }

    /**
     * Every row uses the same holder type, matching the single view type in HolderAdapter.
     */
    @Override
    public BaseHolder<HtmlEntry> createHolder() {
        return new HtmlHolder(inflater);
    }
}
