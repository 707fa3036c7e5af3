/*
 * Holds a calendar day's text, taken from SaintCatalog by month and day, together with display
 * values that CalendarFiller fills in: the date 13 days earlier, a style flag and a cycle value.
 * The text is kept both raw and as HTML markup, and buildText renders the markup for each
 * localization type.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar.entries;

import android.text.Html;
import android.text.Spanned;

import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.CatalogEntry;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.CatalogText;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.SaintCatalog;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.FeastDay;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;

public class DayEntry extends LocalizedText {
	private String text = "";
	private String markup = "";
	public int dayOfMonth = 0;
	public int monthOfYear = 0;
	public int styleFlag = 0;
	/**
	 * Stays -1 until CalendarFiller.assignCycleValues stores a value.
	 */
	public byte cycleValue = -1;
	public byte extra = 0;


	public DayEntry(FeastDay day) {
		super(day);
		// A day with no catalog entry keeps empty text and styleFlag 0.
		CatalogEntry e = SaintCatalog.getInstance().findDay(day.month, day.day);
		if(e != null)  {
			setText(e.text);
			styleFlag = e.style;
		}
	}
	
	public DayEntry(FeastDay d, String text, int dayOfMonth, int monthOfYear, int styleFlag) {
		super(d);
		setText(text);
		this.dayOfMonth = dayOfMonth;
		this.monthOfYear = monthOfYear;
		this.styleFlag = styleFlag;
	}
	
	@Override
	protected Spanned buildText(Localization.Type type) {
		switch (type) {
		case Current:	
			return Html.fromHtml(markup);
		case LatinYUSCII: 
			return Html.fromHtml(Localization.toLatinYUSCII(markup));
		case Latin: 
			return Html.fromHtml(Localization.toLatin(markup));
		}
		return null;
	}

	public String getText() {
		return text;
	}


	/**
	 * text and markup always change together here; buildText reads only markup, so setting text
	 * any other way would leave the rendering behind.
	 */
	public void setText(String text) {
		this.text = text;
		this.markup = CatalogText.toHtml(text);
		clearCache();
	}



	@Override
	public String toString() {
		return day.toString();
	}

}
