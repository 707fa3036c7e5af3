/*
 * Builds the about screen's text by filling the about_text resource's format placeholder with the
 * app's version title.
 */
package com.zenlelor.android.pravoslavni_kalendar_ru;

import com.zenlelor.android.orthodox_calendar_ui.BaseAboutActivity;
import com.zenlelor.android.orthodox_calendar_ui.util.AppInfo;

public class About extends BaseAboutActivity {

    @Override
    protected String getAboutText() {
        return String.format(
                getResources().getString(R.string.about_text),
                AppInfo.getVersionTitle(this, false));
    }
}
