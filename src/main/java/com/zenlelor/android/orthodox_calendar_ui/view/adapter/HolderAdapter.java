/*
 * Generic base for list adapters with a single view type: it wraps a list of items, delegates row
 * creation to createHolder and row filling to the holder's bind. getView builds a new holder only
 * when no row is offered for recycling; otherwise it takes the holder from the row's tag. Either
 * way it then calls bind with the current item. Item ids are simply positions.
 */
package com.zenlelor.android.orthodox_calendar_ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenlelor.android.orthodox_calendar_ui.view.holder.BaseHolder;

import java.util.List;

public abstract class HolderAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected LayoutInflater inflater;

    public HolderAdapter(Context context,
                               List<T> items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public T getItemAt(int position) {
        return (T) getItem(position);
    }

    /**
     * Called once per newly created row; the returned holder's view is what getView hands to the
     * list.
     */
    public abstract BaseHolder<T> createHolder();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // One view type, so any recycled row can be rebound by any holder this adapter creates.
        return 1;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        T item = getItemAt(position);
        View row = null;
        BaseHolder holder = null;

        if (null == contentView)
        {
            holder = createHolder();
            row = holder.getView();
        } else
        {
            row = contentView;
            holder = (BaseHolder)contentView.getTag();
        }

        holder.bind(item);

        return row;
    }
}
