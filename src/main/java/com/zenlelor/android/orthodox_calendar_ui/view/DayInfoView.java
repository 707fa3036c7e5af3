package com.zenlelor.android.orthodox_calendar_ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.DayEntry;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.orthodox_calendar_ui.R;
import com.zenlelor.android.orthodox_calendar_ui.drawable.DrawableResolver;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.CompactDayHolder;

import java.util.Calendar;

/**
 * Day cell that shows an image plus two day numbers, and reports image taps with the bound entry.
 */
public class DayInfoView extends RelativeLayout {
    public interface OnDayClickListener {
        public void onDayClick(LocalizedText dayInfo);
    }

    private ImageView imageView;
    protected TextView primaryText, secondaryText;

    /**
     * Holds the entry from the latest bind, so the click handler reports whatever is bound when
     * the tap happens, possibly null.
     */
    LocalizedText dayInfo = null;
    public OnDayClickListener listener = null;

    public DayInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.day_info_view, this, true);
        imageView = findViewById(R.id.day_image);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null)
                    listener.onDayClick(dayInfo);
            }
        });
        primaryText = findViewById(R.id.gregorian_day);
        secondaryText = findViewById(R.id.julian_day);
    }

    /**
     * Returns false and clears the image and both texts when dayInfo is null. Otherwise it shows
     * the entry and returns true. The cast to DayEntry means any non-null value must be a
     * DayEntry.
     */
    protected boolean bind(LocalizedText dayInfo) {
        this.dayInfo = dayInfo;

        if(dayInfo == null) {
            imageView.setImageResource(0);
            primaryText.setText("");
            secondaryText.setText("");
        } else {
            // An index of 0 means "not resolved yet". The resolved drawable is stored back on the
            // entry, so later binds skip the lookup.
            if(dayInfo.index == 0)
                dayInfo.index = DrawableResolver.getDrawableForEntry(dayInfo);
            imageView.setImageResource(dayInfo.index);
            DayEntry dayEntry = (DayEntry)dayInfo;
            primaryText.setText("" + dayEntry.day.day);
            secondaryText.setText("" + dayEntry.dayOfMonth);
            // With no default text the style is 0. Otherwise a positive styleFlag is used as is,
            // and a Sunday without a flag gets 2. Since setHighlighted only turns text red for 1,
            // a Sunday with style 2 stays black here.
            int styleFlag = (dayEntry.getDefaultText() != null) ? ((dayEntry.styleFlag > 0) ? dayEntry.styleFlag : ((dayEntry.day.getDayOfWeek() == Calendar.SUNDAY) ? 2 : 0)) : 0;
            setHighlighted(styleFlag);

            return true;
        }

        return false;
    }

    /**
     * Only acts when bind accepted a non-null entry, and shows the entry's resolved drawable.
     */
    public void bindWithImage(LocalizedText dayInfo) {
        if(bind(dayInfo)) {
            if(dayInfo.index == 0)
                dayInfo.index = DrawableResolver.getDrawableForEntry(dayInfo);
            imageView.setImageResource(dayInfo.index);
        }
    }

    /**
     * Replaces the bound image with a fasting-rule icon chosen from the entry's extra byte.
     */
    public void bindWithIcon(LocalizedText dayInfo) {
        if(bind(dayInfo)) {
            byte ruleType = ((DayEntry)dayInfo).extra;

            int iconId = 0;

            // Rules 1 and 2 share the weekend icon. Rule 5 shows an icon only when the only-fast
            // setting is off. Any other value, including -1, leaves iconId at 0, which clears the
            // image.
            switch(ruleType) {
                case 0:
                    iconId = R.drawable.fast_rule_all;
                    break;
                case 1:
                case 2:
                    iconId = R.drawable.fast_rule_weekend;
                    break;
                case 3: iconId = R.drawable.fast_rule_dry; break;
                case 4: iconId = R.drawable.fast_rule_fish; break;
                case 5: {
                    if(!CalendarApplication.getInstance().isOnlyFast())
                        iconId = R.drawable.fast_rule_one;
                    break;
                }
            }

            imageView.setImageResource(iconId);
        }
    }

    /**
     * Only style 1 gives red; every other value, including 2, gives black for both numbers.
     */
    public void setHighlighted(int styleValue) {
        primaryText.setTextColor((styleValue == 1) ? CompactDayHolder.RED_COLOR : CompactDayHolder.BLACK_COLOR);
        secondaryText.setTextColor((styleValue == 1) ? CompactDayHolder.RED_COLOR : CompactDayHolder.BLACK_COLOR);
    }

    public ImageView getImageView() { return imageView; }
}
