/*
 * Fills one commemoration row with an icon, a title and a spannable description. The constructor
 * looks up the three views once and sets their typeface and pixel text sizes from the
 * application's holiday font type, using separate dimensions for the ChurchCyrillic font. bind
 * reads the font type again to pick the localization, resolves the icon drawable from the item's
 * index and day, and sets both texts. Selection state is ignored.
 */
package com.zenlelor.android.orthodox_calendar_ui.view.holder;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.FontType;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.Commemoration;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CalendarFiller;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.orthodox_calendar_ui.R;
import com.zenlelor.android.orthodox_calendar_ui.drawable.DrawableResolver;
import com.zenlelor.android.orthodox_calendar_ui.util.AppInfo;

public class DayIconHolder extends BaseHolder<Commemoration> {
    protected ImageView iconView = null;
    protected TextView primaryText = null;
    protected TextView secondaryText = null;

    @Override
    protected int getLayoutId() {
        return R.layout.day_icon_item;
    }

    public DayIconHolder(LayoutInflater inflater) {
        super(inflater);

        // Typeface and sizes are set only here, so a change of holiday font type affects only
        // holders created afterwards.
        FontType fontType = CalendarApplication.getInstance().getHolidayFontType();
        Typeface typeFace = AppInfo.getFontForType(fontType);

        iconView = rootView.findViewById(R.id.day_icon_image);
        primaryText = rootView.findViewById(R.id.day_icon_title);
        secondaryText = rootView.findViewById(R.id.day_icon_description);

        primaryText.setTypeface(typeFace);
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        float textSize = rootView.getResources().getDimension( fontType == FontType.ChurchCyrillic ?
                R.dimen.day_icon_title_size_church : R.dimen.day_icon_title_size);
        primaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        secondaryText.setTypeface(typeFace);
        textSize = rootView.getResources().getDimension( fontType == FontType.ChurchCyrillic ?
                R.dimen.day_icon_description_size_church : R.dimen.day_icon_description_size);
        secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void bind(Commemoration item) {
        FontType fontType = CalendarApplication.getInstance().getHolidayFontType();
        // The localization is derived from the holiday font type, read afresh on every bind.
        Localization.Type locale = CalendarApplication.getInstance().getLocalizationType(fontType);

        int icon = DrawableResolver.getDrawable(
                CalendarFiller.previousDay(0,item.index, item.day));
        iconView.setImageResource(icon);

        primaryText.setText(item.getTitle(locale));
        secondaryText.setText(item.getLocalized(locale), TextView.BufferType.SPANNABLE);
    }

    /**
     * Empty: these rows have no selected state.
     */
    @Override
    public void updateSelection(Commemoration item, boolean isSelected) {
    }
}
