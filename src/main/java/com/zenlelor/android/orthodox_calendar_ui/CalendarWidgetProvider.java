/*
 * Renders a home-screen widget for today's calendar day. onUpdate loads the current FeastDay and
 * its icon into static fields shared by every provider subclass, then builds one RemoteViews per
 * widget of the calling provider class. updateViews fills those views from the cached day, and the
 * subclass's has-methods decide which of title, dates, description, week day and moon its layout
 * shows and colours. Each widget's icon opens the application's activity. Before the day is
 * cached, localizeWords replaces words in its description using two parallel string-array
 * resources.
 */
package com.zenlelor.android.orthodox_calendar_ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.zenlelor.android.orthodox_calendar_base.Alphabet;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.FeastDay;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.YearRegistry;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CalendarFiller;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.DayEntry;
import com.zenlelor.android.orthodox_calendar_ui.drawable.DrawableResolver;
import com.zenlelor.android.orthodox_calendar_ui.view.MoonView;

import java.util.Calendar;

public abstract class CalendarWidgetProvider extends AppWidgetProvider {
    /**
     * Cached between updates and reloaded only when the month or the day of the month changes.
     * Being static, it is shared by all widget subclasses in the process.
     */
    protected static FeastDay currentDay;
    protected static int iconResId;

    protected abstract boolean hasDateColor();
    protected abstract boolean hasSecondDateColor();
    protected abstract boolean hasTitleColor();
    protected abstract boolean hasDescriptionText();
    protected abstract boolean hasMoon();
    protected abstract boolean hasWeekDay();
    protected abstract int getLayoutId();

    protected boolean hasAnyText() {
        return hasTitleColor() || hasDateColor() || hasSecondDateColor() || hasDescriptionText();
    }

    protected void updateViews(Context ctx, RemoteViews views) {
        views.setImageViewResource(R.id.icon, iconResId);

        // Widgets use only two localizations, Latin for the Latin alphabet and Current otherwise,
        // whatever the font settings are.
        Localization.Type localization = CalendarApplication.getInstance().getAlphabet() == Alphabet.Latin ? Localization.Type.Latin : Localization.Type.Current;

        // The day entry is read only when some part of the layout needs it. Every later use sits
        // inside one of those has-checks.
        DayEntry dayEntry = !hasAnyText() && !hasWeekDay() && !hasMoon() ? null : (DayEntry)currentDay.descriptions[0];

        if (hasAnyText()) {
            views.setTextViewText(R.id.title, currentDay.getTitle(localization));
            String monthName = CalendarStrings.festivalNames[currentDay.month];
            String dayName = CalendarStrings.festivalNames[dayEntry.monthOfYear];
            // Days are zero-padded to two digits, so the 7th gives "07." followed by the month
            // name, transliterated to Latin when needed.
            views.setTextViewText(R.id.date, String.format("%02d.%s", currentDay.day, localization == Localization.Type.Latin ? Localization.toLatin(monthName) : monthName));
            views.setTextViewText(R.id.old_date, String.format("(%02d.%s)", dayEntry.dayOfMonth, localization == Localization.Type.Latin ? Localization.toLatin(dayName) : dayName));
            views.setTextViewText(R.id.description, dayEntry.getText(localization));
        }

        if (hasWeekDay()) {
            views.setTextViewText(R.id.week_day, CalendarStrings.getFeastNames(localization)[dayEntry.extra]);
        }

        if (hasMoon()) {
            // If building the moon bitmap throws or returns null, the moon view is left unchanged
            // and the rest of the update goes on.
            try {
                Bitmap bitmap = MoonView.getPhaseBitmap(ctx, dayEntry.cycleValue);
                if (bitmap != null) {
                    views.setImageViewBitmap(R.id.moon, bitmap);
                }
            } catch (Exception ex) {
                // the widget is shown without the moon image
            }
        }

        if (hasAnyText()) {
            final int RedColor   = 0xccff0000;
            final int BlackColor = 0xcc000000;

            // A positive style flag from the entry decides the colours. Otherwise Sundays get 2
            // and all other days get 0.
            int colorIndex = dayEntry.styleFlag;
            if (colorIndex <= 0) {
                colorIndex = dayEntry.day.getDayOfWeek() == Calendar.SUNDAY ? 2 : 0;
            }

            if (hasTitleColor()) {
                // Any positive index makes the title red. The date, old date and description turn
                // red only for index 1, so on a plain Sunday (index 2) only the title is red.
                views.setTextColor(R.id.title, colorIndex > 0 ? RedColor : BlackColor);
            }

            if (hasDateColor()) {
                views.setTextColor(R.id.date, colorIndex == 1 ? RedColor : BlackColor);
            }

            if (hasSecondDateColor()) {
                views.setTextColor(R.id.old_date, colorIndex == 1 ? RedColor : BlackColor);
            }

            if (hasDescriptionText()) {
                views.setTextColor(R.id.description, colorIndex == 1 ? RedColor : BlackColor);
            }

        }
    }

