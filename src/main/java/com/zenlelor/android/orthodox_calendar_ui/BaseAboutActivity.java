/*
 * Builds the about screen in code: a TextView holding the subclass's text goes inside a
 * ScrollView, so long text can scroll, and that ScrollView becomes the content view on creation.
 */
package com.zenlelor.android.orthodox_calendar_ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the text that the subclass gives.
 */
public abstract class BaseAboutActivity extends Activity {

    protected abstract String getAboutText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getAboutText());
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
