package com.zenlelor.android.orthodox_calendar_base;

/**
 * id is the value stored in preferences.
 */
public enum Alphabet {
    Cyrillic(0),
    Latin(1);

    public final int id;

    Alphabet(int id) {
        this.id = id;
    }

    // An unknown id gives Cyrillic.
    public static Alphabet fromId(int id) {
        return id == Latin.id ? Latin : Cyrillic;
    }
}
