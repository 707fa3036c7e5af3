package com.zenlelor.android.orthodox_calendar_ui;

/**
 * Parallel string arrays: each word is replaced by the localized word at the same index.
 */
public final class AttrIds {
    public static final int words = R.array.words;
    public static final int localizedWords = R.array.localized_words;
}
