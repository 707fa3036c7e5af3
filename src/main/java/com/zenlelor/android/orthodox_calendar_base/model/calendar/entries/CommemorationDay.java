/*
 * A Sunday day entry that adds a saint, looked up in SaintCatalog by week number, to the catalog
 * text of the day. Its label is rendered lazily for each localization type. toDayEntry gives a
 * plain DayEntry copy for places where the Sunday also needs an ordinary day slot.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar.entries;

import android.text.Html;
import android.text.Spanned;

import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.SaintCatalog;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.SaintEntry;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.FeastDay;

public class CommemorationDay extends DayEntry{
	private Spanned currentHtml = null;
	private Spanned latinHtml = null;
	private Spanned yusciiHtml = null;
	protected SaintEntry saint= null;
	private String saintLabel = "";
	
	
	
	public CommemorationDay(FeastDay d, int index) {
		super(d);
		// With no saint for the index, saint stays null and the label stays empty; the name and
		// description getters then return null.
		saint= SaintCatalog.getInstance().findWeek(index);
		if(saint != null)
		saintLabel = saint.text.trim();
	}
	
	public DayEntry toDayEntry() {
		// The copy takes the current text and style and shares the same position object.
		DayEntry result = new DayEntry(day, getText(), dayOfMonth, monthOfYear, this.styleFlag);
		result.cycleValue = cycleValue;
		result.extra = extra;
		result.position = position;
		return result;
	}

	
	public Spanned getSaintName(Localization.Type t) {
		if (saint != null)
		return saint.getLocalized(t);
		else 
			return null;
		}
	
	public Spanned getSaintDescription(Localization.Type t) {
		
		if (saint != null)
		return saint.getNote(t);
		else 
			return null;
		}

	/**
	 * Each rendering is built once and kept; saintLabel is set only in the constructor, so the
	 * caches never go stale. Any other type returns null.
	 */
	public synchronized Spanned getHtmlLabel(Localization.Type t) {		
		switch (t) {
		case Current:
			if(currentHtml == null) {
				currentHtml = Html.fromHtml(saintLabel);
			}
			return currentHtml;
			
		case Latin:
			if(latinHtml == null) {
				latinHtml = Html.fromHtml(Localization.toLatin(saintLabel));
			}
			return latinHtml;

		case LatinYUSCII:
			if(yusciiHtml == null) {
				yusciiHtml = Html.fromHtml(Localization.toLatinYUSCII(saintLabel));
			}
			return yusciiHtml;			
		}
		return null;
		}

	
}
