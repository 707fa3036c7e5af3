/*
 * Abstract text for a FeastDay in up to three localizations. The subclass's buildText builds each
 * one on first request, and the result is cached until clearCache. getText dispatches by
 * Localization.Type and is synchronized on the instance.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import android.text.Spanned;

import com.zenlelor.android.orthodox_calendar_base.Localization;

public abstract class LocalizedText {
    // --------------- Instance Fields ------------------
	private Spanned currentText = null;
    private Spanned latinText = null;
    private Spanned latinYusciiText = null;
	/**
	 * index and position default to 0 and null; day may be null, as WeekLabels passes.
	 */
	public int index = 0;
	public IntPair position = null;
	public final FeastDay day;

    // --------------- Methods ------------------

    protected abstract Spanned buildText(Localization.Type type);
	
	private Spanned getCurrentText() {
        // A null result from buildText is not cached, so buildText runs again on the next request.
        if(currentText == null) {
            currentText = buildText(Localization.Type.Current);
        }
        return currentText;
    }

    private Spanned getLatinText() {
        if(latinText == null) {
            latinText = buildText(Localization.Type.Latin);
        }
        return latinText;
    }

    private Spanned getLatinYusciiText() {
        if(latinYusciiText == null) {
            latinYusciiText = buildText(Localization.Type.LatinYUSCII);
        }
        return latinYusciiText;
    }
	
    public LocalizedText(FeastDay d) {
		this.day = d;
	}

    // ------- Clears the whole text cache. ---------

    protected void clearCache() {
        // Needed after whatever buildText reads has changed, so that the next request rebuilds
        // every variant.
        currentText = null;
        latinText = null;
        latinYusciiText = null;
    }

    // ------ Text in the current localization ----------

    @Deprecated
    public Spanned getDefaultText() {
        // Shares the Current cache with getText but is not synchronized.
        if(currentText == null) {
            currentText = buildText(Localization.Type.Current);
        }
        return currentText;
    }

    // -------- Gets the individual localizations -------------

    public synchronized Spanned getText(Localization.Type type) {
        switch(type) {
            case Current:
                return getCurrentText();
            case Latin:
                return getLatinText();
            case LatinYUSCII:
                return getLatinYusciiText();
        }
        // Reached only for a type outside the three cases.
        return null;
    }
	
}
