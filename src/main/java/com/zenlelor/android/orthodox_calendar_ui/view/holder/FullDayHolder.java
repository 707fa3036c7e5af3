package com.zenlelor.android.orthodox_calendar_ui.view.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.FontType;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.DayEntry;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.orthodox_calendar_ui.R;
import com.zenlelor.android.orthodox_calendar_ui.drawable.DrawableResolver;
import com.zenlelor.android.orthodox_calendar_ui.util.AppInfo;
import com.zenlelor.android.orthodox_calendar_ui.view.MoonView;

import java.util.Calendar;

/**
 * Full list row for one day, with an icon, formatted Gregorian and Julian dates, description, moon
 * phase and fasting rule, all in the calendar font.
 */
public class FullDayHolder extends BaseHolder<LocalizedText> {
    public static final int GREY_TEXT_COLOR = Color.parseColor("#444444");
    public static final int RED_COLOR = Color.parseColor("#FF0000");

    protected TextView dateView = null;
    protected TextView altDateView = null;
    protected ImageView iconView = null;
    protected TextView descriptionView = null;
    protected MoonView moonView = null;
    protected TextView fastingView = null;

    /**
     * Resolved once, from the calendar font type at construction time, and reused for every later
     * update. A holder built before a font change keeps the old localization.
     */
    protected Localization.Type localizationType;

    public FullDayHolder(LayoutInflater inflater) {
        super(inflater);
        iconView = rootView.findViewById(R.id.day_icon);
        dateView = rootView.findViewById(R.id.day_title);
        altDateView = rootView.findViewById(R.id.julian_date);
        fastingView = rootView.findViewById(R.id.fasting_text);
        moonView = rootView.findViewById(R.id.moon_phase);
        descriptionView = rootView.findViewById(R.id.day_description);

        FontType fontType = CalendarApplication.getInstance().getCalendarFontType();
        localizationType = CalendarApplication.getInstance().getLocalizationType(fontType);
        // The Church Cyrillic font gets its own dimension resources for each text view; other
        // fonts share the normal sizes.
        Typeface font = AppInfo.getFontForType(fontType);

        dateView.setTypeface(font);
        float dateFontSize = rootView.getResources().getDimension((fontType == FontType.ChurchCyrillic) ? R.dimen.day_text_size_church : R.dimen.day_text_size);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateFontSize);

        altDateView.setTypeface(font);
        float altDateFontSize = rootView.getResources().getDimension((fontType == FontType.ChurchCyrillic) ? R.dimen.alt_date_text_size_church : R.dimen.alt_date_text_size);
        altDateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, altDateFontSize);

        fastingView.setTypeface(font);
        float fastingFontSize = rootView.getResources().getDimension((fontType == FontType.ChurchCyrillic) ? R.dimen.fasting_text_size_church : R.dimen.fasting_text_size);
        fastingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fastingFontSize);

        descriptionView.setTypeface(font);
        // The description uses the same size resources as the date line.
        float descriptionFontSize = rootView.getResources().getDimension((fontType == FontType.ChurchCyrillic) ? R.dimen.day_text_size_church : R.dimen.day_text_size);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionFontSize);
    }

    @Override
    protected int getLayoutId() { return R.layout.full_day_item; }

    @Override
    public void bind(LocalizedText data) {
    }

    @Override
    public void updateSelection(LocalizedText itemData, boolean isSelected) {
        DayEntry dayEntry = (DayEntry)itemData;

        // The icon is resolved on every update; the result is not stored back on the entry the way
        // DayInfoView does.
        iconView.setImageResource(DrawableResolver.getDrawableForEntry(dayEntry));

        // Months are stored zero-based, hence the +1. For example, day 7 of month 0 prints
        // "07.01." after the day title.
        dateView.setText(String.format("%s %02d.%02d.", dayEntry.day.getTitle(localizationType), dayEntry.day.day, dayEntry.day.month + 1));
        altDateView.setText(String.format("%02d.%02d.", dayEntry.dayOfMonth, dayEntry.monthOfYear + 1));

        Spanned text = dayEntry.getText(localizationType);

        if(text != null) {
            descriptionView.setText(text, TextView.BufferType.SPANNABLE);

            // Same rule as the compact row: a positive styleFlag, otherwise 2 on Sunday, otherwise
            // 0.
            int styleFlag = ((dayEntry.styleFlag > 0) ? dayEntry.styleFlag : ((dayEntry.day.getDayOfWeek() == Calendar.SUNDAY) ? 2 : 0));
            applyTextColors(styleFlag);
        } else {
            descriptionView.setText("");
            applyTextColors(0);
        }

        moonView.setValue(dayEntry.cycleValue);

        if(dayEntry.extra == -1)
            fastingView.setText("");
        else
            fastingView.setText(CalendarStrings.getRuleName(localizationType, dayEntry.extra, CalendarApplication.getInstance().isOnlyFast()));

        // Set on every update so a reused row drops any earlier selection highlight.
        rootView.setBackgroundColor(isSelected ? rootView.getResources().getColor(R.color.selected_background) : Color.TRANSPARENT);
    }

    /**
     * Unstyled text uses grey here instead of the compact row's black. A positive style turns both
     * dates red; only style 1 turns the description red.
     */
    public void applyTextColors(int styleFlag) {
        dateView.setTextColor(styleFlag > 0 ? RED_COLOR : GREY_TEXT_COLOR);
        altDateView.setTextColor(styleFlag > 0 ? RED_COLOR : GREY_TEXT_COLOR);
        descriptionView.setTextColor((styleFlag == 1) ? RED_COLOR : GREY_TEXT_COLOR);
    }
}
