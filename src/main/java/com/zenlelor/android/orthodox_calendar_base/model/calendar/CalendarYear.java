/*
 * Builds the church-calendar data for one year. The constructor computes Pascha for that year and
 * for the previous one, the week distance between their first dates, the ranked feast events from
 * CalendarFiller, the fasting periods, and whether the year has 366 days. Months are not part of
 * construction: createMonths must be called before getMonth returns anything but null, and each
 * Month fills its days lazily. The Pascha arithmetic in the static helpers uses one-based months,
 * while weeksBetween converts back to the zero-based months of GregorianCalendar.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CalendarFiller;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.FastingPeriods;

public class CalendarYear {
    /**
     * Twelve slots indexed 0 to 11, all null until createMonths.
     */
    private Month[] months;
    private int year;


    public final int weekOffset;        // Number of weeks between the previous and the current Pascha
    public final DateSet pascha;        // Pascha dates of the current year
    public final DateSet previousPascha;    // Pascha dates of the previous year to calculate weekOffset
    public final boolean hasLongYear;   // true if the year has more than 365 days

    public final List<RankedDate> events;
    public final FastingPeriods fastingPeriods;

    // ------- Constructor ----------------

    public CalendarYear(int year) {
        this.months = new Month[12];
        this.year = year;

        this.pascha = computePascha(year);
        this.previousPascha = computePascha(year - 1);

        // computePascha stores one-based months, so one is subtracted for GregorianCalendar; the
        // current year comes first, so the result is positive.
        weekOffset = weeksBetween(
                pascha.firstDate.year, pascha.firstDate.month - 1, pascha.firstDate.day,
                previousPascha.firstDate.year, previousPascha.firstDate.month - 1, previousPascha.firstDate.day
        );

        events = CalendarFiller.buildYearFeasts(pascha);
        // FastingPeriods receives this after pascha and events are set, but before hasLongYear is
        // assigned.
        fastingPeriods = new FastingPeriods(this);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Calendar.getInstance starts from today with only YEAR changed; getActualMaximum of
        // DAY_OF_YEAR is 366 in leap years.
        hasLongYear = cal.getActualMaximum(Calendar.DAY_OF_YEAR) > 365;
    }

    // -------- Static Methods ---------

    private static int normalizeDay(int dayOfMonth) {
        int rem10 = dayOfMonth % 10;
        // Every path returns dayOfMonth unchanged: inside the if, rem10 is already 1, 2 or 3, so
        // the conditional picks dayOfMonth.
        if ((dayOfMonth < 4 || dayOfMonth > 20) && rem10 != 0 && rem10 <= 3) {
            return (rem10 == 1 || rem10 == 2 || rem10 == 3) ? dayOfMonth : 0;
        }
        return dayOfMonth;
    }

    private static int floorDiv(int i, int j) {
        if(j == 0) return 0;
        boolean opposite = i*j < 0;

        if(i < 0) i = -i;           // swap both signs to simplify the calculation
        if(j < 0) j = -j;
        // Divides the magnitudes and reapplies the sign, which rounds toward zero, so floorDiv(-7,
        // 2) gives -3; a zero divisor returns 0. The Pascha inputs here are non-negative, and for
        // those this equals ordinary integer division.
        int k = (i - i % j) / j;

        return opposite ? -k : k;
    }

    public static int weeksBetween(int y0, int m0, int d0,
                                  int y1, int m1, int d1) {
        return weeksBetween(new GregorianCalendar(y0, m0, d0).getTime(), new GregorianCalendar(y1, m1, d1).getTime());
    }

    public static int weeksBetween(Date a, Date b) {
        // Divides the millisecond difference by one week as a float and rounds it, so a
        // daylight-saving hour does not change the count; an earlier a gives a negative result.
        return Math.round((a.getTime()-b.getTime()) / (1000f*60*60*24*7));
    }

    public static DateSet computePascha(int year) {
        DateSet result = new DateSet();

        // Outside 326 to 4099, the returned DateSet has all three dates null.
        if(year > 325 && year <= 4099) {
            final int metonicCycle = year % 19,
                    yearOffset = (metonicCycle * 19 + 15) % 30;

            int gregorianJustification, cycle, epact, g_m, j_m, k_m,
                    g_d, j_d, k_d;

            // Trace for 2024: metonicCycle is 10 and yearOffset is 25; (506 + 2024 + 25) % 7 is 0,
            // so epact is 53, which becomes April 22 as the Julian date j.
            epact = yearOffset - (floorDiv(year, 4) + year + yearOffset) % 7 + 28;
            j_m = 3;						// March

            if(epact > 31) {
                epact -= 31;
                j_m = 4;				// April
            }

            j_d = epact;

            if(year <= 1582) {
                // ---- Case 1: Julian Easter

                result.secondDate = new CivilDate(year, j_m, normalizeDay(j_d));
            }
            else {
                // New Easter Date Code:
                if(year <= 1600) gregorianJustification = 10;
                else
                    gregorianJustification = 10 + floorDiv(year , 100) - 16 - floorDiv(floorDiv(year,100)-16,4);

                // adjust de gregorian date
                g_d = j_d + gregorianJustification;
                g_m = j_m;

                // Rolls overflow into the next month. For 2024 the shift is 10 + 20 - 16 - 1 = 13,
                // so April 22 becomes April 35 and then May 5.
                if(g_m == 3 && g_d > 31) {
                    g_d -= 31;
                    g_m = 4;
                }
                if(g_m == 4 && g_d > 30) {
                    g_m = 5;
                    g_d -= 30;
                }

                cycle = floorDiv(year, 100);

                // Easter Paschalion
                epact = (cycle - floorDiv(cycle , 4) - floorDiv(8 * cycle +13, 25) + 19 * metonicCycle + 15) % 30;
                // k is the Gregorian computus date. For 2024, cycle is 20 and epact is (20 - 5 - 6
                // + 190 + 15) % 30 = 4, which stays 4 here.
                k_d = epact - floorDiv(epact,28) * (1 - floorDiv(epact,28) * floorDiv(29 , epact+1)
                        * floorDiv(21 - metonicCycle , 11));

                // Find the next Sunday k belongs to
                k_m = 3;

                // For 2024, dayOfWeek is (506 + 2024 + 4 + 2 - 20 + 5) % 7 = 1, so k_d becomes 28
                // + 4 - 1 = 31, giving March 31.
                int dayOfWeek = (floorDiv(year ,4) + year + k_d + 2 - cycle + floorDiv(cycle , 4)) % 7;
                k_d = 28 + k_d - dayOfWeek;
                if(k_d > 31) {
                    k_m = 4;
                    k_d -= 31;
                }

                if (year <= 1923) {
                    // firstDate is the date the constructor uses for weekOffset.
                    result.firstDate = new CivilDate(year, g_m, normalizeDay(g_d));
                    result.secondDate = new CivilDate(year, j_m, normalizeDay(j_d));
                    result.thirdDate = new CivilDate(year, k_m, normalizeDay(k_d));
                }
                else {
                    result.firstDate = new CivilDate(year, g_m, normalizeDay(g_d));
                    result.secondDate = new CivilDate(year, j_m, normalizeDay(j_d));
                    result.thirdDate = new CivilDate(year, k_m, normalizeDay(k_d));
                }
            }
        }
        return result;
    }


    // ------------ Methods -------------------

    public Month getMonth(int idx) {
        return months[idx];
    }

    public int getYear() {
        return year;
    }

    /**
     * Replaces all twelve slots with new, unloaded Month objects; YearRegistry calls this once,
     * after building a year.
     */
    public void createMonths() {
        for(int i = 0; i < 12; i++) {
            months[i] = new Month(year, i);
        }
    }
}
