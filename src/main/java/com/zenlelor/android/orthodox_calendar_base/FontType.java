package com.zenlelor.android.orthodox_calendar_base;

/**
 * id is the value stored in preferences.
 */
public enum FontType {
    Default(0),
    ChurchCyrillic(1);

    public final int id;

    FontType(int id) {
        this.id = id;
    }
}
