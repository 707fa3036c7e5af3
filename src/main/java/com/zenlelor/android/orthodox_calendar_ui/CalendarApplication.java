/*
 * Holds the application-wide calendar display settings (alphabet, four font choices, white
 * background and fast-only filter). onCreate loads them from Prefs, and each setter writes its
 * value back. The font getters pass the stored choice through resolveFontType, so the Latin
 * alphabet overrides every font with the default one. Subclasses supply the app type, the
 * localization mapping and the moveable-feast texts, which onCreate hands to CalendarFiller when
 * the subclass requires them.
 */
package com.zenlelor.android.orthodox_calendar_ui;

import android.util.SparseArray;

import com.zenlelor.android.orthodox_calendar_base.Alphabet;
import com.zenlelor.android.orthodox_calendar_base.AppType;
import com.zenlelor.android.orthodox_calendar_base.FontType;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.MoveableDateText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CalendarFiller;

import app.util.AppInstance;
import app.util.Logger;
import app.util.Prefs;

public abstract class CalendarApplication extends AppInstance {
    protected FontType prayerFontType;
    protected FontType calendarFontType;
    protected FontType menuFontType;
    protected FontType holidayFontType;
    protected Alphabet alphabet;
    protected boolean whiteBackground;
    protected boolean onlyFast;

    public FontType getMenuFontType() {
        // The field keeps the user's choice even under the Latin alphabet. Only the returned value
        // is overridden, so switching back to Cyrillic brings the stored font back.
        return resolveFontType(menuFontType);
    }

    public void setMenuFontType(FontType fontType) {
        menuFontType = fontType;
        // Stores the raw choice under the key that onCreate reads back. The getter still resolves
        // it against the current alphabet.
        Prefs.putInt("menu_ft", menuFontType.id);
    }

    // A stored value of 1 selects the church font, anything else the default one
    private FontType readFontType(String prefKey, int defValue) {
        return Prefs.getInt(prefKey, defValue) == 1 ? FontType.ChurchCyrillic : FontType.Default;
    }

    public static CalendarApplication getInstance() {
        // Casts the shared AppInstance singleton, so the running application class must extend
        // this one.
        return (CalendarApplication)AppInstance.getInstance();
    }

    public static MoveableDateText createBeginText(String str) {
        // A flag of -1 is passed when the caller gives none. The end and replace variants use the
        // same default.
        return createBeginText(str, -1);
    }

    public static MoveableDateText createBeginText(String str, int flag) {
        return new MoveableDateText(MoveableDateText.TextPosition.OnBegin, str, flag);
    }

    public static MoveableDateText createEndText(String str) {
        return createEndText(str, -1);
    }

    public static MoveableDateText createEndText(String str, int flag) {
        return new MoveableDateText(MoveableDateText.TextPosition.OnEnd, str, flag);
    }

    public static MoveableDateText createReplaceText(String str) {
        return createReplaceText(str, -1);
    }

    public static MoveableDateText createReplaceText(String str, int flag) {
        return new MoveableDateText(MoveableDateText.TextPosition.Replace, str, flag);
    }

    public FontType getPrayerFontType() {
        return resolveFontType(prayerFontType);
    }

    public void setPrayerFontType(FontType fontType) {
        prayerFontType = fontType;
        Prefs.putInt("molitve_ft", prayerFontType.id);
    }

    public abstract AppType getAppType();

    protected abstract SparseArray<MoveableDateText> getMoveableDateTexts();

    public FontType getHolidayFontType() {
        return resolveFontType(holidayFontType);
    }

    public void setHolidayFontType(FontType fontType) {
        holidayFontType = fontType;
        Prefs.putInt("praznici_ft", holidayFontType.id);
    }

    protected abstract boolean isCalendarInitRequired();
    public abstract Localization.Type resolveLocalization(Localization.Type type);

    public Alphabet getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(Alphabet alphabet) {
        this.alphabet = alphabet;
        Prefs.putInt("alphabet", alphabet.id);
    }

    public FontType getCalendarFontType() {
        return resolveFontType(calendarFontType);
    }

    public void setCalendarFontType(FontType fontType) {
        calendarFontType = fontType;
        Prefs.putInt("kalendar_ft", calendarFontType.id);
    }

    public FontType resolveFontType(FontType fontType) {
        // Example: with Latin selected, a stored ChurchCyrillic comes back as Default. With
        // Cyrillic, the argument is returned unchanged.
        return alphabet == Alphabet.Latin ? FontType.Default : fontType;
    }

    protected Class<?> getActivityClass() {
        // CalendarWidgetProvider opens this activity from the widget icon. Subclasses can return
        // their own activity class.
        return BaseCalendarActivity.class;
    }

    public void setWhiteBackground(boolean whiteBackground) {
        this.whiteBackground = whiteBackground;
        Prefs.putBoolean("kalendar_white_bg", whiteBackground);
    }

    public boolean isWhiteBackground() {
        return whiteBackground;
    }

    public void setOnlyFast(boolean onlyFast) {
        this.onlyFast = onlyFast;
        Prefs.putBoolean("kalendar_only_fast", onlyFast);
    }

    public boolean isOnlyFast() {
        return onlyFast;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The RU app type ignores the stored alphabet and always uses Cyrillic. Other app types
        // fall back to id 1 when nothing is stored.
        alphabet = getAppType() == AppType.RU ? Alphabet.Cyrillic : Alphabet.fromId(Prefs.getInt("alphabet", 1));
        // Menu and calendar fonts default to the church font, while prayer and holiday fonts
        // default to the default font.
        menuFontType = readFontType("menu_ft", FontType.ChurchCyrillic.id);
        calendarFontType = readFontType("kalendar_ft", FontType.ChurchCyrillic.id);
        whiteBackground = Prefs.getBoolean("kalendar_white_bg", false);
        // The fast-only filter starts switched on until the user changes it.
        onlyFast = Prefs.getBoolean("kalendar_only_fast", true);
        prayerFontType = readFontType("molitve_ft", FontType.Default.id);
        holidayFontType = readFontType("praznici_ft", FontType.Default.id);

        Logger.debug("App", "Create");

        // Moveable-feast texts are installed only after all settings are read, and only for
        // subclasses that report the calendar needs them.
        if (isCalendarInitRequired()) {
            CalendarFiller.setMoveableTexts(getMoveableDateTexts());
        }
    }

    public Localization.Type getLocalizationType(FontType fontType) {
        // The Latin alphabet wins over the font. Under Cyrillic, the church font maps to
        // LatinYUSCII and any other font maps to Current.
        return alphabet == Alphabet.Latin ? Localization.Type.Latin :
                fontType == FontType.ChurchCyrillic ? Localization.Type.LatinYUSCII :
                        Localization.Type.Current;
    }
}
