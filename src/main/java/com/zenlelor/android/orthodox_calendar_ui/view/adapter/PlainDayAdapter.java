/*
 * Shows catalog texts as rows rendered by HtmlHolder, with item storage, recycling and binding
 * left to HolderAdapter; only the holder choice is made here.
 */
package com.zenlelor.android.orthodox_calendar_ui.view.adapter;

import android.content.Context;

import com.zenlelor.android.orthodox_calendar_base.data.catalog.CatalogText;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.BaseHolder;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.HtmlHolder;

import java.util.List;

public class PlainDayAdapter extends HolderAdapter<CatalogText> {

    public PlainDayAdapter(Context context, List<CatalogText> items) {
        super(context, items);
    }

    @Override
    public BaseHolder<CatalogText> createHolder() {
        return new HtmlHolder(inflater);
    }
}
