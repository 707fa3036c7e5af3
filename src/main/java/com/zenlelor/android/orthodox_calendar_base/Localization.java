package com.zenlelor.android.orthodox_calendar_base;

/**
 * Converts Cyrillic text (Serbian and Russian letters) to Latin script or to the 7-bit YUSCII codes
 * that a YU-Cyrillic font draws as Cyrillic letters. Other characters, HTML tags included, pass
 * unchanged.
 */
public class Localization {
    public enum Type {
        Current,
        Latin,
        LatinYUSCII
    }

    private static final String CYRILLIC = "абвгдђежзијклљмнњопрстћуфхцчџшйыэюяёщъь";
    private static final String[] LATIN = {"a", "b", "v", "g", "d", "đ", "e", "ž", "z", "i", "j", "k",
            "l", "lj", "m", "n", "nj", "o", "p", "r", "s", "t", "ć", "u", "f", "h", "c", "č", "dž", "š",
            "j", "y", "e", "ju", "ja", "e", "šč", "", ""};
    // š { č ~ ć } ž ` đ |, and one code each for љ, њ, џ
    private static final String[] YUSCII = {"a", "b", "v", "g", "d", "|", "e", "`", "z", "i", "j", "k",
            "l", "q", "m", "n", "w", "o", "p", "r", "s", "t", "}", "u", "f", "h", "c", "~", "x", "{",
            "j", "y", "e", "ju", "ja", "e", "{~", "", ""};

    public static String localize(String text, Type type) {
        switch (type) {
            case Latin:
                return toLatin(text);
            case LatinYUSCII:
                return toLatinYUSCII(text);
            default:
                return text;
        }
    }

    public static String toLatin(String text) {
        return transliterate(text, LATIN);
    }

    public static String toLatinYUSCII(String text) {
        return transliterate(text, YUSCII);
    }

    // A null text stays null.
    private static String transliterate(String text, String[] table) {
        if (text == null)
            return null;
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            char lower = Character.toLowerCase(c);
            int idx = CYRILLIC.indexOf(lower);
            if (idx < 0) {
                result.append(c);
            } else if (c == lower || table[idx].isEmpty()) {
                result.append(table[idx]);
            } else {
                // A capital gives a capital first letter: Љ is "Lj" in Latin and "Q" in YUSCII.
                result.append(toUpper(table[idx].charAt(0))).append(table[idx].substring(1));
            }
        }
        return result.toString();
    }

    private static char toUpper(char c) {
        int idx = "{`~}|".indexOf(c);
        return idx < 0 ? Character.toUpperCase(c) : "[@^]\\".charAt(idx);
    }
}
