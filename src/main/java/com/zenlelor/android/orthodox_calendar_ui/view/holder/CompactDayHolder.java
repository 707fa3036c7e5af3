package com.zenlelor.android.orthodox_calendar_ui.view.holder;

import android.graphics.Color;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.DayEntry;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.orthodox_calendar_ui.R;
import com.zenlelor.android.orthodox_calendar_ui.view.MoonView;

import java.util.Calendar;

/**
 * Compact list row for one day: name, Gregorian and Julian day numbers, description, moon phase
 * and fasting rule. Child views are looked up the first time they are used and then cached.
 */
public class CompactDayHolder extends BaseHolder<LocalizedText> {
    public static final int BLACK_COLOR = Color.parseColor("#000000");
    public static final int RED_COLOR = Color.parseColor("#FF0000");

    protected TextView nameView = null;
    protected TextView gregorianView = null;
    protected TextView julianView = null;
    protected TextView descriptionView = null;
    protected MoonView moonView = null;
    protected TextView fastingView = null;

    public CompactDayHolder(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected int getLayoutId() { return R.layout.compact_day_item; }

    public TextView getDescriptionView() {
        if(descriptionView == null)
            descriptionView = rootView.findViewById(R.id.day_description);

        return descriptionView;
    }

    public TextView getFastingView() {
        if(fastingView == null)
            fastingView = rootView.findViewById(R.id.fasting_text);

        return fastingView;
    }

    public TextView getGregorianView() {
        if(gregorianView == null)
            gregorianView = rootView.findViewById(R.id.gregorian_day);
        return gregorianView;
    }

    public TextView getJulianView() {
        if(julianView == null)
            julianView = rootView.findViewById(R.id.julian_day);
        return julianView;
    }

    public MoonView getMoonView() {
        if(moonView == null)
            moonView = rootView.findViewById(R.id.moon_phase);

        return moonView;
    }

    public TextView getNameView() {
        if(nameView == null)
            nameView = rootView.findViewById(R.id.day_title);

        return nameView;
    }

    @Override
    public void bind(LocalizedText itemData) {
    }

    @Override
    public void updateSelection(LocalizedText itemData, boolean isSelected) {
        Localization.Type localizationType = CalendarApplication.getInstance().resolveLocalization(Localization.Type.Current);

        // The cast requires every item passed in to be a DayEntry.
        DayEntry dayEntry = (DayEntry) itemData;

        getNameView().setText(dayEntry.day.getName(localizationType));
        getGregorianView().setText(dayEntry.day.day + "");
        getJulianView().setText(dayEntry.dayOfMonth + "");
        Spanned text = dayEntry.getText(localizationType);

        if (text != null) {
            getDescriptionView().setText(text, TextView.BufferType.SPANNABLE);

            // A positive styleFlag wins; otherwise Sunday gets 2 and other days 0. For example, a
            // plain Sunday gets 2, which makes the name and numbers red but keeps the description
            // black.
            int styleFlag = ((dayEntry.styleFlag > 0) ? dayEntry.styleFlag : ((dayEntry.day.getDayOfWeek() == Calendar.SUNDAY) ? 2 : 0));
            applyTextColors(styleFlag);
        } else {
            getDescriptionView().setText("");
            // With no description text the row is all black, even on a Sunday.
            applyTextColors(0);
        }

        // Moon values outside 0..7 hide the moon, through MoonView.setValue.
        getMoonView().setValue(dayEntry.cycleValue);

        // An extra of -1 means there is no fasting rule, so the text is blanked; any other value
        // is turned into a rule name.
        if (dayEntry.extra == -1)
            getFastingView().setText("");
        else
            getFastingView().setText(CalendarStrings.getRuleName(localizationType, dayEntry.extra, CalendarApplication.getInstance().isOnlyFast()));

        // The background is always set, to the highlight color or to transparent, so a recycled
        // row never keeps an old highlight.
        rootView.setBackgroundColor(isSelected ? rootView.getResources().getColor(R.color.selected_background) : Color.TRANSPARENT);
    }

    /**
     * Any positive style turns the name and both day numbers red; only style 1 also turns the
     * description red.
     */
    public void applyTextColors(int styleFlag) {
        getNameView().setTextColor(styleFlag > 0 ? RED_COLOR : BLACK_COLOR);
        getGregorianView().setTextColor(styleFlag > 0 ? RED_COLOR : BLACK_COLOR);
        getJulianView().setTextColor(styleFlag > 0 ? RED_COLOR : BLACK_COLOR);
        getDescriptionView().setTextColor((styleFlag == 1) ? RED_COLOR : BLACK_COLOR);
    }
}
