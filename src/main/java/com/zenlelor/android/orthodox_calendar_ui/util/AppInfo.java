/*
 * Static helpers for the version label, localized strings and holiday typefaces. The version name
 * and the church Cyrillic font are cached in static fields after first use. Font choice checks the
 * application's alphabet setting before the font type.
 */
package com.zenlelor.android.orthodox_calendar_ui.util;

import android.content.Context;
import android.graphics.Typeface;

import com.zenlelor.android.orthodox_calendar_base.Alphabet;
import com.zenlelor.android.orthodox_calendar_base.FontType;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.orthodox_calendar_ui.R;

import app.util.AppInstance;

public class AppInfo {
  /**
   * Appends two spaces and the version name when one is available; otherwise returns the paid or
   * free header alone.
   */
  public static String getVersionTitle(Context context, boolean paidVersion) {
    String versionHeader =
        context.getResources().getString(paidVersion? R.string.s_version_paid :
            R.string.s_version_free);
    versionHeader += (getVersionName(context) == null? "" : "  " + getVersionName(context));
    return versionHeader;
  }

  public static String getVersionName(Context context) {
    // A failed lookup is swallowed and leaves the cache null, so the next call tries again and
    // callers must handle null.
    if (cachedVersionName == null) {
      try {
        cachedVersionName = context.getPackageManager()
            .getPackageInfo(context.getPackageName(), 0)
            .versionName;
      } catch (Exception e) {
      }
    }
    return cachedVersionName;
  }
  public static Typeface getCyrillicTypeface() {
    // The font asset is loaded once and reused; AppInstance must be created first.
    if (cachedTypeface == null) {
      cachedTypeface = Typeface.createFromAsset(AppInstance.getInstance()
          .getAssets(), "Miroslav.ttf");
    }
    return cachedTypeface;
  }

  public static String getLocalizedString(int resId, FontType fontType) {
    return Localization.localize(AppInstance.getInstance().getResources().getString
        (resId), CalendarApplication.getInstance().getLocalizationType(fontType));
  }

  public static Typeface getFontForType(FontType fontType) {
    // The Latin alphabet always gets the default typeface, even for ChurchCyrillic. The bundled
    // font is used only for ChurchCyrillic in a non-Latin alphabet.
    if (CalendarApplication.getInstance().getAlphabet() ==
        Alphabet.Latin ) {
      return Typeface.DEFAULT;
    } else if ( fontType == FontType.ChurchCyrillic) {
      return AppInfo.getCyrillicTypeface();
    } else {
      return Typeface.DEFAULT;
    }
  }

  private static String cachedVersionName = null;
  private static Typeface cachedTypeface = null;
}
