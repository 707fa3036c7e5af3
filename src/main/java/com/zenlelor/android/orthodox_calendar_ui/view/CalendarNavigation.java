package com.zenlelor.android.orthodox_calendar_ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.orthodox_calendar_ui.R;

/**
 * Month navigation bar with left and right buttons and a title that fades between values. The
 * buttons are only exposed, so callers attach the navigation logic.
 */
public class CalendarNavigation extends RelativeLayout implements ViewSwitcher.ViewFactory {
    private View leftButton, rightButton;
    private TextSwitcher titleSwitcher;
    /**
     * Public fields: callers set year and monthIndex and then call updateTitle; neither one
     * changes the title alone.
     */
    public int year = 0;
    public int monthIndex = 0;

    public CalendarNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.calendar_navigation, this, true);
        leftButton = findViewById(R.id.navigation_left);
        rightButton = findViewById(R.id.navigation_right);

        titleSwitcher = findViewById(R.id.navigation_title);
        // The factory must be set before any setText call, because TextSwitcher asks makeView for
        // its two child views.
        titleSwitcher.setFactory(this);

        Animation in = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        titleSwitcher.setInAnimation(in);
        titleSwitcher.setOutAnimation(out);
    }

    public void updateTitle() {
        Localization.Type localizationType = CalendarApplication.getInstance().resolveLocalization(Localization.Type.Current);
        // The title is the month name at monthIndex plus the year and a period; monthIndex 2 picks
        // the third name. The localization is resolved again on every call, so a language change
        // shows up on the next update.
        titleSwitcher.setText(String.format("%s %d.", CalendarStrings.getTitles(localizationType)[monthIndex], year));
    }

    public View getLeftButton() { return leftButton; }
    public View getRightButton() { return rightButton; }

    @Override
    public View makeView() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        view.setTextSize(18.f);
        view.setTextColor(0xFF666666);
        return view;
    }
}
