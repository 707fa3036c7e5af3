/*
 * Feeds a list with a mixed sequence of calendar rows: day entries, commemoration days and week
 * rows, each drawn by its own holder type. getItemViewType and getView both choose by the item's
 * exact runtime class, so subclasses of these types do not match. Day entries also depend on
 * viewMode, and week rows on highlightWeeks. Today's date is captured once in the constructor, and
 * each row's holder receives a today flag through updateSelection, which is the only binding call
 * made here. Recycled rows are reused by reading their holder back from the view tag.
 */
package com.zenlelor.android.orthodox_calendar_ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.WeekLabels;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CommemorationDay;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.DayEntry;
import com.zenlelor.android.orthodox_calendar_ui.view.DayInfoView;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.BaseHolder;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.CompactDayHolder;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.FullDayHolder;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.HighlightWeekHolder;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.SpannedTextHolder;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.WeekHolder;

import java.util.Calendar;
import java.util.List;

public class CalendarListAdapter extends BaseAdapter {
    /**
     * Reported to the list as the number of view types; getItemViewType returns values 0 through
     * 3, so this must stay at least 4.
     */
    private int viewTypeCount = 4;
    /**
     * Year, month and day of today, read once in the constructor and compared field by field in
     * getView.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;
    private DayInfoView.OnDayClickListener dayInfoListener;
    private boolean highlightWeeks;
    /**
     * Public and overwritten by the constructor; it picks compact or full holders for day entries,
     * and the matching view type.
     */
    public CalendarView viewMode = CalendarView.Extended;

    public enum CalendarView {
        Compact,
        Extended
    }


    public CalendarListAdapter(Context context,
                               List<LocalizedText> items,
                               boolean highlightWeeks,
                               CalendarView viewMode,
                               DayInfoView.OnDayClickListener dayInfoListener) {
        this.items = items;
        this.highlightWeeks = highlightWeeks;
        this.dayInfoListener = dayInfoListener;
        this.viewMode = viewMode;

        // Calendar.MONTH is zero-based, so a day matches today only if item.day.month also counts
        // months from zero.
        Calendar today = Calendar.getInstance();
        todayYear = today.get(Calendar.YEAR);
        todayMonth = today.get(Calendar.MONTH);
        todayDay = today.get(Calendar.DAY_OF_MONTH);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    protected List<LocalizedText> items;
    protected LayoutInflater inflater;

    public LocalizedText getItemAt(int position) {
        return (LocalizedText) getItem(position);
    }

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
    public int getItemViewType(int position) {
        LocalizedText item = getItemAt(position);
        // Exact class comparison, not instanceof. A DayEntry yields 0 in Compact mode and 3 in
        // Extended mode, a WeekLabels yields 2, and any other class shares 0 with compact days.
        if (item.getClass() == DayEntry.class) {
            return (viewMode == CalendarView.Compact
                    ? 0
                    : 3);
        }

        if (item.getClass() == CommemorationDay.class)
            return 1;

        if (item.getClass() == WeekLabels.class)
            return 2;

        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        LocalizedText item = getItemAt(position);
        // Items without a day are never flagged as today.
        boolean isToday = item.day != null &&
                item.day.year == todayYear &&
                item.day.month == todayMonth &&
                item.day.day == todayDay;

        View row = null;
        BaseHolder holder = null;

        // A new holder is built only when there is no row to recycle; the holder chosen here must
        // agree with getItemViewType so that a recycled row always carries a matching holder.
        if (null == contentView) {
            if (item.getClass() == DayEntry.class) {
                holder = (viewMode == CalendarView.Compact
                            ? new CompactDayHolder(inflater)
                            : new FullDayHolder(inflater));
            }
            else if (item.getClass() == CommemorationDay.class) {
                holder = new SpannedTextHolder(inflater);
            }
            else if (item.getClass() == WeekLabels.class) {
                holder = (highlightWeeks
                            ? new HighlightWeekHolder(inflater, dayInfoListener)
                            : new WeekHolder(inflater, dayInfoListener));
            }
            row = holder.getView();
        } else {
            row = contentView;
            // The recycled row's tag is expected to hold the holder that built it.
            holder = (BaseHolder)contentView.getTag();
        }

        // Only updateSelection is called, not bind; the week and commemoration holders do their
        // binding inside updateSelection.
        holder.updateSelection(item, isToday);

        return row;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }
}
