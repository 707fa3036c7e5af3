/*
 * Orders events by name after a normalize step supplied by a subclass, then compares the results
 * with String.compareTo.
 */
package com.zenlelor.android.orthodox_calendar_base.data.catalog;

import java.util.Comparator;

public abstract class TitleComparator implements Comparator<Event> {
    @Override
    public int compare(Event left, Event right) {
        return normalize(left.name).compareTo(normalize(right.name));
    }

    protected abstract String normalize(String s);
}