    @Override
    public void onUpdate(Context ctx, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Calendar calendar = Calendar.getInstance();

        boolean updateDate = true;
        // A reload happens on first use, or when the cached day's month or day of month differs
        // from the current Calendar values. The year is not compared.
        if (currentDay == null) {
            updateDate = true;
        } else if (currentDay != null && (calendar.get(Calendar.MONTH) != currentDay.month || calendar.get(Calendar.DAY_OF_MONTH) != currentDay.day)) {
            updateDate = true;
        } else {
            updateDate = false;
        }

        if (updateDate) {
            try {
                currentDay = YearRegistry.loadCurrentYear().getMonth(calendar.get(Calendar.MONTH)).getDay(calendar.get(Calendar.DAY_OF_MONTH));
                DayEntry dayEntry = (DayEntry)currentDay.descriptions[0];
                // The "1. " prefix and the localized words are written into the cached entry once
                // per reload. Later updates on the same day skip this step, so the prefix is not
                // added again.
                dayEntry.setText((dayEntry.dayOfMonth == 1 ? "1. " : "") + localizeWords(ctx, dayEntry.getText()));
                // The icon is chosen for the day before the current date, as computed by
                // CalendarFiller.
                iconResId = DrawableResolver.getDrawableForDate(ctx, CalendarFiller.previousDay(currentDay.year, currentDay.month, currentDay.day));
            } catch (Exception ex) {
                // If any step of loading fails, the method returns without updating any widget.
                return;
            }
        }

        Class<?> activityClass = ((CalendarApplication)ctx.getApplicationContext()).getActivityClass();
        ComponentName componentName = new ComponentName(ctx, this.getClass());

        // Updates every widget registered for this provider class. The list comes from the
        // manager, not from the appWidgetIds argument.
        for (int widgetId : appWidgetManager.getAppWidgetIds(componentName)) {
            RemoteViews views = new RemoteViews(ctx.getPackageName(), getLayoutId());
            updateViews(ctx, views);

            Intent intent = new Intent(ctx, activityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            // Every widget gets the same launch intent, with request code 0 and no flags.
            PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, 0);
            views.setOnClickPendingIntent(R.id.icon, pendingIntent);

            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    protected static String localizeWords(Context ctx, String description) {
        String[] words = ctx.getResources().getStringArray(R.array.words);
        String[] localizeWords = ctx.getResources().getStringArray(R.array.localized_words);
        // Splitting on single spaces keeps the empty tokens between repeated inner spaces.
        // Rejoining with one space between tokens restores that spacing.
        String[] splitted = description.split(" ");
        boolean found = false;

        for (int i = 0; i < splitted.length; ++i) {
            for (int j = 0; j < words.length; ++j) {
                // Matching ignores case. After a replacement, the remaining words are compared
                // against the replaced token.
                if (splitted[i].compareToIgnoreCase(words[j]) == 0) {
                    StringBuffer buffer = new StringBuffer(localizeWords[j]);
                    if (i == 0) {
                        // For the first token, the replacement takes the original first character,
                        // which keeps a capital letter. For example, with words entry "abc" and
                        // localized "xyz", "Abc d" becomes "Xyz d".
                        buffer.setCharAt(0, splitted[i].charAt(0));
                    }
                    splitted[i] = buffer.toString();
                    found = true;
                }
            }
        }

        if (!found) {
            // With no match the original string comes back untouched. After any match, trailing
            // spaces are lost, because split drops trailing empty tokens.
            return description;
        } else {
            description = "";

            for (int i = 0; i < splitted.length; ++i) {
                if (i > 0) {
                    description = description + " ";
                }
                description += splitted[i];
            }
            return description;
        }
    }
}
