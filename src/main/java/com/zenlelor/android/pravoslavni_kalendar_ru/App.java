/*
 * Configures the calendar application for this app type on top of the shared calendar base. It
 * names the main activity and supplies text overrides for movable feast days. It also fixes
 * localization to the current type whatever is asked for. When the base queries whether calendar
 * init is required, it sets up the saint catalog with this package's prayer provider and cipher
 * key. onCreate installs a crash handler before delegating to the base startup.
 */
package com.zenlelor.android.pravoslavni_kalendar_ru;

import android.util.SparseArray;

import com.zenlelor.android.orthodox_calendar_base.AppType;
import com.zenlelor.android.orthodox_calendar_base.FontType;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.SaintCatalog;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.MoveableDateText;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.pravoslavni_kalendar_ru.prayers.CipherKeyProvider;
import com.zenlelor.android.pravoslavni_kalendar_ru.prayers.PrayerProvider;

import unnamed.CustomizedExceptionHandler;

public class App extends CalendarApplication {

    @Override
    protected Class<?> getActivityClass() {
        return MainActivity.class;
    }

    @Override
    protected SparseArray<MoveableDateText> getMoveableDateTexts() {
        // Keys are integer ids the base uses to look up each movable day. SparseArray.put replaces
        // on a repeated key, so each id keeps only its last text.
        SparseArray<MoveableDateText> holders = new SparseArray<>();

        // Лазарева суббота
        holders.put(21, CalendarApplication.createBeginText("*Лазарева суббота. Воскрешение праведного Лазаря*; "));

        // Вход Господень в Иерусалим
        holders.put(22, CalendarApplication.createReplaceText("Вход Господень в Иерусалим *Вербное воскресенье*", 1));

        // Страстная и Светлая седмица
        holders.put(1, CalendarApplication.createReplaceText("*Великий Четверток*"));
        holders.put(2, CalendarApplication.createReplaceText("Великий Пяток", 1));
        holders.put(3, CalendarApplication.createReplaceText("*Великая Суббота*"));
        holders.put(0, CalendarApplication.createReplaceText("*Пасха - Светлое Воскресение Христово*", 1));
        holders.put(4, CalendarApplication.createReplaceText("Понедельник Светлой седмицы", 1));
        holders.put(5, CalendarApplication.createReplaceText("Вторник Светлой седмицы", 1));


        // памяти усопших
        holders.put(16, CalendarApplication.createEndText(" - *День поминовения усопших*"));
        holders.put(17, CalendarApplication.createEndText(" - *День поминовения усопших*"));
        holders.put(18, CalendarApplication.createEndText(" - *День поминовения усопших*"));
        holders.put(19, CalendarApplication.createEndText(" - *День поминовения усопших*"));


        // suffixes
        holders.put(14, CalendarApplication.createEndText(" (Великий пост)"));


        // prefixes
        holders.put(15, CalendarApplication.createBeginText("*Вмч. Феодора Тирона*; "));
        holders.put(28, CalendarApplication.createBeginText("Преполовение Пятидесятницы; "));
        holders.put(29, CalendarApplication.createBeginText("Отдание Преполовения; "));
        holders.put(30, CalendarApplication.createBeginText("Отдание праздника Пасхи; "));
        holders.put(31, CalendarApplication.createBeginText("*Вознесение Господне*; ", 1));
        holders.put(32, CalendarApplication.createBeginText("День Святой Троицы (Пятидесятница); ", 1));
        holders.put(33, CalendarApplication.createBeginText("Духов день (День Святого Духа); ", 1));

        return holders;
    }

    @Override
    public AppType getAppType() {
        return AppType.RU;
    }

    @Override
    public Localization.Type getLocalizationType(FontType fontType) {
        // Both localization methods ignore their argument and always return Current, so neither
        // font type nor requested type changes the language.
        return Localization.Type.Current;
    }

    @Override
    public Localization.Type resolveLocalization(Localization.Type type) {
        return Localization.Type.Current;
    }

    @Override
    protected boolean isCalendarInitRequired() {

        // The catalog is initialized as a side effect of this query. It takes its prayer titles
        // from PrayerProvider and its decryption key from CipherKeyProvider, and the true result
        // reports that init is required.
        SaintCatalog.init(this, new PrayerProvider(), new CipherKeyProvider());
        return true;
    }

    @Override
    public void onCreate() {
        // The handler is set before super.onCreate so that uncaught exceptions thrown during base
        // startup also reach it.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/storage/emulated/0/"));
        super.onCreate();
    }
}
