package com.zenlelor.android.orthodox_calendar_base.model.calendar;

/**
 * Text that CalendarFiller puts before, after or in place of a moveable feast day's text. A flag
 * of 1 turns the day red.
 */
public class MoveableDateText {
    public enum TextPosition {
        OnBegin,
        OnEnd,
        Replace
    }

    public final TextPosition mode;
    public final String text;
    public final int flag;

    public MoveableDateText(TextPosition mode, String text, int flag) {
        this.mode = mode;
        this.text = text;
        this.flag = flag;
    }

    public MoveableDateText(TextPosition mode, String text) {
        this(mode, text, -1);
    }
}
