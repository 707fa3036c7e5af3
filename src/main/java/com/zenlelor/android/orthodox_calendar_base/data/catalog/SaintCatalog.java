/*
 * Loads day, event, week and period records from pipe-separated asset files on first use and
 * caches them in memory. init must run first: it stores the shared catalog and the static cipher
 * used by every loader and by the entries' lazy getText calls, and it prepares CalendarStrings,
 * whose context opens the assets. Each month's day list is filled the first time it is found
 * empty. Events, periods and weeks are loaded once while their list is still null, and events are
 * then sorted by the injected comparator. Any read or parse failure surfaces as a
 * RuntimeException.
 */
package com.zenlelor.android.orthodox_calendar_base.data.catalog;

import android.content.Context;
import android.util.Log;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SaintCatalog {

    /**
     * The shared catalog returned by getInstance; it stays null until init runs.
     */
    private static SaintCatalog instance;
    private List<Event> events = null;
    private List<Commemoration> periods = null;
    private List<SaintEntry> weeks = null;
    /**
     * Twelve lists indexed by zero-based month, each filled from its asset file the first time it
     * is found empty.
     */
    private List<ArrayList<CatalogEntry>> monthDays;
    /**
     * Static, so the cipher set by init applies to every catalog and to decode.
     */
    private static StringCipher crypto;
    protected TitleComparator titleComparator;

    /**
     * Must run before any lookup. Loaders decrypt with the static cipher set here and open assets
     * through CalendarStrings.context.
     */
    public static void init(Context context, SaintCatalog catalog, StringCipher cipher) {
        instance = catalog;
        crypto = cipher;
        CalendarStrings.initialize(context);

        // Removes the app database file with that name, if present, each time init runs.
        context.deleteDatabase("pravoslavni_kalendar.db");
    }

    public SaintCatalog(TitleComparator comparator) {
        titleComparator = comparator;
        // Creating all 12 lists up front lets getMonthDays index any month from 0 to 11 without a
        // null check; other indices throw IndexOutOfBoundsException.
        monthDays = new ArrayList<ArrayList<CatalogEntry>>();
        for (int i = 0; i < 12; i++) {
            monthDays.add(i, new ArrayList<CatalogEntry>());
        }
    }

    public static SaintCatalog getInstance() {
        return instance;
    }

    public String decode(String s) {
        return crypto.decrypt(s);
    }

    /**
     * month is zero-based; returns the first entry whose day matches, or null when the month has
     * none.
     */
    public CatalogEntry findDay(int month, int day) {
        List<CatalogEntry> days = getMonthDays(month);
        for (int i = 0; i < days.size(); i++) {
            CatalogEntry entry = days.get(i);
            if (entry.day == day)
                return entry;
        }
        return null;
    }

    private List<CatalogEntry> getMonthDays(int month) {
        List<CatalogEntry> days = monthDays.get(month);
        // A month whose file yields no lines stays empty and is read again on the next call.
        if (days.size() == 0)
            loadMonth(month);
        return days;
    }

    public List<Event> getEvents() {
        if (events == null) {
            // The list is assigned before loading because loadEvents appends to this field.
            events = new ArrayList<Event>();
            loadEvents();
            // Sorting happens once, after loading, so callers always see events ordered by their
            // normalized names.
            Collections.sort(events, titleComparator);
        }

        return events;
    }

    public List<Commemoration> getPeriods() {
        if (periods == null) {
            periods = new ArrayList<Commemoration>();
            // Periods keep file order; unlike events, they are not sorted.
            loadPeriods();
        }

        return periods;
    }

    private List<SaintEntry> getWeeks() {
        if (weeks == null) {
            weeks = new ArrayList<SaintEntry>();
            loadWeeks();
        }

        return weeks;
    }

    /**
     * Scans linearly by week number and returns null when no week matches; the first call triggers
     * loading.
     */
    public SaintEntry findWeek(int number) {
        for (int i = 0; i < getWeeks().size(); i++) {
            SaintEntry entry = getWeeks().get(i);
            if (entry.number == number)
                return entry;
        }
        return null;
    }

    private void loadMonth(int monthZeroBased) {

        List<CatalogEntry> days = monthDays.get(monthZeroBased);

        // Both the file name and the entries use the one-based month, so zero-based index 11 reads
        // "dc.db" and stores 12 as each entry's index.
        int month = monthZeroBased + 1;

        InputStream inputStream;
        InputStreamReader inputreader;
        BufferedReader buffreader;
        String line;

        try {
            // Month files are named by the hexadecimal month number, e.g. "da.db" for October.
            String fileName = String.format("d%s.db", Integer.toHexString(month));
            inputStream = CalendarStrings.context.getAssets().open(fileName);
            inputreader = new InputStreamReader(inputStream, "UTF-8");
            buffreader = new BufferedReader(inputreader);

            while ((line = buffreader.readLine()) != null) {
                // Field 0 is not used. Field 1 is the day, field 2 the style and field 3 the
                // encrypted text, which is decrypted before the entry is built.
                String[] values = line.split("\\|");
                CatalogEntry entry = new CatalogEntry(month, Integer.parseInt(values[1]),
                        Integer.parseInt(values[2]), crypto.decrypt(values[3]));
                days.add(entry);
            }
            buffreader.close();
            inputreader.close();
            inputStream.close();
        } catch (Exception e) {
            // Wrapping turns IO, parse and missing-field errors into an unchecked exception for
            // callers.
            throw new RuntimeException(e);
        }
    }

    private void loadEvents() {
        InputStream inputStream;
        InputStreamReader inputreader;
        BufferedReader buffreader;
        String line;

        try {
            inputStream = CalendarStrings.context.getAssets().open("m.db");
            inputreader = new InputStreamReader(inputStream, "UTF-8");
            buffreader = new BufferedReader(inputreader);

            while ((line = buffreader.readLine()) != null) {
                String[] values = line.split("\\|");
                // Field 0 is the event number and field 1 the encrypted name, decrypted now. Field
                // 2 is the body, which stays encrypted until Event.getText.
                Event event = new Event(Integer.parseInt(values[0]), crypto.decrypt(values[1]), values[2]);
                events.add(event);
            }
            buffreader.close();
            inputreader.close();
            inputStream.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void loadWeeks() {
        InputStream inputStream;
        InputStreamReader inputreader;
        BufferedReader buffreader;
        String line;

        try {
            inputStream = CalendarStrings.context.getAssets().open("n.db");
            inputreader = new InputStreamReader(inputStream, "UTF-8");
            buffreader = new BufferedReader(inputreader);

            while ((line = buffreader.readLine()) != null) {
                Log.i("week", line);
                String[] values = line.split("\\|");
                int number = Integer.parseInt(values[0]);
                // Only after decryption does field 1 split into three pipe-separated parts: two
                // title halves, which SaintEntry joins, and the note. Fewer parts throw and
                // surface as a RuntimeException.
                String[] names = crypto.decrypt(values[1]).split("\\|");

                SaintEntry entry = new SaintEntry(number, names[0], names[1], names[2]);
                weeks.add(entry);
            }
            buffreader.close();
            inputreader.close();
            inputStream.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void loadPeriods() {
        InputStream inputStream;
        InputStreamReader inputreader;
        BufferedReader buffreader;
        String line;

        try {
            inputStream = CalendarStrings.context.getAssets().open("p.db");
            inputreader = new InputStreamReader(inputStream, "UTF-8");
            buffreader = new BufferedReader(inputreader);

            while ((line = buffreader.readLine()) != null) {
                String[] values = line.split("\\|");
                String iconName = "";
                // Field 5, the icon name, is optional. split drops trailing empty fields, so a line
                // may have only five fields; that gives an empty icon name.
                if (values.length >= 6 && values[5] != null && !values[5].isEmpty())
                    iconName = crypto.decrypt(values[5]);
                // Fields 0 to 2 are month (one-based; Commemoration subtracts one), day and style.
                // Field 3 is decrypted now; field 4 stays encrypted until getText.
                Commemoration period = new Commemoration(Integer.parseInt(values[0]),
                        Integer.parseInt(values[1]), Integer.parseInt(values[2]),
                        crypto.decrypt(values[3]), values[4], iconName);
                periods.add(period);
            }
            buffreader.close();
            inputreader.close();
            inputStream.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
