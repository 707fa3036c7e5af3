/*
 * Main calendar screen that reuses the base calendar activity. It hides the inherited section
 * button once base setup has run, and sends the home action to the About screen.
 */
package com.zenlelor.android.pravoslavni_kalendar_ru;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenlelor.android.orthodox_calendar_ui.BaseCalendarActivity;

public class MainActivity extends BaseCalendarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        sectionButton.setVisibility(View.GONE);

    }

    @Override
    protected Intent createHomeIntent() {
        return new Intent(this, About.class);
    }

    @Override
    protected BaseCalendarActivity getActivityContext() {
        return this;
    }
}
