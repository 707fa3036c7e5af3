/*
 * Robolectric tests for the screens reached from MainActivity's menu: id 5 starts
 * HolidayListActivity, built from the recorded intent, and id 6 shows the Easter dialog. The
 * holiday list and its detail page share one ViewFlipper, so back first steps from the page to the
 * list and only then finishes the activity. Helpers read text and drawable resource ids from
 * views. They tap a list row by building it through getView and passing it to performItemClick.
 */
package com.zenlelor.android.pravoslavni_kalendar_ru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarYear;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.DateSet;
import com.zenlelor.android.orthodox_calendar_ui.HolidayListActivity;
import com.zenlelor.android.orthodox_calendar_ui.util.AnimationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SecondaryScreensTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int imageRes(View root, int id) {
        ImageView image = root.findViewById(id);
        // Returns 0 for an empty ImageView, otherwise the resource id Robolectric recorded when
        // the drawable was loaded.
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static void tap(ListView list, int position) {
        // performItemClick calls the list's OnItemClickListener with this newly built row, its
        // position and the adapter's id for it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    @Test
    public void holidayListShowsEachHolidayAndItsPageUntilBack() {
        MainActivity calendar = Robolectric.buildActivity(MainActivity.class).setup().get();
        calendar.onOptionsItemSelected(new RoboMenuItem(5));
        HolidayListActivity activity = Robolectric.buildActivity(HolidayListActivity.class,
                shadowOf(calendar).getNextStartedActivity()).setup().get();
        assertEquals("Праздники", text(activity, R.id.title_holidays));

        ListView list = activity.findViewById(R.id.listView);
        // Thirteen holidays; position 0 is Pascha with a special symbol, and position 3 is the
        // Nativity with its own date icon.
        assertEquals(13, list.getAdapter().getCount());
        View pascha = list.getAdapter().getView(0, null, list);
        assertEquals(R.drawable.special_symbol_1, imageRes(pascha, R.id.day_icon_image));
        View nativity = list.getAdapter().getView(3, null, list);
        assertEquals(R.drawable.p0107, imageRes(nativity, R.id.day_icon_image));
        assertEquals("07. Январь", text(nativity, R.id.day_icon_title));
        assertEquals("Рождество Христово", text(nativity, R.id.day_icon_description));

        // Tapping a row flips to the detail page, child 1, with the slide-in-from-right animation;
        // assertSame needs AnimationHelper to return one shared instance.
        tap(list, 3);
        ViewFlipper flipper = activity.findViewById(R.id.flipper);
        assertEquals(1, flipper.getDisplayedChild());
        assertSame(AnimationHelper.getSlideInFromRight(), flipper.getInAnimation());
        // Detail views are read from the window's decor view, which holds both flipper pages.
        assertEquals(R.drawable.p0107, imageRes(activity.getWindow().getDecorView(), R.id.holiday_symbol));
        assertEquals(R.drawable.icon_nativity, imageRes(activity.getWindow().getDecorView(), R.id.holiday_picture));
        assertEquals("Рождество Христово", text(activity, R.id.holiday_name));
        assertEquals("07. Январь", text(activity, R.id.holiday_date));
        String body = text(activity, R.id.holiday_description);
        // The body must be longer than 20 characters with no '*' or '<' left in it; the text
        // doubles as the failure message.
        assertTrue(body, body.length() > 20 && !body.contains("*") && !body.contains("<"));

        // Back from the detail page flips to the list, child 0, with the slide-in-from-left
        // animation instead of finishing.
        activity.onBackPressed();
        assertEquals(0, flipper.getDisplayedChild());
        assertSame(AnimationHelper.getSlideInFromLeft(), flipper.getInAnimation());
        tap(list, 1);
        // The holiday at position 1 has no picture, so its detail page hides holiday_picture.
        assertEquals(View.GONE, activity.findViewById(R.id.holiday_picture).getVisibility());
        activity.onBackPressed();
        // The first back only leaves the detail page; the second, pressed on the list, finishes
        // the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void easterDialogListsSixYearsAndClosesOnTap() {
        MainActivity calendar = Robolectric.buildActivity(MainActivity.class).setup().get();
        calendar.onOptionsItemSelected(new RoboMenuItem(6));
        // getLatestDialog returns the dialog shown most recently, here the one the menu item
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View layout = dialog.findViewById(R.id.easter_dialog);
        assertEquals("Год", text(layout, R.id.text));
        assertEquals("Дата Пасхи", text(layout, R.id.date));

        ListView list = dialog.findViewById(R.id.listView);
        assertEquals(6, list.getAdapter().getCount());
        // Row 5 of six must hold the Pascha dates for the current year plus 5, each matching
        // CalendarYear.computePascha's DateSet as a string.
        DateSet last = CalendarYear.computePascha(Calendar.getInstance().get(Calendar.YEAR) + 5);
        View row = list.getAdapter().getView(5, null, list);
        assertEquals(last.firstDate.toString(), text(row, R.id.first_date));
        assertEquals(last.secondDate.toString(), text(row, R.id.second_date));
        assertEquals(last.thirdDate.toString(), text(row, R.id.third_date));
        // Tapping a row dismisses the dialog.
        tap(list, 5);
        assertFalse(dialog.isShowing());

        calendar.onOptionsItemSelected(new RoboMenuItem(6));
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog also closes when its layout root is clicked instead of a row.
        again.findViewById(R.id.easter_dialog).performClick();
        assertFalse(again.isShowing());
    }
}
