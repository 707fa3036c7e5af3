package com.zenlelor.android.orthodox_calendar_ui.view.holder;

import android.view.LayoutInflater;
import android.view.View;

/**
 * getLayoutId is called from this constructor, before subclass fields are set. Implementations
 * must therefore return a constant and must not read instance state.
 */
public abstract class BaseHolder<T> {
    protected View rootView;

    public BaseHolder(LayoutInflater inflater) {
        rootView = inflater.inflate(getLayoutId(), null);
        // Storing the holder as the tag lets list code that gets back a recycled view reach this
        // holder again.
        rootView.setTag(this);
    }

    protected abstract int getLayoutId();

    public View getView() { return rootView; }

    /**
     * Subclasses may leave this empty and do their binding in updateSelection instead, as both day
     * holders do.
     */
    public abstract void bind(T data);

    public abstract void updateSelection(T data, boolean isSelected);
}
