/*
 * Runs the month calendar screen. onCreate wires the buttons and opens today's month. showMonth
 * normalises the month, rejects years that clampYear would change, updates the navigation title
 * and calls fillList. fillList loads the year and builds a new CalendarListAdapter from the
 * header's current type. Every header change, whether from the menu or a day tap, refills the list
 * from the stored year and month. Subclasses supply the home intent and the activity used for the
 * Easter dialog.
 */
package com.zenlelor.android.orthodox_calendar_ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarYear;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.YearRegistry;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CalendarFiller;
import com.zenlelor.android.orthodox_calendar_ui.view.CalendarHeader;
import com.zenlelor.android.orthodox_calendar_ui.view.CalendarNavigation;
import com.zenlelor.android.orthodox_calendar_ui.view.DayInfoView;
import com.zenlelor.android.orthodox_calendar_ui.view.adapter.CalendarListAdapter;

import java.util.Calendar;
import java.util.List;

/**
 * The month calendar: navigation, header and the day list in the header type that is kept. Menu
 * items 1 to 4 pick the header type; the other items open the holidays and the Easter dates.
 */
public abstract class BaseCalendarActivity extends Activity implements DayInfoView.OnDayClickListener {
    /**
     * Ids 1 to 4 are taken by the header types in onOptionsItemSelected, so these two ids start at
     * 5.
     */
    private static final int MENU_HOLIDAYS = 5;
    private static final int MENU_EASTER = 6;

    protected View sectionButton;
    private CalendarNavigation navigation;
    private CalendarHeader header;
    private ListView listView;
    /**
     * These hold the year and month on show; month is a Calendar index, from 0 for January to 11
     * for December.
     */
    private int year;
    private int month;

    protected abstract Intent createHomeIntent();

    protected abstract BaseCalendarActivity getActivityContext();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar);
        if (CalendarApplication.getInstance().isWhiteBackground())
            findViewById(R.id.calendar_root).setBackgroundColor(Color.WHITE);

        navigation = findViewById(R.id.navigation);
        header = findViewById(R.id.header);
        listView = findViewById(R.id.calendar_list);
        sectionButton = findViewById(R.id.section_button);

        sectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { openHolidays(); }
        });
        findViewById(R.id.home_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { startActivity(createHomeIntent()); }
        });
        // Passing month - 1 or month + 1 unchecked is fine, because showMonth rolls -1 and 12 into
        // the neighbouring year.
        navigation.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { showMonth(year, month - 1); }
        });
        navigation.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { showMonth(year, month + 1); }
        });

        Calendar today = Calendar.getInstance();
        // Today's year goes through clampYear before showMonth, which itself returns early for any
        // year that clampYear would change.
        showMonth(YearRegistry.clampYear(today.get(Calendar.YEAR)), today.get(Calendar.MONTH));
    }

    /**
     * A month past either end of the year moves to the next or previous year; a year outside the
     * clamp bounds leaves the month on show.
     */
    private void showMonth(int newYear, int newMonth) {
        // For example, Left on month 0 gives newMonth -1, so the year drops by one and December is
        // shown; Right on month 11 gives 12, so the next year's January is shown.
        if (newMonth < 0) {
            newYear--;
            newMonth = Calendar.DECEMBER;
        } else if (newMonth > Calendar.DECEMBER) {
            newYear++;
            newMonth = Calendar.JANUARY;
        }
        // Stepping past the registry's range is ignored, so year, month and the list keep their
        // current values.
        if (YearRegistry.clampYear(newYear) != newYear)
            return;

        year = newYear;
        month = newMonth;
        // updateTitle reads these navigation fields, so they are set before it is called.
        navigation.year = year;
        navigation.monthIndex = month;
        navigation.updateTitle();
        fillList();
    }

    // Types 1 and 2 list week groups, 3 the compact and 4 the extended day rows.
    private List<LocalizedText> fillList() {
        // The year is loaded again on every fill, and the header type is read at fill time, so
        // setView must run before this for a new type to show.
        CalendarYear calendarYear = YearRegistry.loadYear(year);
        int headerType = header.getCurrentHeaderType();
        // headerType == 2 is passed as the adapter's flag, and every type but 3, including 1 and
        // 2, gets the Extended view.
        List<LocalizedText> items = headerType <= 2
                ? CalendarFiller.getGroupedEntries(calendarYear, month)
                : CalendarFiller.getMonthEntries(calendarYear, month);
        listView.setAdapter(new CalendarListAdapter(this, items, headerType == 2,
                headerType == 3 ? CalendarListAdapter.CalendarView.Compact : CalendarListAdapter.CalendarView.Extended,
                this));
        // The items are returned so onDayClick can find the row of the tapped day.
        return items;
    }

    private void openHolidays() {
        startActivity(new Intent(this, HolidayListActivity.class));
    }

    /**
     * Shows the tapped day in the extended list; an empty cell is ignored.
     */
    @Override
    public void onDayClick(LocalizedText dayInfo) {
        if (dayInfo == null)
            return;
        // Switching to type 4 before refilling makes the search below run over the plain month
        // entries.
        header.setView(4);
        List<LocalizedText> items = fillList();
        // The first item whose day equals the tapped day is selected; if none matches, no
        // selection is made.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).day == dayInfo.day) {
                listView.setSelection(i);
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] headerTypes = getResources().getStringArray(R.array.header_types);
        // Header types take ids and order from 1 upward in the string array's order, which the 1
        // to 4 range in onOptionsItemSelected expects.
        for (int i = 0; i < headerTypes.length; i++)
            menu.add(Menu.NONE, i + 1, i + 1, headerTypes[i]);
        menu.add(Menu.NONE, MENU_HOLIDAYS, MENU_HOLIDAYS, R.string.title_holidays);
        menu.add(Menu.NONE, MENU_EASTER, MENU_EASTER, R.string.menu_easter);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids 1 to 4 set the header type and refill the list. Other unknown ids go to the
        // framework. Each handled id returns true.
        int id = item.getItemId();
        if (id >= 1 && id <= 4) {
            header.setView(id);
            fillList();
        } else if (id == MENU_HOLIDAYS) {
            openHolidays();
        } else if (id == MENU_EASTER) {
            EasterDialog.show(getActivityContext());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
