/*
 * Normalizes titles for comparison by lowercasing, removing "молитва" phrases and trimming.
 */
package com.zenlelor.android.pravoslavni_kalendar_ru.prayers;

import com.zenlelor.android.orthodox_calendar_base.data.catalog.TitleComparator;

public class PrayerTitleCleaner extends TitleComparator {

    @Override
    protected String normalize(String title) {
        String prayerTitle = title.toLowerCase();

        // replace removes matches anywhere in the title, not only at the start. Longer phrases go
        // first so their prepositions go too: "Молитва ко Кресту" becomes "кресту".
        prayerTitle = prayerTitle.replace("молитва на ", "");
        prayerTitle = prayerTitle.replace("молитва ко ", "");
        prayerTitle = prayerTitle.replace("молитва а ", "");
        prayerTitle = prayerTitle.replace("молитва в ", "");
        prayerTitle = prayerTitle.replace("молитва к ", "");
        prayerTitle = prayerTitle.replace("молитва о ", "");
        prayerTitle = prayerTitle.replace("молитвы ко ", "");
        prayerTitle = prayerTitle.replace("молитвы к ", "");
        prayerTitle = prayerTitle.replace("молитвы", "");
        prayerTitle = prayerTitle.replace("молитва", "");

        // Trim clears the space left after a bare word is removed, so " утренняя" becomes
        // "утренняя".
        prayerTitle = prayerTitle.trim();

        return prayerTitle;
    }
}
