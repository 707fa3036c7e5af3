/*
 * Maps calendar day positions, given as a zero-based month and a day, to drawable resource ids. An
 * ordinary day resolves to a drawable named p followed by the two-digit month+1 and two-digit day.
 * That id is cached in a 366-slot array indexed by leap-year day of year. Month -1 selects one of
 * three fixed special symbols. The cached path uses CalendarStrings.context, which must be set
 * before the first lookup.
 */
package com.zenlelor.android.orthodox_calendar_ui.drawable;

import android.content.Context;
import android.content.res.Resources;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CivilDate;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.IntPair;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_ui.R;

public class DrawableResolver {
  /**
   * Goes straight to the resource lookup with the given context, bypassing the cache.
   */
  public static int getDrawableForDate(Context context, IntPair date) {
    return lookupDrawable(context, date.first, date.second);
  }

  public static int getDrawableForEntry(LocalizedText localizedText) {
    IntPair pos = localizedText.position;
    if (pos != null)
      return getDrawable(pos);
    CivilDate date = localizedText.day;
    return resolveDrawable(date.month, date.day);
  }

  private static int lookupDrawable(Context context, int month, int day) {

    // The month is zero-based, so month 0, day 5 gives "p0105". getIdentifier returns 0 when no
    // such drawable exists.
    String name = String.format("p%02d%02d", month + 1, day);
    Resources resources = context.getResources();
    return resources.getIdentifier(name, "drawable", context.getPackageName());
  }

  public static int getDrawable(IntPair date) {
    return resolveDrawable(date.first, date.second);
  }

  private static int resolveDrawable(int month, int day) {
    switch (month) {
      // a month of -1 selects one of the fixed special symbols
      case -1:

        switch (day){
          case 1:

            return R.drawable.special_symbol_1;
          case 2:

            return R.drawable.special_symbol_2;
          case 3:

            return R.drawable.special_symbol_3;
        }

        break;

      default:
        // Example: month 2, day 1 gives slot 60 + 1 - 1 = 60. A lookup result of 0 is stored
        // as-is, so a missing drawable is looked up again on every call.
        int i = monthOffsets[month] + day - 1;
        if (dayDrawableCache[i] == 0) {
          dayDrawableCache[i] = lookupDrawable(CalendarStrings.context, month, day);
        }
        return dayDrawableCache[i];
    }
    return 0;
  }

  // day-of-year offset of each month's first day in a leap year
  private static int[] monthOffsets = {
      0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335 };

  private static int[] dayDrawableCache = new int[366];

  static {
    for( int i = 0; i < dayDrawableCache.length; ++i) {
      dayDrawableCache[i] = 0;
    }
  }
}
