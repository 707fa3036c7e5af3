/*
 * Boots the App under Robolectric and checks what its startup leaves behind: the crash handler,
 * the default display settings, the prayer catalog behind SaintCatalog and the month titles. The
 * second test changes settings and runs onCreate again to see which survive. It then walks
 * MainActivity's month list to a month with a day whose extra is 5, watching that day's fasting
 * text follow the only-fast setting. The last test reads the catalog's days, weeks, periods and
 * prayers. Settings and the catalog are shared application state, so values set in one test can
 * carry into the next.
 */
package com.zenlelor.android.pravoslavni_kalendar_ru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.Alphabet;
import com.zenlelor.android.orthodox_calendar_base.FontType;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.Commemoration;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.Event;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.SaintCatalog;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.YearRegistry;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.DayEntry;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.pravoslavni_kalendar_ru.prayers.PrayerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.CustomizedExceptionHandler;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startInstallsCrashHandlerReadsSettingsAndInitialisesCatalog() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Startup must install CustomizedExceptionHandler as the process default before any test
        // code runs.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomizedExceptionHandler);
        // The fresh defaults are a ChurchCyrillic calendar font, a Default prayer font and
        // only-fast turned on.
        assertEquals(FontType.ChurchCyrillic, app.getCalendarFontType());
        assertEquals(FontType.Default, app.getPrayerFontType());
        assertTrue(app.isOnlyFast());
        assertTrue(SaintCatalog.getInstance() instanceof PrayerProvider);
        assertEquals("Январь", CalendarStrings.getTitles(Localization.Type.Current)[0]);

        // Pascha 2015 fell on 12 April; no other test loads that year.
        DayEntry pascha = (DayEntry) YearRegistry.loadYear(2015).getMonth(Calendar.APRIL).getDay(12).descriptions[0];
        // The first description keeps its asterisk markup and carries style flag 1.
        assertEquals("*Пасха - Светлое Воскресение Христово*", pascha.getText());
        assertEquals(1, pascha.styleFlag);
        // createEndText must pass its flag through, here 1, which MoveableDateText treats as
        // turning the day red.
        assertEquals(1, CalendarApplication.createEndText(" - *День поминовения усопших*", 1).flag);
    }

    @Test
    public void displaySettingsAreKeptAcrossARestart() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Each setter is expected to persist, since the later onCreate re-reads the settings.
        app.setCalendarFontType(FontType.Default);
        app.setWhiteBackground(true);
        app.setOnlyFast(false);
        app.setAlphabet(Alphabet.Latin);
        // Right after the switch to Latin the menu font reads Default; after the restart it reads
        // ChurchCyrillic while the calendar font stays Default.
        assertEquals(FontType.Default, app.getMenuFontType());
        MainActivity latin = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the Latin alphabet, the fifth weekday label comes out transliterated as Čt.
        assertEquals("Čt", ((TextView) latin.findViewById(R.id.day_name5)).getText().toString());

        // Running onCreate again acts as a restart. The alphabet returns to Cyrillic, while the
        // calendar font, background and only-fast come back as saved.
        app.onCreate();
        assertEquals(Alphabet.Cyrillic, app.getAlphabet());
        assertEquals(FontType.ChurchCyrillic, app.getMenuFontType());
        assertEquals(FontType.Default, app.getCalendarFontType());
        assertTrue(app.isWhiteBackground());
        assertFalse(app.isOnlyFast());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The white background setting reaches the calendar root as a ColorDrawable.
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.calendar_root).getBackground()).getColor());
        // May 2023 has days without fast.
        Calendar today = Calendar.getInstance();
        // clicks counts the months from the target month to today's month in the clamped year: 12
        // per year plus the month difference. A positive count means today is later, so the left
        // button steps back that many times. For example, a clamped year two after the target year
        // and month index 2 give 12 * 2 + 2 - 4 = 22 left clicks.
        int clicks = 12 * (YearRegistry.clampYear(today.get(Calendar.YEAR)) - 2023) + today.get(Calendar.MONTH) - Calendar.MAY;
        for (int i = 0; i < Math.abs(clicks); i++)
            activity.findViewById(clicks > 0 ? R.id.navigation_left : R.id.navigation_right).performClick();
        // With only-fast off the row shows its rule text. Turning only-fast on must empty it
        // without rebuilding the activity, so the adapter reads the setting each time it makes a
        // row.
        assertEquals("Поста нет", noFastRuleText(activity));
        app.setOnlyFast(true);
        assertEquals("", noFastRuleText(activity));
    }

    /**
     * Renders the row of the first item whose exact class is DayEntry and whose extra is 5;
     * comparing getClass skips subclasses of DayEntry.
     */
    private static String noFastRuleText(MainActivity activity) {
        ListView list = activity.findViewById(R.id.calendar_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item.getClass() == DayEntry.class && ((DayEntry) item).extra == 5) {
                View row = list.getAdapter().getView(i, null, list);
                return ((TextView) row.findViewById(R.id.fasting_text)).getText().toString();
            }
        }
        throw new AssertionError("no day without fast");
    }

    @Test
    public void catalogGivesMonthTextsWeeksHolidaysAndSortedPrayers() {
        SaintCatalog catalog = SaintCatalog.getInstance();
        assertEquals("Святителя Николая, архиепископа Мир Ликийских, чудотворца",
                catalog.findDay(Calendar.DECEMBER, 19).text);
        assertEquals(1, catalog.findDay(Calendar.DECEMBER, 4).style);
        // findDay returns null for a date without an entry.
        assertNull(catalog.findDay(Calendar.DECEMBER, 1));
        assertEquals("Неделя ваий. Вход Господень в Иерусалим (Вербное воскресенье)", catalog.findWeek(-1).text);
        assertEquals("Разрешается рыба", catalog.findWeek(-1).note);

        List<Commemoration> holidays = catalog.getPeriods();
        // Thirteen periods are expected, the first with index -1. The fourth's title joins a
        // two-digit day and the month name.
        assertEquals(13, holidays.size());
        assertEquals(-1, holidays.get(0).index);
        assertEquals("Рождество Христово", holidays.get(3).text);
        assertEquals("07. Январь", holidays.get(3).getTitle(Localization.Type.Current));
        assertEquals("icon_nativity", holidays.get(3).iconName);

        List<String> names = new ArrayList<>();
        for (Event event : catalog.getEvents())
            names.add(event.name);
        // The prayers must come back in exactly this order.
        assertEquals(Arrays.asList("Молитвы к Ангелу Хранителю", "Молитва Господня", "Иисусова молитва",
                "Молитва мытаря", "Молитва ко Пресвятой Богородице", "Молитва святому Духу", "Символ веры",
                "Молитва на сон грядущим"), names);
        Event lordsPrayer = catalog.getEvents().get(1);
        String html = lordsPrayer.getText();
        assertTrue(html, html.startsWith("<b>Отче наш, Иже еси на небесех!</b><br>"));
        // getText must return the same String instance on a second call, which assertSame checks.
        assertSame(html, lordsPrayer.getText());
    }
}
