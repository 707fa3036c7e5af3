/*
 * Saint catalog whose only customization is comparing titles through PrayerTitleCleaner.
 */
package com.zenlelor.android.pravoslavni_kalendar_ru.prayers;

import com.zenlelor.android.orthodox_calendar_base.data.catalog.SaintCatalog;

public class PrayerProvider extends SaintCatalog {


    public PrayerProvider() {
        super(new PrayerTitleCleaner());
    }
}
