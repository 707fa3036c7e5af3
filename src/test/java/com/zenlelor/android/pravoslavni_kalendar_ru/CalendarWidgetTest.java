/*
 * Drives CalendarWidget through Robolectric's widget manager. It checks that the package registers
 * CalendarWidget for widget updates, then creates a widget for today and compares each field with
 * today's FeastDay and its first DayEntry. It then updates the widget again to show the entry is
 * not reprocessed, and clicks the icon to launch MainActivity. The entry text is set by hand so
 * the expected description is known: the widget must expand the abbreviation and, on the first of
 * the month, add a "1. " prefix.
 */
package com.zenlelor.android.pravoslavni_kalendar_ru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.FeastDay;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.YearRegistry;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CalendarFiller;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.DayEntry;
import com.zenlelor.android.orthodox_calendar_ui.drawable.DrawableResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void updateFillsTodayOnceAndOpensTheApp() {
        App app = (App) RuntimeEnvironment.getApplication();
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0);
        // The first receiver in this package that answers the update action must be
        // CalendarWidget.
        assertEquals(CalendarWidget.class.getName(), receivers.get(0).activityInfo.name);

        Calendar today = Calendar.getInstance();
        FeastDay day = YearRegistry.loadCurrentYear().getMonth(today.get(Calendar.MONTH)).getDay(today.get(Calendar.DAY_OF_MONTH));
        DayEntry entry = (DayEntry) day.descriptions[0];
        // The test edits the loaded entry in place and expects the widget to show the edit, so it
        // relies on the widget reading the same loaded year.
        entry.setText("Свт. Николая");
        String prefix = entry.dayOfMonth == 1 ? "1. " : "";

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // createWidget runs the provider's update, which fills the views checked below.
        int widgetId = widgets.createWidget(CalendarWidget.class, R.layout.widget);
        View view = widgets.getViewFor(widgetId);

        assertEquals(day.getTitle(Localization.Type.Current), text(view, R.id.title));
        String[] months = CalendarStrings.festivalNames;
        // Dates use two-digit days and festivalNames indexed by month, so day 5 of month index 0
        // reads 05. followed by the first name. The old date uses the entry's own day and month,
        // in parentheses.
        assertEquals(String.format("%02d.%s", day.day, months[day.month]), text(view, R.id.date));
        assertEquals(String.format("(%02d.%s)", entry.dayOfMonth, months[entry.monthOfYear]), text(view, R.id.old_date));
        assertEquals(prefix + "Святителя Николая", text(view, R.id.description));
        assertEquals(CalendarStrings.getFeastNames(Localization.Type.Current)[entry.extra], text(view, R.id.week_day));
        assertNotNull(((ImageView) view.findViewById(R.id.moon)).getDrawable());
        // The icon is expected from the previous day's drawable; a 0 from the resolver means the
        // ImageView has no drawable.
        int icon = DrawableResolver.getDrawableForDate(app, CalendarFiller.previousDay(day.year, day.month, day.day));
        assertEquals(icon, ((ImageView) view.findViewById(R.id.icon)).getDrawable() == null ? 0
                : shadowOf(((ImageView) view.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        // The title must be red, 0xccff0000, when the style flag is positive or the day is Sunday,
        // and 0xcc000000 otherwise; both colours keep alpha 0xcc.
        boolean red = entry.styleFlag > 0 || day.getDayOfWeek() == Calendar.SUNDAY;
        assertEquals(red ? 0xccff0000 : 0xcc000000, ((TextView) view.findViewById(R.id.title)).getCurrentTextColor());

        // The same day is not loaded, prefixed or localized again.
        entry.setText("Свт. Николая");
        // Resetting the text before the second update makes any reprocessing visible in the
        // description.
        widgets.getAppWidgetProviderFor(widgetId).onUpdate(app, manager, new int[]{widgetId});
        assertEquals("Свт. Николая", text(widgets.getViewFor(widgetId), R.id.description));

        widgets.getViewFor(widgetId).findViewById(R.id.icon).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The widget starts the activity from outside any activity, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
