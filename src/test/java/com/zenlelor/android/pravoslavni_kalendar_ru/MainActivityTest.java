/*
 * Robolectric tests that start MainActivity from the manifest's launch intent and drive it like a
 * user, by clicking the navigation and home buttons, selecting menu items by id and tapping grid
 * cells. Helpers read the title from the TextSwitcher. They scan the calendar ListView's current
 * adapter for the first item of an exact class on a given day of the month, and render that item's
 * row through getView. The year shown is clamped to 2010–2023, so the month-stepping tests work
 * out click counts from today's date. The header type and list mode picked from the menu must
 * survive destroying the activity and building a new one.
 */
package com.zenlelor.android.pravoslavni_kalendar_ru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.WeekLabels;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CommemorationDay;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.DayEntry;
import com.zenlelor.android.orthodox_calendar_ui.view.CalendarHeader;
import com.zenlelor.android.orthodox_calendar_ui.view.DayInfoView;
import com.zenlelor.android.orthodox_calendar_ui.view.adapter.CalendarListAdapter;
import com.zenlelor.android.orthodox_calendar_ui.view.holder.CompactDayHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startFromManifest() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher stops being MainActivity, since every later step
        // assumes it.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so views are laid out and
        // listeners are set before a test touches them; the controller is kept for the lifecycle
        // calls in the restart test.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
    }

    private String title() {
        TextSwitcher switcher = activity.findViewById(R.id.navigation_title);
        // Robolectric's ViewAnimator keeps its own displayed index, so the title is read from the
        // view that TextSwitcher.setText fills.
        return ((TextView) switcher.getNextView()).getText().toString();
    }

    // Moves that many months back, or forward when negative.
    private void back(int months) {
        // Zero does nothing; the sign only picks the button, so back(-3) clicks navigation_right
        // three times.
        for (int i = 0; i < Math.abs(months); i++)
            activity.findViewById(months > 0 ? R.id.navigation_left : R.id.navigation_right).performClick();
    }

    private ListView list() {
        return activity.findViewById(R.id.calendar_list);
    }

    // Position of the first item of the given class on that day of the month on show; day 0 is any.
    private int position(Class<?> itemClass, int day) {
        // The adapter is fetched again on every pass, so after a menu choice changes it the scan
        // sees the current items.
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            LocalizedText item = (LocalizedText) list().getAdapter().getItem(i);
            // The class must match exactly, so subclasses of itemClass are skipped; every item is
            // cast to LocalizedText, so any other item type would throw ClassCastException.
            if (item.getClass() == itemClass && (day == 0 || item.day.day == day))
                return i;
        }
        // Failing with AssertionError rather than returning -1 puts the missing class and day in
        // the test report.
        throw new AssertionError("no " + itemClass.getSimpleName() + " for day " + day);
    }

    private View row(Class<?> itemClass, int day) {
        // A null convertView makes the adapter inflate and bind a new row for that position,
        // whatever the ListView has on screen.
        return list().getAdapter().getView(position(itemClass, day), null, list());
    }

    private DayEntry day(int day) {
        return (DayEntry) list().getAdapter().getItem(position(DayEntry.class, day));
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void showsClampedCurrentMonthAndDaysOfApril2023() {
        Calendar today = Calendar.getInstance();
        String[] titles = activity.getResources().getStringArray(R.array.titles);
        // Clamps the current year into 2010–2023 to match the title asserted below: a clock in
        // 2025 gives 2023, one in 2008 gives 2010.
        int year = Math.max(2010, Math.min(2023, today.get(Calendar.YEAR)));
        assertEquals(titles[today.get(Calendar.MONTH)] + " " + year + ".", title());
        // The section button starts hidden on the opening screen.
        assertEquals(View.GONE, activity.findViewById(R.id.section_button).getVisibility());

        // Counts clicks from the current month to April 2023: in June 2023 it is 0 + 5 - 3 = 2
        // clicks left; with the year clamped down from 2025 it is still month - 3, so in March it
        // is -1, one click right.
        back(12 * (year - 2023) + today.get(Calendar.MONTH) - Calendar.APRIL);
        assertEquals("Апрель 2023.", title());

        TextView pascha = text(row(DayEntry.class, 16), R.id.day_description);
        assertEquals("Пасха - Светлое Воскресение Христово", pascha.getText().toString());
        // Pascha and the Annunciation are drawn in CompactDayHolder.RED_COLOR, while an ordinary
        // day such as the 8th is not.
        assertEquals(CompactDayHolder.RED_COLOR, pascha.getCurrentTextColor());
        assertTrue(text(row(DayEntry.class, 9), R.id.day_description).getText().toString()
                .startsWith("Вход Господень в Иерусалим Вербное воскресенье"));
        TextView annunciation = text(row(DayEntry.class, 7), R.id.day_description);
        assertEquals("Благовещение Пресвятой Богородицы", annunciation.getText().toString());
        assertEquals(CompactDayHolder.RED_COLOR, annunciation.getCurrentTextColor());
        TextView plainDay = text(row(DayEntry.class, 8), R.id.day_description);
        assertNotEquals(CompactDayHolder.RED_COLOR, plainDay.getCurrentTextColor());

        // The commemoration item for the 9th has its own wording, separate from the day row's
        // description checked above.
        assertEquals("Неделя ваий. Вход Господень в Иерусалим (Вербное воскресенье)",
                text(row(CommemorationDay.class, 9), R.id.commemoration_text).getText().toString());
        // Wednesday of Holy Week is a fast day; the moon row shows a phase of the cycle.
        assertEquals(activity.getResources().getStringArray(R.array.rank_names)[day(12).extra],
                text(row(DayEntry.class, 12), R.id.fasting_text).getText().toString());
        // Only the range is checked: eight possible values, 0 through 7 inclusive.
        assertTrue(day(12).cycleValue >= 0 && day(12).cycleValue <= 7);
    }

    @Test
    public void navigatesAcrossYearsAndStopsAtTheClampBounds() {
        Calendar today = Calendar.getInstance();
        int year = Math.max(2010, Math.min(2023, today.get(Calendar.YEAR)));
        // Reaches January 2023 in the clamped year: in March the count is 2 clicks left, in
        // January it is 0.
        back(12 * (year - 2023) + today.get(Calendar.MONTH));
        assertEquals("Январь 2023.", title());
        // One step left crosses the year boundary into December 2022.
        back(1);
        assertEquals("Декабрь 2022.", title());
        back(-1);
        assertEquals("Январь 2023.", title());
        back(-11);
        assertEquals("Декабрь 2023.", title());
        // 2023 is the last year offered, so a further step right from December 2023 leaves the
        // title unchanged.
        back(-1);
        assertEquals("Декабрь 2023.", title());
    }

    @Test
    public void headerTypeFromTheMenuPicksTheListAndIsKept() {
        CalendarHeader header = activity.findViewById(R.id.header);
        View headerRow = activity.findViewById(R.id.header_row);

        // Menu id 2 sets header type 2, which shows the header row at its wrapped height and puts
        // WeekLabels rows into the list.
        activity.onOptionsItemSelected(new RoboMenuItem(2));
        assertEquals(2, header.getCurrentHeaderType());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, headerRow.getLayoutParams().height);
        assertTrue(position(WeekLabels.class, 0) >= 0);

        // Id 3 shrinks the header row to 1 pixel and puts the adapter in Compact mode, whose rows
        // carry a CompactDayHolder tag.
        activity.onOptionsItemSelected(new RoboMenuItem(3));
        assertEquals(1, headerRow.getLayoutParams().height);
        CalendarListAdapter adapter = (CalendarListAdapter) list().getAdapter();
        assertEquals(CalendarListAdapter.CalendarView.Compact, adapter.viewMode);
        assertTrue(adapter.getView(0, null, list()).getTag() instanceof CompactDayHolder);

        // Destroying the first activity and building a new one without the launch intent checks
        // that type 3 and Compact mode come back instead of the defaults.
        controller.pause().stop().destroy();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, ((CalendarHeader) restarted.findViewById(R.id.header)).getCurrentHeaderType());
        assertEquals(CalendarListAdapter.CalendarView.Compact,
                ((CalendarListAdapter) ((ListView) restarted.findViewById(R.id.calendar_list)).getAdapter()).viewMode);
    }

    @Test
    public void dayTapInTheGridOpensThatDayInTheExtendedList() {
        // Id 1 shows the month grid, where each WeekLabels row holds seven day cells.
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        int weekRow = position(WeekLabels.class, 0);
        View row = list().getAdapter().getView(weekRow, null, list());
        // week_day7 is the seventh cell, matching dayLabels[6]; the tapped day is read before the
        // click changes the list.
        LocalizedText tapped = ((WeekLabels) list().getAdapter().getItem(weekRow)).dayLabels[6];
        ((DayInfoView) row.findViewById(R.id.week_day7)).getImageView().performClick();

        // The tap moves to header type 4 and Extended mode, and the list's selection must land on
        // an item for the same day.
        assertEquals(4, ((CalendarHeader) activity.findViewById(R.id.header)).getCurrentHeaderType());
        assertEquals(CalendarListAdapter.CalendarView.Extended, ((CalendarListAdapter) list().getAdapter()).viewMode);
        LocalizedText selected = (LocalizedText) list().getAdapter().getItem(list().getSelectedItemPosition());
        assertEquals(tapped.day, selected.day);
    }

    @Test
    public void homeButtonOpensAbout() {
        // The intent recorded by the shadow after the click is used to build the About activity.
        activity.findViewById(R.id.home_button).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(About.class.getName(), next.getComponent().getClassName());
        About about = Robolectric.buildActivity(About.class, next).setup().get();
        // About's content view holds a ScrollView whose first child is the about TextView; its
        // text doubles as the failure message.
        ScrollView content = (ScrollView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) content.getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("Бесплатная версия  1.0"));
    }
}
