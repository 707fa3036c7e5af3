package com.zenlelor.android.orthodox_calendar_ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zenlelor.android.orthodox_calendar_ui.util.AnimationHelper;

/**
 * Screen of two pages in a ViewFlipper: 0 is the list, 1 the detail. Subclasses set flipper in
 * onCreate; Back on the detail page returns to the list.
 */
public abstract class BaseActivity extends Activity {
    protected ViewFlipper flipper;
    protected int pageState = 0;

    protected abstract String getTitleText();

    protected abstract int getTitleResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CalendarStrings is set by the application, so the animations can load here.
        AnimationHelper.initAnimations();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        refreshPage();
    }

    /**
     * Shows the title and sets the slide that leads to the page in pageState.
     */
    protected void refreshPage() {
        ((TextView) findViewById(getTitleResId())).setText(getTitleText());
        flipper.setInAnimation(pageState == 1 ? AnimationHelper.getSlideInFromRight() : AnimationHelper.getSlideInFromLeft());
        flipper.setOutAnimation(pageState == 1 ? AnimationHelper.getSlideOutToLeft() : AnimationHelper.getSlideOutToRight());
    }

    @Override
    public void onBackPressed() {
        if (pageState == 1) {
            pageState = 0;
            refreshPage();
            flipper.setDisplayedChild(0);
        } else {
            super.onBackPressed();
        }
    }
}
