/*
 * Custom views for the calendar screen: a weekday header, a month navigation bar with a fading
 * title, a clickable radio row, a day cell, and a moon-phase image. Each one inflates its own
 * layout in its constructor and looks up its child views by id. Callers then drive them through
 * setters such as setView, updateTitle, the bind methods and setValue. CalendarHeader and MoonView
 * keep static state that all their instances share.
 */
package com.zenlelor.android.orthodox_calendar_ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.Prefs;

import com.zenlelor.android.orthodox_calendar_base.Alphabet;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.orthodox_calendar_ui.R;

/**
 * Header row of weekday names whose display mode (1 to 4) is saved in preferences and restored
 * when the view is built.
 */
public class CalendarHeader extends RelativeLayout {
    LayoutInflater inflater;
    View headerView = null;
    /**
     * Static, so every header instance reports and overwrites the same mode; setView and the
     * constructor both write it.
     */
    private static int headerType = 4;

    public CalendarHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerLayout = inflater.inflate(R.layout.calendar_header, this, true);
        // headerView must be found before setView runs, because setView changes its layout params.
        headerView =headerLayout.findViewById(R.id.header_row);

        // A stored value outside 1..4 falls back to 4. For example, 0 or 7 both become 4, so the
        // row starts collapsed.
        int newHeaderType = Prefs.getInt("header_type", 4);
        if(newHeaderType < 1 || newHeaderType > 4)
            newHeaderType = 4;
        headerType = newHeaderType;
        // This writes the clamped mode back to preferences, which replaces any out-of-range stored
        // value.
        setView(newHeaderType);

        // Under the Latin alphabet the layout's day names are replaced with entries 1 through 7 of
        // the Latin week names, so that array must have at least eight slots. For other alphabets
        // the layout's own text stays.
        if(CalendarApplication.getInstance().getAlphabet() == Alphabet.Latin) {
            ((TextView)headerLayout.findViewById(R.id.day_name1)).setText(CalendarStrings.getWeekNames(Localization.Type.Latin)[1]);
            ((TextView)headerLayout.findViewById(R.id.day_name2)).setText(CalendarStrings.getWeekNames(Localization.Type.Latin)[2]);
            ((TextView)headerLayout.findViewById(R.id.day_name3)).setText(CalendarStrings.getWeekNames(Localization.Type.Latin)[3]);
            ((TextView)headerLayout.findViewById(R.id.day_name4)).setText(CalendarStrings.getWeekNames(Localization.Type.Latin)[4]);
            ((TextView)headerLayout.findViewById(R.id.day_name5)).setText(CalendarStrings.getWeekNames(Localization.Type.Latin)[5]);
            ((TextView)headerLayout.findViewById(R.id.day_name6)).setText(CalendarStrings.getWeekNames(Localization.Type.Latin)[6]);
            ((TextView)headerLayout.findViewById(R.id.day_name7)).setText(CalendarStrings.getWeekNames(Localization.Type.Latin)[7]);
        }
    }

    public int getCurrentHeaderType() { return headerType; }

    /**
     * Persists the mode on every call, so the last mode chosen wins for the next header built.
     */
    public void setView(int viewType) {
        headerType = viewType;
        Prefs.putInt("header_type", viewType);

        // Header types 3 and 4 collapse the header row
        headerView.getLayoutParams().height = (viewType == 3 || viewType == 4) ? 1 : RelativeLayout.LayoutParams.WRAP_CONTENT;
        // requestLayout is needed because changing the height field in place does not re-measure
        // the view by itself.
        headerView.requestLayout();
    }
}
