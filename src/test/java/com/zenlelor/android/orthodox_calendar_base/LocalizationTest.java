/*
 * Checks Localization's tables. Serbian digraphs and Russian letters must be spelled in Latin with
 * HTML tags kept, and YUSCII capitals must come from toUpper.
 */
package com.zenlelor.android.orthodox_calendar_base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LocalizationTest {

    @Test
    public void latinSpellsSerbianAndRussianLettersAndKeepsTags() {
        assertEquals("<b>Ljubav</b> Njegoš, Džak, Đurđe, Ćuprija", Localization.toLatin("<b>Љубав</b> Његош, Џак, Ђурђе, Ћуприја"));
        assertEquals("Jurij Ščukin, Jakov, Mihail, Vyšnij", Localization.toLatin("Юрий Щукин, Яков, Михаил, Вышний"));
    }

    @Test
    public void yusciiGivesTheFontCodesWithCapitals() {
        // Capital Ш, Ч, Ћ, Ж and Ђ take the shifted codes [ ^ ] @ and a backslash, while Љ, Њ and
        // Џ become Q, W and X by plain upper-casing.
        assertEquals("{~}`| q w x [^]@\\ QWX", Localization.toLatinYUSCII("шчћжђ љ њ џ ШЧЋЖЂ ЉЊЏ"));
        assertEquals("<i>Bog</i>", Localization.localize("<i>Бог</i>", Localization.Type.LatinYUSCII));
        assertEquals("Бог", Localization.localize("Бог", Localization.Type.Current));
        assertEquals("Bog", Localization.localize("Бог", Localization.Type.Latin));
    }
}
